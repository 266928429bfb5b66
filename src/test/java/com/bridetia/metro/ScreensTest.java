/*
 * A python3 http.server serves stubs/ on loopback, and metro.api points JsonLoader at it. Screens
 * are reached by following the intents each one starts, and loaded waits for the background fetch
 * before the assertions read views by id.
 */
package com.bridetia.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The region, line and station screens, reached from MainActivity as a returning user, against the
 * stub data server in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static Process server;
	/**
	 * The base URL of the running stub server, kept so that a test can switch metro.api away and
	 * back.
	 */
	private static String live;
	
	@BeforeClass
	public static void startServer() throws Exception {
		int port = freePort();
		// The port from freePort is passed as a string; output is discarded so that the child
		// never blocks on a full pipe.
		server = new ProcessBuilder("python3", "-m", "http.server", "--bind", "127.0.0.1", "" + port, "--directory", "stubs")
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
		live = "http://127.0.0.1:" + port;
		// Polls until the server accepts a connection, pausing 100 ms between tries; the 101st
		// failure is rethrown, about ten seconds in.
		for (int i = 0; ; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception ex) {
				if (i == 100) throw ex;
				Thread.sleep(100);
			}
		}
	}
	
	@AfterClass
	public static void stopServer() {
		server.destroy();
	}
	
	@Before
	public void pointAtServer() {
		// Set before every test because failedLoads changes it, and JsonLoader reads it on every
		// load.
		System.setProperty("metro.api", live);
	}
	
	private static int freePort() throws Exception {
		// Port 0 lets the system pick a free port; the socket closes on return, so the port is
		// unbound again.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
	
	/** The launch screen of a returning user, whose timer opens the region screen. */
	private static ZhuckActivity regions() {
		MainActivityTest.storeTermsAccepted();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 1200 ms is past the launch delay, which MainActivityTest shows has fired by then.
		shadowMainLooper().idleFor(Duration.ofMillis(1200));
		return (ZhuckActivity) next(main);
	}
	
	/** Builds the activity that the given one started last. */
	private static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// Builds from the same intent that the screen started.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException ex) {
			throw new AssertionError(ex);
		}
	}
	
	/** Opens the page as the screen does, and builds it. */
	private static Activity follow(BaseActivity from, BaseActivity page) {
		from.open(page);
		return next(from);
	}
	
	/** Runs the main looper until the loading indicator hides. */
	private static <T extends Activity> T loaded(T activity) throws InterruptedException {
		// Up to 250 rounds of 20 ms, about five seconds: the sleep lets the fetch thread finish,
		// and idle runs the listener it posted. Success and error listeners both hide view 3, so
		// this also waits out failures.
		for (int i = 0; i < 250 && activity.findViewById(3).getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowMainLooper().idle();
		}
		assertEquals(View.GONE, activity.findViewById(3).getVisibility());
		return activity;
	}
	
	private static List<String> items(Activity activity) {
		// View 1 is the list; it is asserted visible before the adapter's rows are copied in
		// order.
		ListView list = activity.findViewById(1);
		assertEquals(View.VISIBLE, list.getVisibility());
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			items.add((String) list.getAdapter().getItem(i));
		}
		return items;
	}
	
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	private static void tap(Activity activity, int row) {
		ListView list = activity.findViewById(1);
		// A null view with position and id both equal to row; the item listener receives the
		// position.
		list.performItemClick(null, row, row);
	}
	
	/**
	 * region is a row index into the regions list, for example 0 for the first stub region.
	 */
	private static XianlxzActivity lines(int region) throws Exception {
		ZhuckActivity regions = loaded(regions());
		tap(regions, region);
		return (XianlxzActivity) next(regions);
	}
	
	private static XianlxqActivity stations(int region, int line) throws Exception {
		XianlxzActivity lines = loaded(lines(region));
		tap(lines, line);
		return (XianlxqActivity) next(lines);
	}
	
	@Test
	public void regionList_showsServedRegions() throws Exception {
		ZhuckActivity regions = loaded(regions());
		assertEquals(List.of("北京", "上海"), items(regions));
		// View 4 is the network error text, which stays hidden after a successful load.
		assertEquals(View.GONE, regions.findViewById(4).getVisibility());
	}
	
	@Test
	public void pickRegion_storesItAndOpensLines_titleCloses() throws Exception {
		ZhuckActivity regions = loaded(regions());
		tap(regions, 1);
		assertEquals("上海", AppHelper.getPref("地区"));
		assertEquals(XianlxzActivity.class.getName(), shadowOf(regions).peekNextStartedActivity().getComponent().getClassName());
		regions.findViewById(13).performClick();
		assertTrue(regions.isFinishing());
	}
	
	@Test
	public void lineList_showsRegionsLines_backCloses() throws Exception {
		XianlxzActivity lines = loaded(lines(0));
		// The back text is an arrow followed by the region that was picked.
		assertEquals("\u2190 北京", text(lines, 13));
		assertEquals(List.of("1号线", "2号线", "4号线"), items(lines));
		lines.findViewById(13).performClick();
		assertTrue(lines.isFinishing());
	}
	
	@Test
	public void pickLine_storesItAndOpensStationPage() throws Exception {
		XianlxzActivity lines = loaded(lines(1));
		tap(lines, 1);
		assertEquals("2号线", AppHelper.getPref("线路名称"));
		assertEquals(XianlxqActivity.class.getName(), shadowOf(lines).peekNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void stationPage_showsPageText_backCloses() throws Exception {
		XianlxqActivity page = loaded(stations(1, 1));
		assertEquals("\u2190 2号线", text(page, 13));
		assertEquals(View.VISIBLE, page.stationList.getView().getVisibility());
		String stations = page.stationName.getWidget().getText().toString();
		// The text is passed as the message, so a failure shows what was rendered.
		assertTrue(stations, stations.startsWith("徐泾东\n静安寺\n") && stations.contains("陆家嘴"));
		page.findViewById(13).performClick();
		assertTrue(page.isFinishing());
	}
	
	@Test
	public void failedLoads_showNetworkError() throws Exception {
		// Nothing listens at the region screen's address.
		System.setProperty("metro.api", "http://127.0.0.1:" + freePort());
		ZhuckActivity regions = loaded(regions());
		// The server answers 404 for a region it doesn't have.
		System.setProperty("metro.api", live);
		// The failed regions screen has no rows to tap, so the picks are stored directly and the
		// next screens are followed instead.
		AppHelper.savePref("地区", "广州");
		AppHelper.savePref("线路名称", "1号线");
		XianlxzActivity lines = loaded((XianlxzActivity) follow(regions, regions.nextActivity));
		// The station page is built for a line of the same missing region, so its load fails too.
		for (Activity screen : new Activity[] {regions, lines, loaded(follow(lines, lines.nextActivity))}) {
			assertEquals(View.VISIBLE, screen.findViewById(4).getVisibility());
			assertEquals("无法使用弹簧地铁，因为你尚未接入互联网", text(screen, 4));
		}
		assertEquals(View.GONE, regions.findViewById(1).getVisibility());
	}
	
	@Test
	public void clock_showsTimeAtOnceAndOnEveryTick() {
		// Loads are not awaited; the clock is set without them.
		ZhuckActivity regions = regions();
		XianlxzActivity lines = (XianlxzActivity) follow(regions, regions.nextActivity);
		Activity[] screens = {regions, lines, follow(lines, lines.nextActivity)};
		for (Activity screen : screens) {
			assertEquals(AppHelper.formatTime("HH:mm"), text(screen, 15));
		}
		for (int tick = 0; tick < 2; tick++) {
			// Blanking the text before one second of idle proves that a tick rewrote it on every
			// screen; two rounds show that the timer keeps repeating.
			for (Activity screen : screens) {
				((TextView) screen.findViewById(15)).setText("");
			}
			shadowMainLooper().idleFor(Duration.ofSeconds(1));
			for (Activity screen : screens) {
				assertEquals(AppHelper.formatTime("HH:mm"), text(screen, 15));
			}
		}
	}
	
	@Test
	public void stores_keepTheNamesOfTheLastArrayOnly() {
		// Typed as RegionStore: LineStore adds nothing, so this also covers region parsing.
		RegionStore store = new LineStore();
		store.parse("[\"北京\", \"上海\"]");
		// The second parse replaces the first array's names rather than appending to them.
		store.parse("[\"广州\"]");
		assertEquals(List.of("广州"), store.names);
		store.parse("<html>not found</html>");
		assertEquals(List.of(), store.names);
	}
}
