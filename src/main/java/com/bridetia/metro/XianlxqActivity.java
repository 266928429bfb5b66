/*
 * Line detail screen in a 175 by 190 black window: a toolbar with a back label and a clock sits
 * above a loading indicator, a list holding one large station-name text, and a network-error text.
 * init shows the current time, starts a timer, shows only the loading indicator and requests an
 * .html page whose path is built from the stored region and line-name preferences. bindListeners
 * hands this activity to load-success, load-error, back and tick listeners. buildLayout must have
 * run before init and bindListeners, which use the fields it fills.
 */
package com.bridetia.metro;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class XianlxqActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final void init() {
		super.init();
		// formatTime gives 24-hour hours and minutes, e.g. "14:05", replacing the text set in
		// buildLayout.
		timeText.setText(AppHelper.formatTime("HH:mm"));
		delayTimer.start(1000);
		
		// The loading indicator is shown and the list hidden at every start.
		loadingIndicator.setVisible(true);
		stationList.setVisible(false);
		// The back label shows an arrow followed by the stored line name, or only the arrow and a
		// space if no name is stored.
		backText.setText("\u2190 " + AppHelper.getPref("线路名称"));
		// The path is the region, then the line name, then .html; getPref returns an empty string
		// for a missing key, which leaves that path segment empty.
		jsonLoader.load("https://api.metroapp.example/metro/" + AppHelper.getPref("地区") + "/" + AppHelper.getPref("线路名称") + ".html");
	}
	
	@Override
	public final void bindListeners() {
		// Each listener receives this activity so it can reach the public fields below.
		jsonLoader.successListener = new LineDetailLoadListener(this);
		jsonLoader.errorListener = new LineDetailErrorListener(this);
		backText.actionHandler = new LineDetailBackHandler(this);
		delayTimer.listener = new LineDetailTickListener(this);
	}
	
	@Override
	public final LayoutBuilder buildLayout() {
		RootLayout layout = new RootLayout(this);
		layout.setBackgroundColor("#000000");
		layout.setWidth(175);
		layout.setHeight(190);
		
		headerLayout = new LinearLayoutBuilder(this);
		layout.addChild(headerLayout);
		headerLayout.getWidget().setId(2);
		headerLayout.setWidth(MATCH_PARENT);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		headerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		headerLayout.setHeight(MATCH_PARENT);
		
		toolbarLayout = new LinearLayoutBuilder(this);
		headerLayout.addChild(toolbarLayout);
		toolbarLayout.getWidget().setId(12);
		toolbarLayout.setWidth(MATCH_PARENT);
		toolbarLayout.setOrientation(LinearLayout.HORIZONTAL);
		toolbarLayout.setGravity(Gravity.CENTER_VERTICAL);
		toolbarLayout.setHeight(WRAP_CONTENT);
		
		backText = new TextLayout(this);
		toolbarLayout.addChild(backText);
		backText.getWidget().setId(13);
		backText.setText("← 1号线");
		// setSingleLine keeps a long line name on one row of the toolbar.
		backText.setSingleLine();
		backText.setFont("Fonts/DingTalk Sans.ttf");
		backText.setTextSize(19);
		backText.setTextColor("#FFF79F10");
		backText.setWidth(WRAP_CONTENT);
		backText.enableClick();
		backText.setHeight(WRAP_CONTENT);
		
		timeText = new TextLayout(this);
		toolbarLayout.addChild(timeText);
		timeText.getWidget().setId(15);
		timeText.setText("08:16");
		timeText.setSingleLine();
		timeText.setFont("Fonts/DingTalk Sans.ttf");
		timeText.setTextSize(16);
		timeText.setTextColor("#FFFFFF");
		// The clock takes the toolbar width left after the back label and right-aligns its text.
		timeText.setWidth(MATCH_PARENT);
		timeText.alignTextEnd();
		timeText.centerTextVertically();
		timeText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		timeText.setHeight(WRAP_CONTENT);
		
		loadingIndicator = new LoadingView(this);
		headerLayout.addChild(loadingIndicator);
		loadingIndicator.getProgressView().setId(3);
		loadingIndicator.setMarginTop(30);
		loadingIndicator.setVisible(true);
		loadingIndicator.setWidth(40);
		loadingIndicator.setIndicatorColor("#FFF79F10");
		loadingIndicator.setHeight(40);
		
		stationList = new ListLayout(this);
		headerLayout.addChild(stationList);
		stationList.getWidget().setId(16);
		stationList.clearPadding();
		stationList.setVisible(false);
		stationList.setBackgroundColor("#222222");
		stationList.setWidth(MATCH_PARENT);
		stationList.applyWeight();
		stationList.setHeight(MATCH_PARENT);
		
		stationName = new TextLayout(this);
		// The station-name text is added as a child of the list layout and starts empty.
		stationList.addChild(stationName);
		stationName.getWidget().setId(16);
		stationName.setText("");
		stationName.setFont("Fonts/DingTalk Sans.ttf");
		stationName.setTextSize(23);
		stationName.setTextColor("#FFFFFF");
		stationName.setWidth(MATCH_PARENT);
		stationName.setGravity(Gravity.CENTER_HORIZONTAL);
		stationName.setHeight(MATCH_PARENT);
		
		networkError = new TextLayout(this);
		headerLayout.addChild(networkError);
		networkError.getWidget().setId(4);
		networkError.setMarginTop(14);
		networkError.setText("无法使用弹簧地铁，因为你尚未接入互联网");
		networkError.setVisible(false);
		networkError.setFont("Fonts/Regular.ttf");
		networkError.setTextSize(16);
		networkError.setTextColor("#FFFFFF");
		networkError.setWidth(WRAP_CONTENT);
		networkError.setGravity(Gravity.CENTER);
		networkError.setHeight(WRAP_CONTENT);
		
		return layout;
	}
	
	
	private LinearLayoutBuilder headerLayout;
	private LinearLayoutBuilder toolbarLayout;
	private TextLayout          backText;
	/**
	 * These fields are public so objects outside this class, such as the listeners given this
	 * activity, can reach them; the toolbar fields stay private.
	 */
	public  TextLayout          timeText;
	public  LoadingView         loadingIndicator;
	public  ListLayout          stationList;
	public  TextLayout          stationName;
	public  TextLayout          networkError;
	
	private DelayTimer          delayTimer = new DelayTimer();
	private JsonLoader          jsonLoader = new JsonLoader();
}
