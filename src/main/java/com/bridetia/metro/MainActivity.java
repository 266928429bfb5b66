/*
 * Launch screen: buildLayout creates a logo, a title, a terms notice and exit and start buttons.
 * init then opens the app's private preferences into AppHelper's static fields and gives both
 * buttons ripple backgrounds. If the terms flag is not stored as true, the notice and buttons are
 * shown; otherwise they and the title are hidden and a randomly delayed timer starts.
 * bindListeners attaches the dialog action to the notice, a timer listener and the two button
 * handlers. init reads fields that buildLayout creates, so it works only after buildLayout has
 * run.
 */
package com.bridetia.metro;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.InputStream;

public class MainActivity extends BaseActivity {
	public MainActivity() {
		// Each construction overwrites the static instance, which init uses to open the
		// preferences.
		instance = this;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final void init() {
		super.init();
		// MODE_PRIVATE keeps the preferences file readable only by this app; every later savePref
		// and getPref, including those in the list screens, depends on these two assignments.
		AppHelper.prefs         = instance.getSharedPreferences("com.metroapp.appstore", Context.MODE_PRIVATE);
		AppHelper.prefsEditor   = AppHelper.prefs.edit();
		
		// These replace the flat colors set in buildLayout with rounded ripple backgrounds of the
		// same base colors that turn white when pressed.
		AppHelper.setRippleColors(startButton     , "#FFF79F10", "#FFFFFF");
		AppHelper.setRippleColors(exitButton      , "#333333"  , "#FFFFFF");
		
		// An absent key counts as false, so a first launch always shows the notice and buttons.
		if (!AppHelper.prefs.getBoolean("服务条款", false)) {
			middleLayout.setVisible(true);
		} else {
			middleLayout.setVisible(false);
			titleText.setVisible(false);
			
			// Math.random() is in [0, 1), so the delay ranges from 550 to 1200 after truncation;
			// e.g. 0.5 gives 875.5, cast to 875.
			delayTimer.start((int)(Math.random() * 651.0 + 550.0));
		}
	}
	
	@Override
	public final void bindListeners() {
		// Tapping the terms notice runs AppHelper.onAction, which opens the dialog.
		agreementText.actionHandler = new AppHelper(this);
		
		delayTimer.listener  = new StartupTimerListener(this);
		startButton.actionHandler   = new StartClickHandler(this);
		exitButton.actionHandler    = new ExitClickHandler(this);
	}
	
	@Override
	public final LayoutBuilder buildLayout() {
		// Sizes other than MATCH_PARENT and WRAP_CONTENT are fixed sizes in dp.
		RootLayout layout = new RootLayout(this);
		layout.setWidth(175);
		layout.view.setBackgroundColor(Color.parseColor("#000000"));
		layout.setHeight(MATCH_PARENT);
		
		// topLayout stacks the logo-and-title body above the notice-and-buttons area.
		topLayout = new LinearLayoutBuilder(this);
		layout.addChild(topLayout);
		topLayout.getWidget().setId(1);
		topLayout.setWidth(MATCH_PARENT);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.setHeight(MATCH_PARENT);
		
		bodyLayout = new LinearLayoutBuilder(this);
		topLayout.addChild(bodyLayout);
		bodyLayout.setWidth(MATCH_PARENT);
		bodyLayout.setOrientation(LinearLayout.VERTICAL);
		bodyLayout.expand();
		bodyLayout.setGravity(Gravity.CENTER);
		bodyLayout.setHeight(WRAP_CONTENT);
		
		logoImage = new ImageLayout(this);
		bodyLayout.addChild(logoImage);
		logoImage.getImageView().setId(2);
		// 按路径类型加载图标：网络地址、绝对路径或 assets
		String iconPath = "icon.png";
		// With this literal neither the http branch nor the absolute-path branch runs, so the icon
		// is read from the app's assets.
		if (iconPath.startsWith("http")) {
			RemoteImageLoader.load(iconPath, new ImageLoadCallback(logoImage));
		} else if (iconPath.startsWith("/")) {
			logoImage.getImageView().setImageBitmap(BitmapFactory.decodeFile(iconPath));
		} else {
			try {
				// On any failure the stack trace is printed and the logo is left without an image.
				InputStream stream = logoImage.ownerContext.getAssets().open(iconPath);
				Drawable drawable = Drawable.createFromStream(stream, iconPath);
				logoImage.getImageView().setImageDrawable(drawable);
				stream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		logoImage.setWidth(60);
		logoImage.setHeight(60);
		
		titleText = new TextLayout(this);
		bodyLayout.addChild(titleText);
		titleText.getWidget().setId(12);
		titleText.setMarginTop(5);
		titleText.setText("弹簧地铁");
		titleText.setFont("Fonts/DingTalk Sans.ttf");
		titleText.setTextSize(19);
		titleText.setTextColor("#FFFFFF");
		titleText.setWidth(WRAP_CONTENT);
		titleText.setHeight(WRAP_CONTENT);
		
		middleLayout = new LinearLayoutBuilder(this);
		topLayout.addChild(middleLayout);
		middleLayout.getWidget().setId(5);
		middleLayout.setWidth(MATCH_PARENT);
		middleLayout.setOrientation(LinearLayout.VERTICAL);
		middleLayout.expand();
		middleLayout.setGravity(Gravity.BOTTOM);
		middleLayout.setHeight(WRAP_CONTENT);
		
		bottomLayout = new LinearLayoutBuilder(this);
		middleLayout.addChild(bottomLayout);
		bottomLayout.getWidget().setId(10);
		bottomLayout.setMarginBottom(5);
		bottomLayout.setWidth(MATCH_PARENT);
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		bottomLayout.setGravity(Gravity.CENTER);
		bottomLayout.setHeight(WRAP_CONTENT);
		
		agreementText = new TextLayout(this);
		bottomLayout.addChild(agreementText);
		agreementText.getWidget().setId(11);
		agreementText.setText("开始使用则表示您已阅读《服务条款》并同意");
		agreementText.setFont("Fonts/DingTalk Sans.ttf");
		agreementText.setTextSize(13);
		agreementText.setTextColor("#999999");
		agreementText.setWidth(WRAP_CONTENT);
		agreementText.enableClick();
		// 点击时显示系统的可选中背景效果
		Resources.Theme theme = agreementText.activity.getTheme();
		// Resolves the theme's selectableItemBackground to a resource id, then reads its drawable
		// and sets it as the foreground so a press shows the theme's feedback over the text; the
		// TypedArray is recycled right after, as Android requires.
		TypedValue value = new TypedValue();
		theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true);
		int[] attrs = {android.R.attr.selectableItemBackground};
		TypedArray array = theme.obtainStyledAttributes(value.resourceId, attrs);
		agreementText.view.setForeground(array.getDrawable(0));
		array.recycle();
		agreementText.setHeight(WRAP_CONTENT);
		
		buttonRow = new LinearLayoutBuilder(this);
		middleLayout.addChild(buttonRow);
		buttonRow.getWidget().setId(7);
		buttonRow.setMarginBottom(7);
		buttonRow.setWidth(MATCH_PARENT);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonRow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		buttonRow.setHeight(WRAP_CONTENT);
		
		exitButton = new ButtonLayout(this);
		buttonRow.addChild(exitButton);
		exitButton.getButton().setId(8);
		exitButton.setText("退出");
		// The margin is applied only when layoutParams is a MarginLayoutParams, and the params are
		// set on the view again so the new right margin of 3 takes effect.
		if (exitButton.layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) exitButton.layoutParams;
			params.setMargins(params.leftMargin, params.topMargin, exitButton.dpToPx(3), params.bottomMargin);
			exitButton.view.setLayoutParams(params);
		}
		exitButton.setBackgroundColor("#333333");
		exitButton.setFont("Fonts/DingTalk Sans.ttf");
		exitButton.setTextSize(18);
		exitButton.setTextColor("#FFFFFF");
		exitButton.setWidth(WRAP_CONTENT);
		exitButton.removeShadow();
		exitButton.applyWeight();
		exitButton.setHeight(WRAP_CONTENT);
		
		startButton = new ButtonLayout(this);
		buttonRow.addChild(startButton);
		startButton.getButton().setId(9);
		startButton.setText("开始");
		startButton.setBackgroundColor("#FFF79F10");
		startButton.setFont("Fonts/DingTalk Sans.ttf");
		startButton.setTextSize(18);
		startButton.setTextColor("#FFFFFF");
		startButton.setWidth(WRAP_CONTENT);
		// The start button's left margin of 2, together with the exit button's right margin of 3,
		// makes the gap between the two buttons; the other margins are kept.
		if (startButton.layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) startButton.layoutParams;
			params.setMargins(startButton.dpToPx(2), params.topMargin, params.rightMargin, params.bottomMargin);
			startButton.view.setLayoutParams(params);
		}
		startButton.removeShadow();
		startButton.applyWeight();
		startButton.setHeight(WRAP_CONTENT);
		
		return layout;
	}
	
	private static MainActivity instance;
	private LinearLayoutBuilder  topLayout;
	private LinearLayoutBuilder  bodyLayout;
	private ImageLayout          logoImage;
	private TextLayout           titleText;
	private LinearLayoutBuilder  middleLayout;
	private LinearLayoutBuilder  bottomLayout;
	private TextLayout           agreementText;
	private LinearLayoutBuilder  buttonRow;
	private ButtonLayout         exitButton;
	private ButtonLayout         startButton;
	
	/**
	 * Started in init only when the terms flag is already true.
	 */
	public DelayTimer   delayTimer = new DelayTimer();
	
	public BaseActivity firstPage  = new ZhuckActivity();
}
