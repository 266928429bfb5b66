/*
 * Renders the page as HTML into stationName, then swaps the loading indicator for stationList.
 */
package com.bridetia.metro;

import android.text.Html;

/**
 * Shows the text of the loaded station page.
 */
final class LineDetailLoadListener implements LoadListener {
	LineDetailLoadListener(XianlxqActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoaded(String text) {
		// Legacy mode turns markup such as br tags into newlines in the shown text.
		activity.stationName.getWidget().setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
		activity.loadingIndicator.setVisible(false);
		activity.stationList.setVisible(true);
	}
	
	private XianlxqActivity activity;
}
