package com.bridetia.metro;

import android.content.Context;

/**
 * A screen's root: a vertical LinearLayout.
 */
public final class RootLayout extends LinearLayoutBuilder {
	public RootLayout(Context context) {
		super(context);
		setOrientation(1);
	}
}
