/*
 * Slides each list row up from its own height, once per adapter position. animate defers the work
 * to a pre-draw callback, because getHeight is 0 until layout has run. The SparseBooleanArray
 * records positions that have already animated, so scrolling back to a row does not replay its
 * animation.
 */
package app.weather.widget;

import android.util.SparseBooleanArray;
import android.view.View;

public class ViewAnimator {

	static class AnimationHolder {
		final View view;

		AnimationHolder(View view) {
			this.view = view;
		}
	}

	private final SparseBooleanArray animated = new SparseBooleanArray();

	void animate(View view, int position, Object data) {
		view.getViewTreeObserver().addOnPreDrawListener(new PreDrawCallback(this, view, new AnimationHolder(view), position, data));
	}

	static void animateHolder(ViewAnimator owner, AnimationHolder holder, int position, Object data) {
		// Positions are recorded for the lifetime of this animator, which ThemeAdapter keeps for
		// its own lifetime.
		if (owner.animated.get(position))
			return;
		owner.animated.put(position, true);
		holder.view.setTranslationY(holder.view.getHeight());
		holder.view.animate().translationY(0).setDuration(300).start();
	}
}
