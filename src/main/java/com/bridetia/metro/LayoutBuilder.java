/*
 * The base of every widget builder: the subclass's createView makes the view in the constructor,
 * and each setter edits the shared layoutParams and then puts them back on the view.
 */
package com.bridetia.metro;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wraps one view and its LinearLayout params. MATCH_PARENT and WRAP_CONTENT sizes pass as they are;
 * other sizes and margins are in dp.
 */
public abstract class LayoutBuilder {
	public LayoutBuilder(Context context) {
		this.context = context;
		// createView runs before subclass fields are set, so it may only use context, which is
		// assigned just above.
		view = createView();
		layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
	}
	
	public abstract View createView();
	
	public View getView() {
		return view;
	}
	
	public final void setWidth(int width) {
		// Negative values are MATCH_PARENT or WRAP_CONTENT and pass unchanged; 48 at density 2.0
		// becomes 96 px.
		layoutParams.width = width < 0 ? width : dpToPx(width);
		view.setLayoutParams(layoutParams);
	}
	
	public final void setHeight(int height) {
		layoutParams.height = height < 0 ? height : dpToPx(height);
		view.setLayoutParams(layoutParams);
	}
	
	public final void setMarginTop(int dp) {
		layoutParams.topMargin = dpToPx(dp);
		view.setLayoutParams(layoutParams);
	}
	
	public final void setMarginBottom(int dp) {
		layoutParams.bottomMargin = dpToPx(dp);
		view.setLayoutParams(layoutParams);
	}
	
	public final void setVisible(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden view takes up no space.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public final void setBackgroundColor(String color) {
		view.setBackgroundColor(Color.parseColor(color));
	}
	
	public final void applyWeight() {
		layoutParams.weight = 1;
		view.setLayoutParams(layoutParams);
	}
	
	public final void clearPadding() {
		view.setPadding(0, 0, 0, 0);
	}
	
	public final int dpToPx(int dp) {
		// Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, stored as 23 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
	
	protected Context context;
	public View view;
	public LinearLayout.LayoutParams layoutParams;
}
