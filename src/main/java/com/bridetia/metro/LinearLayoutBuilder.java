/*
 * A container builder: children are added by their built views, which carry the LinearLayout
 * params their builders set.
 */
package com.bridetia.metro;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that holds other builders.
 */
public class LinearLayoutBuilder extends LayoutBuilder {
	public LinearLayoutBuilder(Context context) {
		super(context);
	}
	
	@Override
	public View createView() {
		return new LinearLayout(context);
	}
	
	public final LinearLayout getWidget() {
		return (LinearLayout) view;
	}
	
	public final void addChild(LayoutBuilder child) {
		// addView keeps the params already on the child's view, so sizes set before or after
		// adding both apply.
		getWidget().addView(child.view);
	}
	
	public final void setOrientation(int orientation) {
		getWidget().setOrientation(orientation);
	}
	
	public final void setGravity(int gravity) {
		getWidget().setGravity(gravity);
	}
	
	/**
	 * Takes the free height of a vertical parent.
	 */
	public final void expand() {
		applyWeight();
	}
}
