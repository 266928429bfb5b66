/*
 * A spinner builder with no progress value; its visibility is what the screens' load and error
 * listeners toggle.
 */
package com.bridetia.metro;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

/**
 * An indeterminate ProgressBar, the loading indicator.
 */
public final class LoadingView extends LayoutBuilder {
	public LoadingView(Context context) {
		super(context);
	}
	
	@Override
	public View createView() {
		ProgressBar bar = new ProgressBar(context);
		bar.setIndeterminate(true);
		return bar;
	}
	
	public ProgressBar getProgressView() {
		return (ProgressBar) view;
	}
	
	public void setIndicatorColor(String color) {
		// Tints the spinning drawable; the string takes parseColor forms such as #RRGGBB, and
		// parseColor throws on others.
		getProgressView().setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(color)));
	}
}
