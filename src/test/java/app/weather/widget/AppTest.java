/*
 * Robolectric tests that drive the app end to end: screens launching, the widget rendering after
 * refreshes, and service alarms following settings and screen state. They also cover the
 * configuration preferences, city search, the prompt dialogs, theme clicks, pull-to-refresh and a
 * parcel round trip. Screens and the widget are compared as text through shown. The expected
 * names, temperatures and ids depend on the theme JSON and the weather data the app receives.
 */
package app.weather.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v4.app.BackStackStateCreator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.theme.R;
import app.theme.two.hearts.together.bicycleandweekend.CitySearchDialog;
import app.theme.two.hearts.together.bicycleandweekend.PromptActivity;
import app.theme.two.hearts.together.bicycleandweekend.ThemeListActivity;
import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetProvider;
import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetService;
import app.theme.two.hearts.together.bicycleandweekend.WidgetConfigActivity;
import app.theme.two.hearts.together.bicycleandweekend.WidgetRefreshService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

	/**
	 * Flattens a view tree into "text | " pieces. An AdapterView is read through its adapter, with
	 * a fresh view for each item, so rows that are not laid out still count. Other view groups are
	 * read through their children. The two loop conditions exclude each other, so no item is
	 * counted twice. For example, one theme row gives "Sunny Meadow (new) | Night City | Snow Peak
	 * | ".
	 */
	static String shown(View view) {
		String text = view instanceof TextView ? ((TextView) view).getText() + " | " : "";
		for (int i = 0; view instanceof AdapterView && i < ((AdapterView<?>) view).getCount(); i++)
			text += shown(((AdapterView<?>) view).getAdapter().getView(i, null, (ViewGroup) view));
		for (int i = 0; !(view instanceof AdapterView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			text += shown(((ViewGroup) view).getChildAt(i));
		return text;
	}

	String widget() {
		// apply inflates the RemoteViews into real views, so the text read is what a widget host
		// would display.
		return shown(WeatherWidgetProvider.buildViews(app).apply(app, null));
	}

	String widgetFor(String location) {
		preferences.edit().putString("location", location).commit();
		// Runs the refresh runnable directly on the test thread instead of through
		// WidgetRefreshService's new thread.
		new WidgetRefreshRunnable(new WidgetRefreshService.WidgetUpdateTask(app)).run();
		return widget();
	}

	Intent started(boolean service) {
		// Each call takes the next intent off the shadow's queue, so the order of calls must match
		// the order in which things were started.
		return service ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity();
	}

	String startedName(boolean service) {
		return started(service).getComponent().getShortClassName();
	}

	WidgetConfigActivity config() {
		// Widget id 7 is passed in so later tests can check it comes back in the result.
		return Robolectric.buildActivity(WidgetConfigActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
	}

	@Test
	public void startsEachScreen() throws Exception {
		String themes = shown(Robolectric.setupActivity(ThemeListActivity.class).findViewById(R.id.pager));
		System.out.println("Launcher: " + themes);
		// The first page is list 101: three themes, the first of them flagged new.
		assertEquals("Sunny Meadow (new) | Night City | Snow Peak | ", themes);

		// The location is stored through the provider in "name,id" form, so the refresh takes the
		// id branch.
		PrefsWriter.saveLocation(app.getContentResolver(), "Paris,2988507");
		shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider.class, R.layout.weather_widget);
		// Each service is built from the intent the previous step queued. Creating the widget
		// leads to onUpdate, which queues WeatherWidgetService, and its update then queues
		// WidgetRefreshService.
		Robolectric.buildService(WeatherWidgetService.class, started(true)).create().startCommand(0, 1);
		Robolectric.buildService(WidgetRefreshService.class, started(true)).create().startCommand(0, 1);
		// The refresh runs on a background thread, so this polls up to 100 × 50 ms = 5 s for the
		// last forecast value before asserting.
		for (int wait = 0; wait < 100 && !widget().contains("14°C"); wait++)
			Thread.sleep(50);
		System.out.println("Widget: " + widget());
		// The order is city, temperature, condition, forecast joined by two spaces, then an empty
		// status line.
		assertEquals("Paris | 12°C | Clouds | 11°C  9°C  14°C |  | ", widget());

		WeatherWidgetProvider.buildViews(app).apply(app, null).findViewById(R.id.widget_root).performClick();
		assertEquals(".PromptActivity", startedName(false));
		Robolectric.setupActivity(PromptActivity.class);
		// Printed for inspection only; nothing here is asserted.
		System.out.println("Prompt: " + shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

		System.out.println("Config: " + shown(config().findViewById(android.R.id.list)));
	}

	/**
	 * Runs in Fahrenheit. It then checks a search by name, a name that finds nothing, a connection
	 * error, a good id and a bad id, in that order.
	 */
	@Test
	public void widgetSearchesNameShowsUnitAndFailure() {
		preferences.edit().putString("temp_unit", "F").commit();
		String bern = "Bern | 39°F | Snow | 36°F  37°F  34°F |  | ";
		// The same text, with the status line filled in.
		String failed = bern.replace("|  |", "| Update failed |");
		assertEquals(bern, widgetFor("bern"));
		// "Atlantis" leaves the widget showing Bern from the previous call, so the cached values
		// survive a search that finds nothing.
		assertEquals(bern, widgetFor("Atlantis"));
		// The simulated connection error marks the status as failed while the cached weather
		// stays.
		new WidgetWeatherListener(app).onConnectionError(null);
		assertEquals(failed, widget());
		// A successful refresh by id clears the failure; the bad id "1" brings it back with the
		// Bern data kept.
		assertEquals(bern, widgetFor("Bern,2661552"));
		assertEquals(failed, widgetFor("Atlantis,1"));
	}

	/**
	 * create only registers the listeners. No start command runs, so no alarm exists until a
	 * setting changes.
	 */
	@Test
	public void serviceFollowsSettingsScreenAndWidgets() {
		Robolectric.buildService(WeatherWidgetService.class).create();
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		PrefsWriter.saveSyncFrequency(app.getContentResolver(), "30");
		// Writing 30 through the provider triggers the frequency listener, which schedules exactly
		// one alarm.
		assertEquals(1, alarms.getScheduledAlarms().size());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The broadcast is delivered only when the main looper runs.
		idleMainLooper();
		assertEquals(0, alarms.getScheduledAlarms().size());
		// A unit change starts a refresh, but while the screen is off no alarm is scheduled.
		PrefsWriter.saveTempUnit(app.getContentResolver(), "F");
		assertEquals(".WidgetRefreshService", startedName(true));
		assertEquals(0, alarms.getScheduledAlarms().size());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idleMainLooper();
		assertEquals(1, alarms.getScheduledAlarms().size());

		WeatherWidgetProvider provider = new WeatherWidgetProvider();
		// After two enables and one disable the service is not stopped; only the second disable
		// stops it.
		provider.onEnabled(app);
		provider.onEnabled(app);
		provider.onDisabled(app);
		assertEquals(null, shadowOf(app).getNextStoppedService());
		provider.onDisabled(app);
		assertEquals(".WeatherWidgetService", shadowOf(app).getNextStoppedService().getComponent().getShortClassName());
	}

	/**
	 * Covers the unit toggle in both directions, frequency summaries, the save toast and the
	 * confirm result, in that order.
	 */
	@Test
	public void preferencesToggleUnitStoreFrequencyToastAndConfirm() {
		WidgetConfigActivity config = config();
		Preference unit = config.findPreference("temp_unit");
		unit.getOnPreferenceClickListener().onPreferenceClick(unit);
		assertEquals("F", preferences.getString("temp_unit", null));
		assertEquals(R.drawable.temp_unit_f, shadowOf(unit.getIcon()).getCreatedFromResId());
		unit.getOnPreferenceClickListener().onPreferenceClick(unit);
		assertEquals("C", preferences.getString("temp_unit", null));
		Preference sync = config.findPreference("sync_frequency");
		// "45" is not among the list's values, so the summary becomes the text "null".
		sync.getOnPreferenceChangeListener().onPreferenceChange(sync, "45");
		assertEquals("null", sync.getSummary());
		sync.getOnPreferenceChangeListener().onPreferenceChange(sync, "60");
		assertEquals("1 hour", sync.getSummary());
		assertEquals("60", preferences.getString("sync_frequency", null));
		Preference save = config.findPreference("save");
		save.getOnPreferenceClickListener().onPreferenceClick(save);
		assertEquals("Save settings", ShadowToast.getTextOfLatestToast());
		// Saving also starts WeatherWidgetService, and the confirm step below starts it again.
		assertEquals(".WeatherWidgetService", startedName(true));
		config.findViewById(R.id.confirm).performClick();
		// Confirming turns the initial CANCELED result into OK, returns widget id 7 and finishes
		// the activity.
		assertEquals(WidgetConfigActivity.RESULT_OK, shadowOf(config).getResultCode());
		assertEquals(7, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		assertTrue(config.isFinishing());
		assertEquals(".WeatherWidgetService", startedName(true));
	}

	@Test
	public void citySearchFindsNearestCityThenPicksTypedOne() {
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(40.3);
		here.setLongitude(-3.6);
		// A cached network fix is set, so the nearby search that runs on dialog creation finds
		// Madrid and stores it.
		shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		Preference location = config().findPreference("location");
		location.getOnPreferenceClickListener().onPreferenceClick(location);
		// The dialog is built from the intent that the location click started.
		CitySearchDialog dialog = Robolectric.buildActivity(CitySearchDialog.class, started(false)).setup().get();
		idleMainLooper();
		assertEquals("Madrid", location.getSummary());
		assertEquals("Madrid,3117735", preferences.getString("location", null));
		EditText query = dialog.findViewById(R.id.city_query);
		ListView list = dialog.findViewById(R.id.city_list);
		// Typing quickly replaces "m" with "ber". After 500 ms only the results for "ber" appear.
		query.setText("m");
		query.setText("ber");
		idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("Berlin | Bern | ", shown(list));
		// Clearing the query empties the list at once, without waiting.
		query.setText("");
		assertEquals("", shown(list));
		idleMainLooper(500, TimeUnit.MILLISECONDS);
		query.setText("BERN");
		idleMainLooper(500, TimeUnit.MILLISECONDS);
		// Picking the first "BERN" result finishes the dialog and stores "Bern,2661552", with
		// summary "Bern".
		list.performItemClick(null, 0, 0);
		idleMainLooper();
		assertTrue(dialog.isFinishing());
		assertEquals("Bern", location.getSummary());
		assertEquals("Bern,2661552", preferences.getString("location", null));
	}

	@Test
	public void promptButtonsThenAlertOnceSaved() {
		PromptActivity prompt = Robolectric.setupActivity(PromptActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Settings opens the config screen, uninstall targets this app's own package, and close
		// both dismisses and finishes.
		dialog.findViewById(R.id.prompt_settings).performClick();
		assertEquals(".WidgetConfigActivity", startedName(false));
		dialog.findViewById(R.id.prompt_uninstall).performClick();
		Intent delete = started(false);
		assertEquals(Intent.ACTION_DELETE + " package:" + app.getPackageName(), delete.getAction() + " " + delete.getDataString());
		dialog.findViewById(R.id.prompt_close).performClick();
		assertTrue(prompt.isFinishing() && !dialog.isShowing());
		prompt = Robolectric.setupActivity(PromptActivity.class);
		// Pressing ok on the second launch finishes the activity. The third launch then shows the
		// plain alert instead of the custom dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok).performClick();
		assertTrue(prompt.isFinishing());
		prompt = Robolectric.setupActivity(PromptActivity.class);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(prompt.isFinishing() && !alert.isShowing());
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownListIsRefused() {
		// The pager uses only ids 101 and 102, and the factory rejects 103.
		FragmentFactory.createFragment(103);
	}

	@Test
	public void themeClickClearsNewFlagSharesAndCounts() {
		ListView list = Robolectric.setupActivity(ThemeListActivity.class).findViewById(android.R.id.list);
		((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0).performClick();
		// The chooser wraps the send intent in EXTRA_INTENT. Clicking the first cell shares that
		// theme's package, counts one click for list 101 and drops the "(new)" label.
		Intent send = started(false).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("market://details?id=app.theme.sunny.meadow", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(1, preferences.getInt("theme_clicks_101", 0));
		assertTrue(shown(list).startsWith("Sunny Meadow | "));
	}

	@Test
	public void pullToRefreshEndsWithToastUnlessFinishing() {
		ThemeListActivity launcher = Robolectric.setupActivity(ThemeListActivity.class);
		// Index 1 is the second page's fragment.
		BaseListFragment fragment = (BaseListFragment) launcher.getSupportFragmentManager().getFragments().get(1);
		fragment.refreshLayout.setRefreshing(true);
		fragment.onRefresh();
		idleMainLooper();
		assertTrue(!fragment.refreshLayout.isRefreshing());
		assertEquals("Theme list updated", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		fragment.refreshLayout.setRefreshing(true);
		// Once the activity is finishing, the refresh still runs but no toast appears.
		launcher.finish();
		fragment.onRefresh();
		idleMainLooper();
		assertEquals(null, ShadowToast.getLatestToast());
	}

	@Test
	public void backStackStateComesBackFromItsParcel() {
		// Writes a fixed sequence of fields, reads it back through the creator and writes the
		// result again. The two byte arrays must match exactly. newArray must return a
		// BackStackState array of the requested type.
		Parcel parcel = Parcel.obtain();
		parcel.writeIntArray(new int[]{1, 0});
		parcel.writeInt(4097);
		parcel.writeInt(0);
		parcel.writeString("details");
		parcel.writeInt(3);
		parcel.writeInt(0);
		TextUtils.writeToParcel("Title", parcel, 0);
		parcel.writeInt(0);
		TextUtils.writeToParcel(null, parcel, 0);
		parcel.setDataPosition(0);
		Parcel copy = Parcel.obtain();
		((Parcelable) new BackStackStateCreator().createFromParcel(parcel)).writeToParcel(copy, 0);
		assertArrayEquals(parcel.marshall(), copy.marshall());
		assertEquals("BackStackState[]", new BackStackStateCreator().newArray(2).getClass().getSimpleName());
	}
}
