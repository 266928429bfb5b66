package com.bridetia.metro;

/**
 * This is an annotation with no members. With the default CLASS retention, it cannot be read at
 * run time.
 */
public @interface Marker {
 
}
