/*
 * Shared helpers: a click action that shows a dialog, a rounded ripple background for views, a
 * current-time formatter, and string reads and writes on one SharedPreferences store. prefs and
 * prefsEditor are static and stay null until MainActivity.init assigns them, so savePref and
 * getPref work only after that point.
 */
package com.bridetia.metro;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppHelper implements ActionHandler {
	AppHelper(MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	/**
	 * Sets a title, a message and one confirm button closed by a DialogCloseListener, creates the
	 * dialog only if the builder holds none yet, then shows it.
	 */
	@Override
	public final void onAction() {
		DialogBuilder dialogBuilder = new DialogBuilder(activity);
		dialogBuilder.builder.setTitle        ("在手机上打开");
		dialogBuilder.builder.setMessage      ("https://metroapp.example/?p=100");
		dialogBuilder.builder.setPositiveButton("确定", new DialogCloseListener());
		if (dialogBuilder.dialog == null) {
			dialogBuilder.dialog = dialogBuilder.builder.create();
		}
		dialogBuilder.dialog.show();
	}
	
	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	public static void setRippleColors(LayoutBuilder component, String color, String rippleColor) {
		int     normalColor = Color.parseColor(color);
		int     pressedColor = Color.parseColor(rippleColor);
		int     focusedColor = pressedColor;
		int     activatedColor = pressedColor;
		// The first matching state set wins, so the empty default set must stay last; pressed,
		// focused and activated all share the ripple color.
		ColorStateList rippleColors = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_pressed},
						new int[]{android.R.attr.state_focused},
						new int[]{android.R.attr.state_activated},
						new int[]{} // 默认状态
				},
				new int[]{
						pressedColor,
						focusedColor,
						activatedColor,
						normalColor
				}
		);
		// Four x/y radius pairs, one per corner, in pixels; the mask reuses the same shape so the
		// ripple is clipped to the rounded corners.
		float[] outerRadii = new float[] {15,15, 15,15, 15,15, 15,15};
		RoundRectShape r = new RoundRectShape(outerRadii, null,  null);
		ShapeDrawable contentDrawable = new ShapeDrawable();
		contentDrawable.setShape(r);
		contentDrawable.getPaint().setColor(normalColor);
		contentDrawable.getPaint().setStyle(android.graphics.Paint.Style.FILL);
		
		ShapeDrawable maskDrawable = new ShapeDrawable();
		maskDrawable.setShape(r);
		maskDrawable.getPaint().setColor(normalColor);
		maskDrawable.getPaint().setStyle(android.graphics.Paint.Style.FILL);
		RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, contentDrawable, maskDrawable);

		component.getView().setBackground(rippleDrawable);
	}
	public static boolean savePref(String key, String value) {
		prefsEditor.putString(key, value);

		// commit writes synchronously and returns false if the write fails.
		return prefsEditor.commit();
	}

	public static String formatTime(String pattern) {
		Date d = new Date(System.currentTimeMillis());
		// Uses the default locale; e.g. "HH:mm" at 8:16 in the evening gives "20:16".
		return new SimpleDateFormat(pattern).format(d);
	}
	public static String getPref(String key) {
		// A missing key reads as an empty string.
		return prefs.getString(key, "");
	}
	
	private MainActivity activity;
}
