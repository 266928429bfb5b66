/*
 * A text widget builder that is its own click listener: enableClick registers this object, and
 * onClick forwards to actionHandler.
 */
package com.bridetia.metro;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView. After enableClick a tap calls actionHandler.onAction, where a handler is set.
 */
public class TextLayout extends LayoutBuilder implements View.OnClickListener {
	public TextLayout(Activity activity) {
		super(activity);
		// activity is assigned after the superclass constructor, so createView cannot use it and
		// builds from context.
		this.activity = activity;
	}
	
	@Override
	public View createView() {
		return new TextView(context);
	}
	
	public final TextView getWidget() {
		return (TextView) view;
	}
	
	public final void setText(String text) {
		getWidget().setText(text);
	}
	
	/**
	 * Loads the typeface from the assets path.
	 */
	public final void setFont(String path) {
		getWidget().setTypeface(Typeface.createFromAsset(context.getAssets(), path));
	}
	
	public final void setTextSize(int sp) {
		// The int is taken as scaled pixels, the TextView default unit.
		getWidget().setTextSize(sp);
	}
	
	public final void setTextColor(String color) {
		getWidget().setTextColor(Color.parseColor(color));
	}
	
	public final void setSingleLine() {
		getWidget().setSingleLine();
	}
	
	public final void setGravity(int gravity) {
		getWidget().setGravity(gravity);
	}
	
	public final void alignTextEnd() {
		getWidget().setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
	}
	
	public final void centerTextVertically() {
		// & binds before |, so the horizontal bits are kept and the vertical bits replaced:
		// START|TOP becomes START|CENTER_VERTICAL.
		setGravity(getWidget().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.CENTER_VERTICAL);
	}
	
	public final void enableClick() {
		view.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View v) {
		// Without a handler a tap does nothing.
		if (actionHandler != null) {
			actionHandler.onAction();
		}
	}
	
	public Activity activity;
	public ActionHandler actionHandler;
}
