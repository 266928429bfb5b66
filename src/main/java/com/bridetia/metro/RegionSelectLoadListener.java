/*
 * Parses the response into regionStore and appends each name to stationList in array order, then
 * hides the indicator and shows the list.
 */
package com.bridetia.metro;

/**
 * Puts the loaded regions into the list and shows it.
 */
final class RegionSelectLoadListener implements LoadListener {
	RegionSelectLoadListener(ZhuckActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoaded(String text) {
		activity.regionStore.parse(text);
		for (String name : activity.regionStore.names) {
			activity.stationList.addItem(name);
		}
		activity.loadingIndicator.setVisible(false);
		activity.stationList.setVisible(true);
	}
	
	private ZhuckActivity activity;
}
