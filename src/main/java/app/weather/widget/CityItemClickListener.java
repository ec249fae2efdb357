/*
 * Handles a tap on a city search result: it reads the chosen value from the dialog's adapter,
 * broadcasts it, marks a city as selected and then closes the dialog.
 */
package app.weather.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.theme.two.hearts.together.bicycleandweekend.CitySearchDialog;

public class CityItemClickListener implements AdapterView.OnItemClickListener {

    final CitySearchDialog dialog;

    public CityItemClickListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value = CitySearchDialog.getAdapter(dialog).getValue(position);
        // setPackage limits delivery of the "set_value" broadcast to receivers in this app's own
        // package.
        dialog.sendBroadcast(new Intent("set_value").putExtra("value", value).setPackage(dialog.getPackageName()));
        CitySearchDialog.setCitySelected(dialog, true);
        dialog.finish();
    }
}
