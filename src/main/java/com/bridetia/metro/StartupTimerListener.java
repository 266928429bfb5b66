/*
 * Stopping first removes the tick that DelayTimer.run posted before calling this, so the first
 * page opens only once.
 */
package com.bridetia.metro;

/**
 * A returning user's delay ended: the timer stops, and the first page opens once.
 */
final class StartupTimerListener implements Runnable {
	StartupTimerListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.delayTimer.stop();
		activity.open(activity.firstPage);
		activity.finish();
	}
	
	private MainActivity activity;
}
