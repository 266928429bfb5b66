/*
 * Finishes MainActivity without starting another screen, so no next intent is queued.
 */
package com.bridetia.metro;

/**
 * 退出: closes the launch screen.
 */
final class ExitClickHandler implements ActionHandler {
	ExitClickHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAction() {
		activity.finish();
	}
	
	private MainActivity activity;
}
