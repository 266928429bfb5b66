/*
 * Returning true marks every long press on a row as consumed, so nothing else handles it.
 */
package com.bridetia.metro;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		return true;
	}
}
