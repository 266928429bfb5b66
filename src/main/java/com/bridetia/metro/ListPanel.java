/*
 * LayoutBuilder around a ListView that shows plain strings through an ArrayAdapter backed by the
 * items list. It routes row taps to the public listener field and lets its scroll listener record
 * the scroll state in scrollIdle.
 */
package com.bridetia.metro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public final class ListPanel extends LayoutBuilder {
	public ListPanel(Context context) {
		super(context);

	    // createView supplies a ListView, which this cast and getListView expect.
	    ListView listView = (ListView) super.getView();
		
        items = new ArrayList<String>();
        adapter = new ArrayAdapter<String>(
            context,
            android.R.layout.simple_list_item_1,
            items);
        listView.setAdapter(adapter);
		
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnItemLongClickListener(new ItemLongClickListener());
        listView.setOnScrollListener(new LoadMoreScrollListener(this, listView));
        // Blocking descendant focus keeps row children from taking focus away from the row click.
        listView.setDescendantFocusability(
			      ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}
	@Override
    public final View createView() {
		return new ListView(context);
	}
	public final void addItem(String item) {
        items.add(item);
        // Without this notify the ListView would not redraw to show the new row.
        adapter.notifyDataSetChanged();
	}
	public final String getItem(int index) {
	    return items.get(index);
	}
	public final ListView getListView() {
	    return (ListView) super.getView();
	}
	
	private ArrayAdapter<String>  adapter;
	private List<String>          items;
	
	public ItemSelectListener listener;
	boolean scrollIdle = false;
}
