/*
 * Supplies the ad SDK with the player state it asks for through IAdPlayerInterface, mostly as
 * fixed answers: muted, playing, audio and position report false or zero, and the action callbacks
 * do nothing. Only a few answers vary. Full-screen comes from the shared PlayerUtConfig. Speed,
 * surface and the definitionCode extension read the public fields, which the owner sets before and
 * while the adapter sits inside the ad context.
 */
package com.yunos.tv.player.media.model;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.youku.noveladsdk.playerad.interfaces.IAdPlayerInterface;
import com.yunos.tv.player.ut.PlayerUtConfig;

import java.util.Map;

public class AdPlayerAdapter implements IAdPlayerInterface {

	/**
	 * Public so the owner can update it; getPlayerSpeed returns it as is, so it stays 1.0 until
	 * changed.
	 */
	public double playerSpeed = 1.0;
	public int definitionCode = 0;
	public SurfaceView surfaceView = null;

	@Override
	public boolean isMuted() {
		return false;
	}

	@Override
	public boolean isFullscreen() {
		return PlayerUtConfig.getInstance().fullScreen;
	}

	@Override
	public int getCurrentPosition() {
		return 0;
	}

	@Override
	public int getCurrentVideoRealPts() {
		return 0;
	}

	@Override
	public boolean isPlaying() {
		return false;
	}

	@Override
	public boolean isPlayingAudio() {
		return false;
	}

	@Override
	public void skipAllAd() {
	}

	@Override
	public void skipCurrentAd() {
	}

	@Override
	public void onClickBackButton() {
	}

	@Override
	public void onClickSwitchButton(boolean isVideoFullScreen) {
	}

	@Override
	public void onMultiScreenClicked() {
	}

	@Override
	public void enableVoice(boolean bEnable) {
	}

	@Override
	public View getVipView(Map<String, String> param) {
		return null;
	}

	@Override
	public void setAdLayerEnabled(int adType, boolean bEnable) {
	}

	@Override
	public Object getSurfaceView() {
		return surfaceView;
	}

	@Override
	public double getPlayerSpeed() {
		return playerSpeed;
	}

	@Override
	public boolean isScreenShotMode() {
		return false;
	}

	@Override
	public void onRequstReplacePlayView() {
		return;
	}

	@Override
	public java.lang.Object getExtendParam(String key) {
		// Only the exact key "definitionCode" yields a value, boxed as an Integer; a null, empty
		// or any other key gives null.
		if (!TextUtils.isEmpty(key) && key.equals("definitionCode"))
			return Integer.valueOf(definitionCode);
		else
			return null;
	}
}
