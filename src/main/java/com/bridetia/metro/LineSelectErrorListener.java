/*
 * Runs on the main thread, posted by JsonLoader after any exception in the fetch; stationList is
 * left as it is.
 */
package com.bridetia.metro;

/**
 * A failed load: the indicator hides and the network error shows.
 */
final class LineSelectErrorListener implements Runnable {
	LineSelectErrorListener(XianlxzActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.loadingIndicator.setVisible(false);
		activity.networkError.setVisible(true);
	}
	
	private XianlxzActivity activity;
}
