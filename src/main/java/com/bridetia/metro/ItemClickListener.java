/*
 * Forwards a tapped row's position to the owning ListPanel's listener field; taps are dropped
 * while that field is null.
 */
package com.bridetia.metro;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	ItemClickListener(ListPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (owner.listener != null) {
			owner.listener.onItemSelected(position);
		}
	}
	
	private ListPanel owner;
}
