/*
 * The launch screen's start action, in this order: the flag is written, the next screen is
 * started, then this one is finished.
 */
package com.bridetia.metro;

/**
 * 开始: stores the accepted terms, opens the first page and closes the launch screen.
 */
final class StartClickHandler implements ActionHandler {
	StartClickHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAction() {
		// A boolean, since init reads the flag with getBoolean.
		AppHelper.prefsEditor.putBoolean("服务条款", true).commit();
		activity.open(activity.firstPage);
		activity.finish();
	}
	
	private MainActivity activity;
}
