/*
 * Turns screen broadcasts into a boolean: true for screen on, false for screen off. These actions
 * reach only receivers registered in code, so register must be called with a context, and
 * unregister with that same context.
 */
package app.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BooleanCallbackHost extends BroadcastReceiver {

	public interface BooleanCallback {
		void onStateChanged(boolean state);
	}

	final BooleanCallback callback;

	public BooleanCallbackHost(BooleanCallback callback) {
		this.callback = callback;
	}

	public void register(Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		context.registerReceiver(this, filter);
	}

	public void unregister(Context context) {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		callback.onStateChanged(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
	}
}
