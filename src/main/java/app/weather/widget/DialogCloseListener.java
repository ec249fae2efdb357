/*
 * Click listener that dismisses the held dialog and then finishes the PromptActivity; unlike
 * DismissAndFinishListener, it does not call saveState.
 */
package app.weather.widget;

import android.view.View;

import app.theme.two.hearts.together.bicycleandweekend.PromptActivity;

public class DialogCloseListener implements View.OnClickListener {
    final PromptActivity activity;
    final DialogHolder dialog;

    public DialogCloseListener(PromptActivity activity, DialogHolder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
