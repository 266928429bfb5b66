/*
 * Receives a JsonLoader response, already decoded as UTF-8, on the main thread.
 */
package com.bridetia.metro;

/**
 * Takes the text that a JsonLoader loaded.
 */
public interface LoadListener {
	void onLoaded(String text);
}
