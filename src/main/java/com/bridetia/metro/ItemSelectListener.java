/*
 * Callback that receives the zero-based position of the tapped list row.
 */
package com.bridetia.metro;

public interface ItemSelectListener {
	void onItemSelected(int position);
}
