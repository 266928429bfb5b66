/*
 * The tick body for XianlxqActivity's clock: it rewrites timeText with the current hours and
 * minutes in 24-hour form.
 */
package com.bridetia.metro;

/**
 * Sets the clock to the current time.
 */
final class LineDetailTickListener implements Runnable {
	LineDetailTickListener(XianlxqActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.timeText.setText(AppHelper.formatTime("HH:mm"));
	}
	
	private XianlxqActivity activity;
}
