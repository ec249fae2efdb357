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
        // Debounce: while a search message is pending, further edits queue nothing. The queued
        // query keeps the text from the edit that queued it.
        if (!CitySearchDialog.getHandler(dialog).hasMessages(0)) {
            // Empty text clears the results at once but still queues a search.
            if (TextUtils.isEmpty(s))
                CitySearchDialog.getAdapter(dialog).clear();
            CitySearchDialog.getHandler(dialog).sendMessageDelayed(CitySearchDialog.getHandler(dialog).obtainMessage(0, s.toString()), 500);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
