/*
 * Region selection screen with the same toolbar, list, loading and error layout as the line
 * screens, but the toolbar label is the app title instead of a back arrow. init shows the time,
 * starts a timer, shows loading and requests the fixed region JSON, which needs no stored
 * preference. bindListeners gives this activity to loader success and error, title-tap, tick and
 * row-tap listeners.
 */
package com.bridetia.metro;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

public class ZhuckActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final void init() {
		super.init();
		// Formats the current time, e.g. 9:05 in the morning as "09:05".
		timeText.setText(AppHelper.formatTime("HH:mm"));
		// Ticks go to the RegionSelectTickListener set in bindListeners.
		delayTimer.start(1000);
		
		loadingIndicator.setVisible(true);
		stationList.setVisible(false);
		// Unlike the line screens, this URL has no preference parts, so the load works before any
		// region is stored.
		jsonLoader.load("https://api.metroapp.example/metro/region.json");
	}
	
	@Override
	public final void bindListeners() {
		jsonLoader.successListener = new RegionSelectLoadListener(this);
		jsonLoader.errorListener = new RegionSelectErrorListener(this);
		// The title label is made clickable in buildLayout, and its action goes to
		// RegionSelectTitleHandler.
		backText.actionHandler = new RegionSelectTitleHandler(this);
		delayTimer.listener = new RegionSelectTickListener(this);
		// Row taps reach RegionSelectItemListener with the zero-based position through ListPanel's
		// ItemClickListener.
		stationList.listener = new RegionSelectItemListener(this);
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
		// The title is set once here; init does not change it, unlike the back labels of the line
		// screens.
		backText.setText("弹簧地铁");
		backText.setSingleLine();
		backText.setFont("Fonts/DingTalk Sans.ttf");
		// At 23 this label is larger than the 19 used for the back labels on the line screens.
		backText.setTextSize(23);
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
		timeText.setWidth(MATCH_PARENT);
		timeText.alignTextEnd();
		timeText.centerTextVertically();
		timeText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		timeText.setHeight(WRAP_CONTENT);
		
		// ListPanel rows are plain strings added with addItem; until then the list is empty and
		// hidden.
		stationList = new ListPanel(this);
		headerLayout.addChild(stationList);
		stationList.getListView().setId(1);
		stationList.clearPadding();
		stationList.setVisible(false);
		stationList.setBackgroundColor("#222222");
		stationList.setWidth(MATCH_PARENT);
		stationList.applyWeight();
		stationList.setHeight(MATCH_PARENT);
		
		loadingIndicator = new LoadingView(this);
		headerLayout.addChild(loadingIndicator);
		loadingIndicator.getProgressView().setId(3);
		loadingIndicator.setMarginTop(30);
		loadingIndicator.setVisible(true);
		loadingIndicator.setWidth(40);
		loadingIndicator.setIndicatorColor("#FFF79F10");
		loadingIndicator.setHeight(40);
		
		networkError = new TextLayout(this);
		headerLayout.addChild(networkError);
		networkError.getWidget().setId(4);
		networkError.setMarginTop(14);
		// Starts hidden; the same no-internet message appears in all three list screens.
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
	public  TextLayout          timeText;
	public  ListPanel           stationList;
	public  LoadingView         loadingIndicator;
	public  TextLayout          networkError;
	
	private DelayTimer          delayTimer = new DelayTimer();
	private JsonLoader          jsonLoader = new JsonLoader();
	
	/**
	 * Public state for code holding this screen: the next screen instance and the region and line
	 * stores.
	 */
	public BaseActivity nextActivity = new XianlxzActivity();
	public RegionStore         regionStore = new RegionStore();
	public LineStore           lineStore   = new LineStore();
}
