/*
 * Subclasses supply the view tree and listeners, may override init, and use open to start another
 * screen by its class.
 */
package com.bridetia.metro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A screen built in code: onCreate shows buildLayout's root, then calls bindListeners and init, in
 * that order, so the listeners are set before init starts timers and loads.
 */
public abstract class BaseActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutBuilder root = buildLayout();
		// The root builder's own LinearLayout params become the window content's params.
		setContentView(root.getView(), root.layoutParams);
		bindListeners();
		init();
	}
	
	public void init() {
	}
	
	public abstract LayoutBuilder buildLayout();
	
	public abstract void bindListeners();
	
	/**
	 * Opens the given screen: starts an activity of its class.
	 */
	public final void open(BaseActivity page) {
		// Only the page's class is used: the system creates a fresh instance, so fields set on the
		// passed page are not carried over.
		startActivity(new Intent(this, page.getClass()));
	}
}
