/*
 * Parses the response into lineStore and appends each name to stationList in array order, then
 * hides the indicator and shows the list.
 */
package com.bridetia.metro;

/**
 * Puts the region's loaded lines into the list and shows it.
 */
final class LineSelectLoadListener implements LoadListener {
	LineSelectLoadListener(XianlxzActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoaded(String text) {
		activity.lineStore.parse(text);
		for (String name : activity.lineStore.names) {
			activity.stationList.addItem(name);
		}
		activity.loadingIndicator.setVisible(false);
		activity.stationList.setVisible(true);
	}
	
	private XianlxzActivity activity;
}
