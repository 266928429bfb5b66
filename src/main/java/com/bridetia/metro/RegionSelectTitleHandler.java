/*
 * Finishes ZhuckActivity only, as the title's tap handler; no other screen is started.
 */
package com.bridetia.metro;

/**
 * A tap on the title closes the region screen.
 */
final class RegionSelectTitleHandler implements ActionHandler {
	RegionSelectTitleHandler(ZhuckActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAction() {
		activity.finish();
	}
	
	private ZhuckActivity activity;
}
