/*
 * A scrollable container: a ScrollView takes only one direct child, so the builder makes an inner
 * vertical LinearLayout and adds every child there.
 */
package com.bridetia.metro;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling panel. Its child goes into a vertical LinearLayout inside the ScrollView, so it
 * keeps LinearLayout params like every other builder.
 */
public final class ListLayout extends LayoutBuilder {
	public ListLayout(Context context) {
		super(context);
	}
	
	@Override
	public View createView() {
		ScrollView scroll = new ScrollView(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		// Full width and content height, so the inner layout grows with its children and scrolls
		// once it is taller than the ScrollView.
		scroll.addView(content, new ScrollView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
		return scroll;
	}
	
	public ScrollView getWidget() {
		return (ScrollView) view;
	}
	
	/**
	 * Child 0 is always the inner layout made in createView.
	 */
	public void addChild(LayoutBuilder child) {
		((LinearLayout) getWidget().getChildAt(0)).addView(child.view);
	}
}
