/*
 * Loads one theme list from a bundled raw JSON resource. The whole resource is read as one string,
 * and the array stored under the decimal form of postId is picked out. Each entry becomes a
 * ThemeData whose only mutable part is its new flag. A missing list key, or an entry without
 * "package" or "name", becomes an IllegalStateException that names the list id.
 */
package app.theme.fragment;

import android.content.Context;

import app.theme.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ThemeObj {

	public static class ThemeData {
		public final String packageName;
		public final String name;
		private int newFlag;

		ThemeData(String packageName, String name, int newFlag) {
			this.packageName = packageName;
			this.name = name;
			this.newFlag = newFlag;
		}

		public int getNewFlag() {
			return newFlag;
		}

		/**
		 * Sets the flag to 0. ThemeAdapter adds the "new" label only when the flag is exactly 1,
		 * so after this call the plain name is shown.
		 */
		public void cancelFlag() {
			newFlag = 0;
		}
	}

	public static List<ThemeData> load(Context context, int postId) {
		Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.themes), "UTF-8");
		// "\\A" matches only at the start of input, so next() returns the entire stream as a
		// single token.
		String json = scanner.useDelimiter("\\A").next();
		scanner.close();
		List<ThemeData> themes = new ArrayList<ThemeData>();
		try {
			JSONArray list = new JSONObject(json).getJSONArray(String.valueOf(postId));
			for (int i = 0; i < list.length(); i++) {
				JSONObject theme = list.getJSONObject(i);
				// optInt gives 0 when "new" is absent, so an entry is marked new only when it says
				// so explicitly.
				themes.add(new ThemeData(theme.getString("package"), theme.getString("name"), theme.optInt("new")));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("theme list " + postId, e);
		}
		return themes;
	}
}
