/*
 * Hosts a two-page ViewPager of theme lists. Page n gets the fragment that FragmentFactory builds
 * for list id 101 + n, so the pages map to ids 101 and 102. The test shows 103 is refused, so
 * getCount must stay in step with the ids the factory accepts.
 */
package app.theme.two.hearts.together.bicycleandweekend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import app.theme.R;
import app.weather.widget.FragmentFactory;

public class ThemeListActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_list_activity);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return FragmentFactory.createFragment(101 + position);
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}
}
