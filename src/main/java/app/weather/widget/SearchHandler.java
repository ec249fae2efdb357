/*
 * Handler, bound to the looper of the thread that creates it, that runs city searches queued by
 * CitySearchWatcher.
 */
package app.weather.widget;

import android.os.Handler;
import android.os.Message;

import app.theme.two.hearts.together.bicycleandweekend.CitySearchDialog;

public class SearchHandler extends Handler {

    final CitySearchDialog dialog;

    public SearchHandler(CitySearchDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is acted on, with msg.obj as the query text; other codes are dropped.
        switch (msg.what) {
            case 0:
                CitySearchDialog.search(dialog, (String) msg.obj);
                break;
            default:
                break;
        }
    }
}
