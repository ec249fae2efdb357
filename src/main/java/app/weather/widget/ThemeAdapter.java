/*
 * Lays a flat theme list out as rows of columns cells. Each adapter item is the sublist of themes
 * for one row, and each cell is a TextView tagged with its ThemeData. Clicks are forwarded to the
 * listener together with the view and the data. Every row built is passed to ViewAnimator for its
 * one-time slide-in.
 */
package app.weather.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import java.util.List;

public class ThemeAdapter extends BaseAdapter implements View.OnClickListener {

	public interface OnThemeClickListener {
		void onThemeClicked(View v, ThemeObj.ThemeData themeData);
	}

	final Context context;
	final List<ThemeObj.ThemeData> themes;
	final int columns;
	final OnThemeClickListener listener;
	final ViewAnimator animator = new ViewAnimator();

	public ThemeAdapter(Context context, List<ThemeObj.ThemeData> themes, int columns, OnThemeClickListener listener) {
		this.context = context;
		this.themes = themes;
		this.columns = columns;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Rounds up, so a partial last row still counts. For example, 5 themes in 2 columns give
		// (5+1)/2 = 3 rows. columns must be positive.
		return (themes.size() + columns - 1) / columns;
	}

	@Override
	public List<ThemeObj.ThemeData> getItem(int position) {
		// The last row may be short: with 5 themes and 2 columns, position 2 returns sublist(4,
		// 5). The sublist is a view of themes, so later flag changes show through.
		return themes.subList(position * columns, Math.min(themes.size(), (position + 1) * columns));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is ignored, so a recycled row never
		// keeps stale cells.
		LinearLayout row = new LinearLayout(context);
		// A weight sum of columns, with each cell at width 0 and weight 1, keeps the cells of a
		// short last row as wide as the cells of a full row.
		row.setWeightSum(columns);
		for (ThemeObj.ThemeData theme : getItem(position)) {
			TextView cell = new TextView(context);
			cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			cell.setPadding(24, 24, 24, 24);
			// Only a flag of exactly 1 uses the "new" label.
			cell.setText(theme.getNewFlag() == 1 ? context.getString(R.string.theme_new, theme.name) : theme.name);
			cell.setTag(theme);
			cell.setOnClickListener(this);
			row.addView(cell);
		}
		animator.animate(row, position, getItem(position));
		return row;
	}

	@Override
	public void onClick(View v) {
		listener.onThemeClicked(v, (ThemeObj.ThemeData) v.getTag());
	}
}
