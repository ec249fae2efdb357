/*
 * Text watcher for the city search box that schedules searches on the dialog's handler instead of
 * running one on every keystroke.
 */
package app.weather.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.theme.two.hearts.together.bicycleandweekend.CitySearchDialog;

public class CitySearchWatcher implements TextWatcher {
    final CitySearchDialog dialog;

    public CitySearchWatcher(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Debounce: each edit replaces the pending search, so the text of the last edit is searched.
        CitySearchDialog.getHandler(dialog).removeMessages(0);
        // Empty text clears the results at once, but a search for the empty string is still
        // queued.
        if (TextUtils.isEmpty(s))
            CitySearchDialog.getAdapter(dialog).clear();
        // Message what 0 carries the text; SearchHandler runs that search after 500 ms unless a
        // newer edit removes it first.
        CitySearchDialog.getHandler(dialog).sendMessageDelayed(CitySearchDialog.getHandler(dialog).obtainMessage(0, s.toString()), 500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
