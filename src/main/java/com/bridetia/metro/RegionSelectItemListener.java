/*
 * The tapped row's text is saved under the region key before the line screen opens; row 1 in the
 * test saves 上海.
 */
package com.bridetia.metro;

/**
 * Stores the tapped region and opens the line screen.
 */
final class RegionSelectItemListener implements ItemSelectListener {
	RegionSelectItemListener(ZhuckActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(int position) {
		AppHelper.savePref("地区", activity.stationList.getItem(position));
		activity.open(activity.nextActivity);
	}
	
	private ZhuckActivity activity;
}
