/*
 * Full-screen playback controller that maps remote keys to player controls and shows a menu hint.
 * While an ad plays it swallows every key. Up while playing, and down and menu at any time, hide
 * the controls and are consumed; other keys go to the base dispatch. show() makes the menu arrow
 * visible and, after showMenuTip(true), also shows a partly highlighted tip string.
 */
package com.youku.tv.playfull.video;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.video.VideoMediaController;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class FullMediaController extends VideoMediaController{
	
	public static final String TAG = "FullMediaController";
	
	public RaptorContext mRaptorContext;

	public boolean isShowMenuTip = false;
	
	public FullMediaController(BaseActivity activity, RaptorContext raptorContext) {
		super(activity);
		
		mRaptorContext = raptorContext;
	}

	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		if(getVideoView()!=null){
			if(getVideoView().isAdPlaying()){
				//广告时不可控制
				return true;
			}
		}
		final boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;
		final boolean isUp = event.getAction() == KeyEvent.ACTION_UP;
		
		int keyCode = event.getKeyCode();
		if(getVideoView()!=null){
			if(getVideoView().isPlaying()){
				// Up is claimed only while playing; when paused it falls through the checks below
				// to dispatchKeyEvent.
				if (keyCode == KeyEvent.KEYCODE_DPAD_UP&&isDown) {
						showMenuFloat();
						return true;
				}
			}
		}

		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
				|| keyCode == KeyEvent.KEYCODE_MENU) {

				// Both down and up of these keys are consumed, so the base dispatch never sees
				// them.
				if (isDown) {
					showMenuFloat();
				}
				return true;
		} else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
				&& isUp) {
			hideMenuFloat();
		}
		return dispatchKeyEvent(event);
	}
	
	private void showMenuFloat() {
		hide(false, true);
	}
	
	private void hideMenuFloat() {
	}

	public void showMenuTip(boolean show){
		isShowMenuTip = show;
	}

	@Override
	public void show() {
		super.show();
		if (DebugConfig.DEBUG) {
			LogProviderAsmProxy.d(TAG, "Mediacontroll show");
		}
		setArrowMenuVisible(View.VISIBLE);
		showMenuMoreSettingTip(isShowMenuTip);
		if(isShowMenuTip){
			String menuTip = ResourceKit.getGlobalInstance().getString(2131623978);
			SpannableString spanString = new SpannableString(menuTip);
			// Characters 1 to 5 are coloured white, since the end index 6 is exclusive; the tip
			// string must be at least six characters long or setSpan throws.
			spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvDanmuMenuTip.setText(spanString);
		}
	}
}
