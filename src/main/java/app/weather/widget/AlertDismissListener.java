/*
 * Click listener that closes an AlertDialog and then finishes the PromptActivity that showed it,
 * so one tap ends both.
 */
package app.weather.widget;

import android.app.AlertDialog;
import android.view.View;

import app.theme.two.hearts.together.bicycleandweekend.PromptActivity;

public class AlertDismissListener implements View.OnClickListener {
    final PromptActivity activity;
    final AlertDialog dialog;

    public AlertDismissListener(PromptActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, while its activity is still running.
        dialog.dismiss();
        activity.finish();
    }
}
