/*
 * Tracks list scrolling for a ListPanel: onScrollStateChanged sets the owner's scrollIdle to true
 * only in the idle state and false otherwise, and onScroll runs its edge checks only while that
 * flag is set.
 */
package com.bridetia.metro;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	LoadMoreScrollListener(ListPanel owner, ListView listView) {
		this.owner    = owner;
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Callbacks that arrive during touch scrolling or a fling are skipped, since scrollIdle is
		// false then.
		if (owner.scrollIdle) {
			// Top edge when the first visible index is 0; bottom edge when first visible plus
			// visible count equals the total, e.g. 10 + 5 == 15.
			if (firstVisibleItem == 0) {
				View top = listView.getChildAt(0);
				if (top != null) {
					int offset = top.getTop();
				}
			} else if (firstVisibleItem + visibleItemCount == totalItemCount) {
				View bottom = listView.getChildAt(listView.getChildCount() - 1);
				if (bottom != null) {
					int offset = bottom.getBottom() - listView.getHeight();
				}
			}
			
			if (firstVisibleItem >= listView.getLastVisiblePosition()) {
				int lastVisible = listView.getLastVisiblePosition();
			}
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				owner.scrollIdle = true;
				break;
				
			default:
				owner.scrollIdle = false;
				break;
		}
	}
	
	
	private ListPanel owner;
	private ListView listView;
}
