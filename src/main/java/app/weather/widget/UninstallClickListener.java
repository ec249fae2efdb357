/*
 * Click listener that reads a string resource and passes it as the key to
 * PromptActivity.uninstall.
 */
package app.weather.widget;

import android.view.View;

import app.theme.R;
import app.theme.two.hearts.together.bicycleandweekend.PromptActivity;

public class UninstallClickListener implements View.OnClickListener {
    final PromptActivity activity;

    public UninstallClickListener(PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The key is looked up again from the activity's resources on each click.
        String key = this.activity.getResources().getString(R.string.intrnal_uninstall_QQ_q_key);
        this.activity.uninstall(key);
    }
}
