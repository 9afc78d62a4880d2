/*
 * Shows sample YKCorner badges in mid and small radius sizes: plain text, parsed marks, image-URL
 * expand corners, ranking numbers 1 to 12, and two corners whose text changes when the menu key is
 * pressed. onCreate reads both radii from ResourceKit and passes each one to helpers that find a
 * corner by id and configure it. Non-ranking corners pass the radius in the second and fourth
 * setRadius arguments, while ranking corners pass it only in the first. The prefix TextDrawable is
 * stored as the prefix corner's view tag, where changeCornerText reads it back, so the tag must be
 * set before that method first runs.
 */
package com.youku.tv.resource.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.framework.style.StyleProviderProxy;
import com.youku.tv.resource.R;
import com.youku.tv.resource.drawable.TextDrawable;
import com.youku.tv.resource.widget.YKCorner;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.UUID;

public class CornerActivity_ extends AgilePluginActivity {
	public static final String TAG = "CornerActivity";
	/**
	 * Null until onCreate looks up R.id.rootview; each lifecycle override checks it before
	 * forwarding the event.
	 */
	public FocusRootLayout mRootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so the layout is inflated only after the
		// density update.
		ScreenResolutionProxy.getProxy().updateDensity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_corner);
		mRootView = (FocusRootLayout) findViewById(R.id.rootview);
		ResourceKit globalInstance = ResourceKit.getGlobalInstance();
		// Both radii are read once from dimension resources and shared by every corner configured
		// below.
		float mid = globalInstance.getDimension(R.dimen.ykn_corner_mid);
		float small = globalInstance.getDimension(R.dimen.ykn_corner_small);

		setCorner(R.id.text_corner, mid, "");
		setCorner(R.id.img_corner, mid, "");
		setCorner(R.id.prefix_img_corner, mid, "");
		setCorner(R.id.suffix_img_corner, mid, "");
		setCorner(R.id.vip_img_corner, mid, "VIP");

		setCorner(R.id.text_corner_small, small, "");
		setCorner(R.id.img_corner_small, small, "");
		setCorner(R.id.prefix_img_corner_small, small, "");
		setCorner(R.id.suffix_img_corner_small, small, "");
		setCorner(R.id.vip_img_corner_small, small, "VIP");

		// setConfigCorner hands its string to parseMark; the mid rows pass isMark false and the
		// small rows pass true.
		setConfigCorner(R.id.text_corner_2, mid, "6", false);
		setConfigCorner(R.id.img_corner_2, mid, "", false);
		setConfigCorner(R.id.prefix_img_corner_2, mid, "", false);
		setConfigCorner(R.id.suffix_img_corner_2, mid, "", false);
		setConfigCorner(R.id.vip_img_corner_2, mid, "", false);

		setConfigCorner(R.id.text_corner_small_2, small, "6", true);
		setConfigCorner(R.id.img_corner_small_2, small, "", true);
		setConfigCorner(R.id.prefix_img_corner_small_2, small, "", true);
		setConfigCorner(R.id.suffix_img_corner_small_2, small, "", true);
		setConfigCorner(R.id.vip_img_corner_small_2, small, "", true);

		// Both expand corners load the same image URL and differ only in radius.
		setExpandCorner(R.id.expand_corner_mid, mid,
				"http://images.example/product/image/2019-06-21/ca270e71fe5294af1a76a6e28d685b22.png");
		setExpandCorner(R.id.expand_corner_small, small,
				"http://images.example/product/image/2019-06-21/ca270e71fe5294af1a76a6e28d685b22.png");

		// Ranks 1 through 12 each go to their own view, all at the mid radius.
		setRankingCorner(R.id.ranking_corner_1, mid, 1);
		setRankingCorner(R.id.ranking_corner_2, mid, 2);
		setRankingCorner(R.id.ranking_corner_3, mid, 3);
		setRankingCorner(R.id.ranking_corner_4, mid, 4);
		setRankingCorner(R.id.ranking_corner_5, mid, 5);
		setRankingCorner(R.id.ranking_corner_6, mid, 6);
		setRankingCorner(R.id.ranking_corner_7, mid, 7);
		setRankingCorner(R.id.ranking_corner_8, mid, 8);
		setRankingCorner(R.id.ranking_corner_9, mid, 9);
		setRankingCorner(R.id.ranking_corner_10, mid, 10);
		setRankingCorner(R.id.ranking_corner_11, mid, 11);
		setRankingCorner(R.id.ranking_corner_12, mid, 12);

		// Both dynamic corners are first configured from the same mark string; their shown text is
		// then replaced by changeCornerText.
		setConfigCorner(R.id.corner_dynamic, small, "7|", false);
		setConfigCorner(R.id.corner_dynamic_prefix, small, "7|", false);
		YKCorner dynamicCorner = (YKCorner) findViewById(R.id.corner_dynamic);
		YKCorner prefixCorner = (YKCorner) findViewById(R.id.corner_dynamic_prefix);

		// The prefix drawable draws fake-bold text at 14.7 dp converted to pixels, in the opaque
		// ARGB color 0xFF0000FF.
		TextDrawable prefixDrawable = new TextDrawable(this);
		prefixDrawable.setFakeBoldText(true)
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceKit.getGlobalInstance().dpToPixel(14.7f))
				.setTextColor(0xFF0000FF);
		prefixCorner.setPrefixDrawable(prefixDrawable);
		// the prefix drawable is kept as tag so changeCornerText can update its text
		prefixCorner.setTag(prefixDrawable);
		// Must come after setTag: changeCornerText casts getTag() and calls setText on it, which
		// would fail on a null tag.
		changeCornerText();
		// The asset typeface is applied both to a TextDrawable used as a background and to a
		// TextView, each in gray at size 22, so the same styling is shown in two ways.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "svip_shape.ttf");
		View cornerLeft = findViewById(R.id.corner_left);
		cornerLeft.setBackgroundDrawable(new TextDrawable(this)
				.setText("" + "".toUpperCase())
				.setTextColor(Color.GRAY)
				.setTypeface(typeface)
				.setTextSize(22)
		);
		TextView cornerLeftText = (TextView) findViewById(R.id.corner_left_tv);
		cornerLeftText.setText("" + "".toUpperCase());
		cornerLeftText.setTextSize(22);
		cornerLeftText.setGravity(Gravity.CENTER_VERTICAL);
		cornerLeftText.setTypeface(typeface);
		cornerLeftText.setTextColor(Color.GRAY);


		// The style drawable lookup runs on a new background thread, and its result is only
		// logged; nothing in the view uses it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Drawable drawable = StyleProviderProxy.getStyleProvider(null)
						.findDrawable("tab", "", "focus", new float[]{60f, 60f, 60f, 60f},
								null, "2", 0);
				LogProviderAsmProxy.i(TAG, " drawable:" + drawable);
			}
		}).start();
	}

	/**
	 * Applies fixed text, then rounds the corner through the second and fourth setRadius
	 * arguments; the view at id must be a YKCorner or the cast throws.
	 */
	private void setCorner(int id, float radius, String defaultText) {
		YKCorner corner = (YKCorner) findViewById(id);
		corner.setCornerText(defaultText);
		corner.setRadius(0, radius, 0, radius);
	}

	/**
	 * Uses the same radius pattern as setCorner, with the radius set before the image URL is
	 * applied.
	 */
	private void setExpandCorner(int id, float radius, String url) {
		YKCorner corner = (YKCorner) findViewById(id);
		corner.setRadius(0, radius, 0, radius);
		corner.setCornerImageUrl(url);
	}

	/**
	 * Lets YKCorner parse defaultText itself, passing isMark through unchanged.
	 */
	private void setConfigCorner(int id, float radius, String defaultText, boolean isMark) {
		YKCorner corner = (YKCorner) findViewById(id);
		corner.parseMark(defaultText, isMark);
		corner.setRadius(0, radius, 0, radius);
	}

	/**
	 * Unlike the other helpers, this puts the radius only in the first setRadius argument and
	 * leaves the rest at 0.
	 */
	private void setRankingCorner(int id, float radius, int rank) {
		YKCorner corner = (YKCorner) findViewById(id);
		corner.setRankingNo(rank);
		corner.setRadius(radius, 0, 0, 0);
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


	/**
	 * Releasing the menu key generates new dynamic corner text and consumes the event; every other
	 * key goes to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			changeCornerText();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * One random UUID string is written to both dynamic corners, so the prefix drawable and the
	 * plain corner always show the same value after each call.
	 */
	private void changeCornerText() {
		String uuid = UUID.randomUUID().toString();
		YKCorner corner = (YKCorner) findViewById(R.id.corner_dynamic);
		YKCorner prefixCorner = (YKCorner) findViewById(R.id.corner_dynamic_prefix);
		TextDrawable tag = (TextDrawable) prefixCorner.getTag();
		tag.setText(uuid);
		// The drawable's text was changed directly rather than through the view, so postInvalidate
		// asks the view to redraw with the new text.
		prefixCorner.postInvalidate();
		corner.setCornerText(uuid);
	}
}
