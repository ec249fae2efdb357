/*
 * Plain dialog whose content is the prompt layout, so callers can find the prompt buttons by id
 * right after construction.
 */
package app.weather.widget;

import android.app.Dialog;
import android.content.Context;

import app.theme.R;

public class DialogHolder extends Dialog {
	public DialogHolder(Context context) {
		super(context);
		setContentView(R.layout.prompt_dialog);
	}
}
