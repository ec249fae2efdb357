/*
 * One-shot pre-draw listener: just before the view is next drawn, it unregisters itself and starts
 * the animation for the given holder, position and data.
 */
package app.weather.widget;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
	final View view;
	final ViewAnimator.AnimationHolder holder;
	final int position;
	final Object data;
	final ViewAnimator owner;

	PreDrawCallback(ViewAnimator owner, View view,
					ViewAnimator.AnimationHolder holder, int position, Object data) {
		this.owner = owner;
		this.view = view;
		this.holder = holder;
		this.position = position;
		this.data = data;
	}

	@Override
	public boolean onPreDraw() {
		// Removing itself first keeps the animation from restarting on every later frame.
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		ViewAnimator.animateHolder(owner, holder, position, data);
		// Returning true lets the current draw go ahead.
		return true;
	}
}
