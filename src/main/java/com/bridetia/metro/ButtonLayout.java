/*
 * A Button variant of TextLayout whose click listener is wired in its constructor.
 */
package com.bridetia.metro;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

/**
 * A Button, which is a TextView: the text members are TextLayout's. Taps always reach
 * actionHandler.
 */
public final class ButtonLayout extends TextLayout {
	public ButtonLayout(Activity activity) {
		super(activity);
		enableClick();
	}
	
	@Override
	public View createView() {
		return new Button(context);
	}
	
	public Button getButton() {
		return (Button) view;
	}
	
	public void removeShadow() {
		// Dropping the state list animator removes the elevation change that a pressed Button
		// shows.
		view.setStateListAnimator(null);
	}
}
