/*
 * Shows a layout of YKButton samples in small, middle, large, ranking-list and VIP variants, each
 * titled with the name of its own view id. onCreate updates screen density, runs the superclass
 * setup and inflates the layout, then looks up each button by id and sets it up. The plain small,
 * middle and large alpha20 buttons also get token theme 1. Every VIP variant gets a pair of icon
 * drawables and an empty bubble tip. The FocusRootLayout found in onCreate is kept in mRootView
 * and receives each lifecycle event after the superclass has handled it.
 */
package com.youku.tv.resource.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.R;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.widget.YKButton;

public class ButtonActivity_ extends AgilePluginActivity {
	public static final String TAG = "ButtonActivity";
	/**
	 * Null until onCreate looks up R.id.rootview; the lifecycle overrides check for null, so a
	 * callback that arrives while it is unset skips the forwarding.
	 */
	public FocusRootLayout mRootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so the layout is inflated only after the
		// density update.
		ScreenResolutionProxy.getProxy().updateDensity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_button);
		mRootView = (FocusRootLayout) findViewById(R.id.rootview);

		YKButton button = (YKButton) findViewById(R.id.button_small_alpha10);
		button.setTitle("button_small_alpha10");

		button = (YKButton) findViewById(R.id.button_small_alpha20);
		// The same view is fetched again by id for setTokenTheme; it is the same YKButton that the
		// title was just set on.
		button.setTitle("button_small_alpha20");
		((YKButton) findViewById(R.id.button_small_alpha20)).setTokenTheme(1);

		button = (YKButton) findViewById(R.id.button_middle_alpha10);
		button.setTitle("button_middle_alpha10");

		button = (YKButton) findViewById(R.id.button_middle_alpha20);
		button.setTitle("button_middle_alpha20");
		((YKButton) findViewById(R.id.button_middle_alpha20)).setTokenTheme(1);

		button = (YKButton) findViewById(R.id.button_large_alpha10);
		button.setTitle("button_large_alpha10");

		button = (YKButton) findViewById(R.id.button_large_alpha20);
		button.setTitle("button_large_alpha20");
		((YKButton) findViewById(R.id.button_large_alpha20)).setTokenTheme(1);

		button = (YKButton) findViewById(R.id.button_rankinglist_alpha10);
		button.setTitle("button_rankinglist_alpha10");

		button = (YKButton) findViewById(R.id.button_rankinglist_alpha20);
		button.setTitle("button_rankinglist_alpha20");

		button = (YKButton) findViewById(R.id.button_vip_small_alpha10);
		button.setTitle("button_vip_small_alpha10");
		// Each VIP variant takes two drawables from DrawableTokenUtil by token name, then calls
		// setBubbleTip with an empty string and 0.
		button.setIconDrawable(DrawableTokenUtil.getDrawable("color_vipGold_pure"), DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);

		button = (YKButton) findViewById(R.id.button_vip_small_alpha20);
		button.setTitle("button_vip_small_alpha20");
		button.setIconDrawable(DrawableTokenUtil.getDrawable("color_vipGold_pure"), DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);

		button = (YKButton) findViewById(R.id.button_vip_middle_alpha10);
		button.setTitle("button_vip_middle_alpha10");
		button.setIconDrawable(DrawableTokenUtil.getDrawable("color_vipGold_pure"), DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);

		button = (YKButton) findViewById(R.id.button_vip_middle_alpha20);
		// Only this button uses the two-argument setTitle, which passes a second, focus-labelled
		// title.
		button.setTitle("button_vip_middle_alpha20", "button_vip_middle_alpha20 - Focus");
		button.setIconDrawable(DrawableTokenUtil.getDrawable("color_vipGold_pure"), DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);

		button = (YKButton) findViewById(R.id.button_vip_large_alpha10);
		button.setTitle("button_vip_large_alpha10");
		// Unlike the other VIP variants, this one passes null as the first drawable, so only the
		// second drawable is supplied.
		button.setIconDrawable(null, DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);

		button = (YKButton) findViewById(R.id.button_vip_large_alpha20);
		button.setTitle("button_vip_large_alpha20");
		button.setIconDrawable(DrawableTokenUtil.getDrawable("color_vipGold_pure"), DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);

		button = (YKButton) findViewById(R.id.button_vip_rankinglist_alpha10);
		button.setTitle("button_vip_rankinglist_alpha10");
		// The ranking-list VIP variants build the first drawable as a plain ColorDrawable from the
		// ykn_brandPrimary_clr color resource instead of a token lookup.
		button.setIconDrawable(new ColorDrawable(ResourceKit.getGlobalInstance().getColor(R.color.ykn_brandPrimary_clr)), DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);

		button = (YKButton) findViewById(R.id.button_vip_rankinglist_alpha20);
		button.setTitle("button_vip_rankinglist_alpha20");
		button.setIconDrawable(new ColorDrawable(ResourceKit.getGlobalInstance().getColor(R.color.ykn_brandPrimary_clr)), DrawableTokenUtil.getDrawable("color_vipBrown_pure"));
		button.setBubbleTip("", 0);
	}

	@Override
	public void onResume() {
		// Each lifecycle override lets the superclass handle the event first, then forwards the
		// same event to the root focus layout.
		super.onResume();
		if (mRootView != null) {
			mRootView.onResume();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mRootView != null) {
			mRootView.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mRootView != null) {
			mRootView.onStop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mRootView != null) {
			mRootView.onDestroy();
		}
	}
}
