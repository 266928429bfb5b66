/*
 * Finishes XianlxzActivity only, as the back text's tap handler; no other screen is started.
 */
package com.bridetia.metro;

/**
 * A tap on the back text closes the line screen.
 */
final class LineSelectBackHandler implements ActionHandler {
	LineSelectBackHandler(XianlxzActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAction() {
		activity.finish();
	}
	
	private XianlxzActivity activity;
}
