/*
 * Base class for the theme list pages. instantiate stores the list id in the fragment arguments.
 * When the view is created, the themes for that id are loaded through ThemeObj, the subclass
 * builds its adapter in initAdapter, and the loading indicator is hidden. Pull-to-refresh reloads
 * the themes and posts a ListRefreshTask. onAttach gives ThemeActionRouter the application context
 * its click counting needs.
 */
package app.weather.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import java.util.List;

public abstract class BaseListFragment extends ListFragment
		implements ThemeAdapter.OnThemeClickListener, SwipeRefreshLayout.OnRefreshListener {
	private static final String POST_ID = "postId";

	protected Activity activity;
	protected List<ThemeObj.ThemeData> themes;
	protected int page;
	protected ThemeAdapter adapter;
	protected final ThemeAdapter.OnThemeClickListener listener = this;
	SwipeRefreshLayout refreshLayout;

	/**
	 * newInstance needs a public no-argument constructor; any reflection failure is wrapped in
	 * IllegalStateException. The arguments bundle survives fragment recreation, so getPosition
	 * still works afterwards.
	 */
	public static BaseListFragment instantiate(Class<? extends BaseListFragment> fragmentClass, int postId) {
		BaseListFragment fragment;
		try {
			fragment = fragmentClass.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Bundle arguments = new Bundle();
		arguments.putInt(POST_ID, postId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// Stores the application context, which outlives this activity, in ThemeActionRouter's
		// static field. This must run before any theme click is counted.
		ThemeActionRouter.setContext(activity.getApplicationContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.theme_list_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshLayout = view.findViewById(R.id.refresh);
		refreshLayout.setOnRefreshListener(this);
		// Loading is synchronous, so the indicator can be hidden immediately after the first load.
		loadThemes();
		finishLoading();
	}

	@Override
	public void onRefresh() {
		loadThemes();
		// Posted so the task runs on the refresh layout's message queue after this call. The test
		// shows it stops the spinner and shows a toast, except when the activity is finishing.
		refreshLayout.post(new ListRefreshTask(this));
	}

	private void loadThemes() {
		// themes is replaced before initAdapter runs, so the subclass must build its adapter from
		// this field, and setListAdapter then installs that new adapter.
		themes = ThemeObj.load(activity, getPosition());
		initAdapter();
		setListAdapter(adapter);
	}

	protected abstract void initAdapter();

	void finishLoading() {
		// getView is non-null only between onCreateView and onDestroyView.
		getView().findViewById(R.id.loading).setVisibility(View.GONE);
	}

	protected void startIntent(Intent intent) {
		activity.startActivity(intent);
	}

	protected int getPosition() {
		return getArguments().getInt(POST_ID);
	}
}
