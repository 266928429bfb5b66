/*
 * Robolectric tests that drive MainActivity through setup and check its views by id, the terms
 * dialog, both buttons and the returning-user timer. Each test starts from fresh preferences, so
 * the terms flag is unset unless storeTermsAccepted writes it first.
 */
package com.bridetia.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launch screen's jobs, each from MainActivity as the host starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Writes the same boolean key that StartClickHandler writes, straight into the preferences
	 * file; commit finishes before the activity starts.
	 */
	static void storeTermsAccepted() {
		RuntimeEnvironment.getApplication().getSharedPreferences("com.metroapp.appstore", Context.MODE_PRIVATE)
				.edit().putBoolean("服务条款", true).commit();
	}
	
	private static MainActivity start() {
		// setup runs create, start and resume, so init has run and any timer is posted by the time
		// this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	
	private static void assertStarted(Class<?> type, MainActivity activity) {
		// getNextStartedActivity removes the intent it returns, so each started screen is seen
		// once.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
	}
	
	@Test
	public void start_opensLogoTitleAndFontsUnderMyApplication() {
		MainActivity activity = start();
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertTrue(((ImageView) activity.findViewById(2)).getDrawable() != null);
		assertEquals("弹簧地铁", ((TextView) activity.findViewById(12)).getText().toString());
		assertEquals("弹簧地铁", activity.getString(R.string.app_name));
	}
	
	@Test
	public void firstRun_showsTermsAndBothButtons() {
		MainActivity activity = start();
		// With no stored flag these views are shown.
		for (int id : new int[] {11, 8, 9, 12}) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertEquals("退出", ((TextView) activity.findViewById(8)).getText().toString());
		assertEquals("开始", ((TextView) activity.findViewById(9)).getText().toString());
	}
	
	@Test
	public void termsLine_opensDialogThatConfirmCloses() {
		MainActivity activity = start();
		activity.findViewById(11).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("在手机上打开", shadowOf(dialog).getTitle().toString());
		assertEquals("https://metroapp.example/?p=100", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's button click and dismissal go through posted messages, so the looper is
		// idled before checking.
		shadowMainLooper().idle();
		assertFalse(dialog.isShowing());
	}
	
	@Test
	public void start_storesTermsAndOpensRegions() {
		MainActivity activity = start();
		activity.findViewById(9).performClick();
		assertTrue(AppHelper.prefs.getBoolean("服务条款", false));
		assertStarted(ZhuckActivity.class, activity);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void exit_closesLaunchScreen() {
		MainActivity activity = start();
		activity.findViewById(8).performClick();
		assertTrue(activity.isFinishing());
		// Exit starts nothing, so no intent is queued.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void returningUser_opensRegionsOnceAfterDelay() {
		storeTermsAccepted();
		// The delay counts from init, and starting the screen moves Robolectric's clock on.
		long created = SystemClock.uptimeMillis();
		MainActivity activity = start();
		for (int id : new int[] {11, 8, 9, 12}) {
			assertFalse(activity.findViewById(id).isShown());
		}
		// If setup moved the clock on by 100 ms, this idles 449 ms to land 549 ms after creation,
		// before the delay ends.
		shadowMainLooper().idleFor(Duration.ofMillis(created + 549 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// By 1200 ms after creation the timer has fired once.
		shadowMainLooper().idleFor(Duration.ofMillis(created + 1200 - SystemClock.uptimeMillis()));
		assertStarted(ZhuckActivity.class, activity);
		assertTrue(activity.isFinishing());
		shadowMainLooper().idleFor(Duration.ofSeconds(3));
		// Three more seconds start nothing, since StartupTimerListener stopped the repeating timer
		// and the first intent was already taken.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
