/*
 * A tap callback; TextLayout.onClick calls onAction once per tap on its view.
 */
package com.bridetia.metro;

/**
 * The tap handler of a TextLayout or ButtonLayout.
 */
public interface ActionHandler {
	void onAction();
}
