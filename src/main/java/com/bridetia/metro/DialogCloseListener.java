/*
 * Dismisses on any button, since which is ignored, so one instance can serve every button.
 */
package com.bridetia.metro;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was tapped.
 */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
