/*
 * Launcher screen for the resource demos. onCreate inflates a set of buttons and gives each one a
 * 1.1 scale through FocusRender. onButtonClick matches a clicked view's id against those buttons
 * and either starts a sample activity, shows a toast, or calls initResource1 on ResourceModel.
 * mRootView holds the root focus layout and receives each lifecycle event after the superclass has
 * handled it.
 */
package com.youku.tv.resource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.style.StyleProviderProxy;
import com.youku.tv.resource.R;
import com.youku.tv.resource.config.ResourceModel;

public class DemoActivity_ extends AgilePluginActivity {
	public static final String TAG = "DemoActivity";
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
		setContentView(R.layout.activity_demo);
		mRootView = (FocusRootLayout) findViewById(R.id.rootview);
		// The returned proxy is not kept; only the call itself is made.
		StyleProviderProxy.getGlobalProxy();
		initButton(findViewById(R.id.button_btn));
		initButton(findViewById(R.id.button_mask));
		initButton(findViewById(R.id.button_corner));
		initButton(findViewById(R.id.button_tag));
		initButton(findViewById(R.id.button_toast));
		initButton(findViewById(R.id.button_dialog));

		initButton(findViewById(R.id.button_no_support));
		initButton(findViewById(R.id.button_no_trial_end));
		initButton(findViewById(R.id.button_no_video));

		initButton(findViewById(R.id.button_drawable));
		initButton(findViewById(R.id.button_string));
		initButton(findViewById(R.id.button_resource));
	}

	/**
	 * Each button gets its own FocusParams with a scale of 1.1 on both axes; for example, a 200 px
	 * wide button is scaled to 220 px.
	 */
	private void initButton(View button) {
		FocusParams params = new FocusParams();
		params.getScaleParam().setScale(1.1f, 1.1f);
		FocusRender.setFocusParams(button, params);
	}

	/**
	 * Tests the view id against each button in turn; the first match wins, and an id that matches
	 * none does nothing.
	 */
	public void onButtonClick(View view) {
		if (view.getId() == R.id.button_btn) {
			startActivity(new Intent(DemoActivity_.this, ButtonActivity_.class));
		} else if (view.getId() == R.id.button_mask) {
			startActivity(new Intent(DemoActivity_.this, MaskActivity_.class));
		} else if (view.getId() == R.id.button_corner) {
			startActivity(new Intent(DemoActivity_.this, CornerActivity_.class));
		} else if (view.getId() == R.id.button_tag) {
			startActivity(new Intent(DemoActivity_.this, TagActivity_.class));
		} else if (view.getId() == R.id.button_toast) {
			startActivity(new Intent(DemoActivity_.this, ToastActivity_.class));
		} else if (view.getId() == R.id.button_dialog) {
			startActivity(new Intent(DemoActivity_.this, DialogActivity_.class));
		} else if (view.getId() == R.id.button_no_support) {
			// Shows a short toast with an empty message.
			Toast.makeText(DemoActivity_.this, "", Toast.LENGTH_SHORT).show();
		} else if (view.getId() == R.id.button_drawable) {
			// The drawable and string buttons open the same ResourceActivity_ and differ only in
			// the "type" extra, "icon" or "string".
			Intent intent = new Intent(DemoActivity_.this, ResourceActivity_.class);
			intent.putExtra("type", "icon");
			startActivity(intent);
		} else if (view.getId() == R.id.button_string) {
			Intent intent = new Intent(DemoActivity_.this, ResourceActivity_.class);
			intent.putExtra("type", "string");
			startActivity(intent);
		} else if (view.getId() == R.id.button_resource) {
			// Stays on this screen and only calls initResource1 on the instance returned by
			// ResourceModel.get().
			ResourceModel.get().initResource1();
		} else if (view.getId() == R.id.button_no_video) {
			// button_no_video opens PlayLoadingActivity_, and button_no_trial_end below opens
			// ThemeTestActivity_.
			startActivity(new Intent(DemoActivity_.this,PlayLoadingActivity_.class));
		} else if (view.getId() == R.id.button_no_trial_end) {
			startActivity(new Intent(DemoActivity_.this, ThemeTestActivity_.class));
		}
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
