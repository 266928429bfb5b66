/*
 * An ImageView wrapper; ownerContext is assigned after the superclass constructor, so createView
 * runs before it is set and builds from context instead.
 */
package com.bridetia.metro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView; ownerContext gives the assets that the image is opened from.
 */
public final class ImageLayout extends LayoutBuilder {
	public ImageLayout(Context context) {
		super(context);
		ownerContext = context;
	}
	
	@Override
	public View createView() {
		return new ImageView(context);
	}
	
	public ImageView getImageView() {
		return (ImageView) view;
	}
	
	public Context ownerContext;
}
