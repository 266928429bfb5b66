/*
 * The tapped row's text is saved under the line key before the station page is opened; row 1 of
 * the line test saves 2号线.
 */
package com.bridetia.metro;

/**
 * Stores the tapped line and opens the station page.
 */
final class LineSelectItemListener implements ItemSelectListener {
	LineSelectItemListener(XianlxzActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(int position) {
		AppHelper.savePref("线路名称", activity.stationList.getItem(position));
		activity.open(activity.nextActivity);
	}
	
	private XianlxzActivity activity;
}
