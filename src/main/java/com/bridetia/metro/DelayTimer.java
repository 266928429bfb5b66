/*
 * A repeating main-thread timer: the object itself is the Runnable posted to a Handler on the main
 * looper.
 */
package com.bridetia.metro;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs listener on the main thread after the given delay, then again after every such delay until
 * stop().
 */
public final class DelayTimer implements Runnable {
	public void start(int ms) {
		// Clearing any pending tick first keeps a restart from leaving two ticks queued.
		stop();
		interval = ms;
		handler.postDelayed(this, ms);
	}
	
	public void stop() {
		handler.removeCallbacks(this);
	}
	
	@Override
	public void run() {
		// The next tick is posted first, so a listener that calls stop() removes it.
		handler.postDelayed(this, interval);
		if (listener != null) {
			listener.run();
		}
	}
	
	/**
	 * Read at every tick, so it can be swapped while running; null skips the call but the ticks go
	 * on.
	 */
	public Runnable listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int interval;
}
