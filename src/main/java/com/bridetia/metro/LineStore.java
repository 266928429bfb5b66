package com.bridetia.metro;

/**
 * The line names of a region, parsed from a JSON array as RegionStore parses its names.
 */
public final class LineStore extends RegionStore {
}
