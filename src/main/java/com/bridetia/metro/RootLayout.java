/*
 * The vertical container used as a screen's root; its params reach setContentView through
 * BaseActivity.
 */
package com.bridetia.metro;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A screen's root: a vertical LinearLayout.
 */
public final class RootLayout extends LinearLayoutBuilder {
	public RootLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}
}
