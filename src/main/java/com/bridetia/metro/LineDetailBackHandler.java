/*
 * Finishes XianlxqActivity only; no other screen is started from here.
 */
package com.bridetia.metro;

/**
 * A tap on the back text closes the station page.
 */
final class LineDetailBackHandler implements ActionHandler {
	LineDetailBackHandler(XianlxqActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAction() {
		activity.finish();
	}
	
	private XianlxqActivity activity;
}
