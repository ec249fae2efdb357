/*
 * Click listener that dismisses the dialog, has the PromptActivity save its state, and then
 * finishes it.
 */
package app.weather.widget;

import android.view.View;

import app.theme.two.hearts.together.bicycleandweekend.PromptActivity;

public class DismissAndFinishListener implements View.OnClickListener {
    final PromptActivity activity;
    final DialogHolder dialog;

    public DismissAndFinishListener(PromptActivity activity, DialogHolder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // saveState is called while the activity is still running, before finish.
        activity.saveState();
        activity.finish();
    }
}
