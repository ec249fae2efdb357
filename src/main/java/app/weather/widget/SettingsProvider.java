/*
 * Content provider whose only working operation is call. It stores arg under the key named by
 * method in the default shared preferences. apply() changes memory at once, writes to disk later,
 * and notifies registered change listeners, so VoidCallbackHost and IntCallbackHost react to
 * writes made here. Queries, inserts, deletes and updates return null or 0.
 */
package app.weather.widget;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class SettingsProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		// Returning true reports that the provider loaded successfully; no setup is needed.
		return true;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(method, arg).apply();
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
