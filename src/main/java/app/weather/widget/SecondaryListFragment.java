/*
 * Has the same behaviour as ThemeListFragment, under a separate class of its own.
 */
package app.weather.widget;

public class SecondaryListFragment extends ThemeListFragment {
}
