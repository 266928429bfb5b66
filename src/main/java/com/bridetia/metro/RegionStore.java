/*
 * Parses a JSON array of strings into names; LineStore reuses it unchanged for lines.
 */
package com.bridetia.metro;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The region names of a loaded JSON array.
 */
public class RegionStore {
	/**
	 * Replaces names with those of the array; text that is no JSON array leaves none.
	 */
	public final void parse(String json) {
		names.clear();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				names.add(array.getString(i));
			}
		} catch (JSONException ex) {
			// Clearing again drops names added before a bad element, so a failed parse always
			// leaves the list empty.
			names.clear();
			ex.printStackTrace();
		}
	}
	
	public final List<String> names = new ArrayList<String>();
}
