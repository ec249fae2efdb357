/*
 * Maps a post id to the list fragment that shows that post.
 */
package app.weather.widget;

public class FragmentFactory {
    private static final String TAG = FragmentFactory.class.getSimpleName();

    public static BaseListFragment createFragment(int postId) {

        BaseListFragment fragment = null;
        // Id 101 gives a ThemeListFragment and id 102 a SecondaryListFragment, each created with
        // the id. Any other id throws IllegalArgumentException, so callers never receive null.
        switch (postId) {
            case 101:
                fragment = BaseListFragment.instantiate(ThemeListFragment.class, postId);
                break;
            case 102:
                fragment = BaseListFragment.instantiate(SecondaryListFragment.class, postId);
                break;
            default:
                throw new IllegalArgumentException("wrong postid:" + postId);
        }
        return fragment;
    }
}
