/*
 * Holds an AlertDialog.Builder; dialog stays null until a caller stores the built dialog there.
 */
package com.bridetia.metro;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * An AlertDialog.Builder on the owner activity, and the dialog once it is created.
 */
public final class DialogBuilder {
	public DialogBuilder(Activity activity) {
		builder = new AlertDialog.Builder(activity);
	}
	
	public AlertDialog.Builder builder;
	public AlertDialog dialog;
}
