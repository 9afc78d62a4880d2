/*
 * Wraps the ad SDK's PlayerAdContext in a single per-process instance that forwards playback
 * lifecycle events to the ad layer: prepare, start, pause, resume, position, error and end. The
 * same instance also requests cast ads and sends cast monitoring. init or initEx must run first,
 * because each forwarding method checks playerAdContext and silently skips when it is null.
 * resetYkAdInfo clears that state again, but only for the video view registered through
 * setVideoView. Static helpers turn ad JSON into per-video log maps and report SDK errors with
 * time and version fields added.
 */
package com.yunos.tv.player.media.model;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.youku.noveladsdk.AdSdkInitializer;
import com.youku.noveladsdk.base.ut2.OttAdUtUtil;
import com.youku.noveladsdk.base.util.AdUtils;
import com.youku.noveladsdk.playerad.base.PlayerAdContext;
import com.youku.noveladsdk.playerad.casting.CastingManager;
import com.youku.noveladsdk.playerad.casting.ICastingAdListener;
import com.youku.noveladsdk.playerad.interfaces.OnAdEventListener;
import com.youku.noveladsdk.playerad.model.PlayerVideoInfo;
import com.youku.player.ad.CutPoint;
import com.youku.xadsdk.base.ut2.OttAdErrHandler;
import com.yunos.tv.player.OTTPlayer;
import com.yunos.tv.player.ad.ICastAdCompletionListener;
import com.yunos.tv.player.ad.ICastAdPlayListener;
import com.yunos.tv.player.ad.IYkAd;
import com.yunos.tv.player.ad.IYkAdListener;
import com.yunos.tv.player.ad.YkAdInfo;
import com.yunos.tv.player.config.CloudPlayerConfig;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.tools.CastUtils;
import com.yunos.tv.player.ut.PlayerUtConfig;
import com.yunos.tv.player.ut.vpm.VpmLogManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import noveladsdk.base.model.AdvInfo;
import noveladsdk.base.model.AdvItem;

public class YkAdManager implements IYkAd {

	private static final String TAG = "YkAdApi";

	/**
	 * Double-checked locking: the volatile field lets later calls skip the lock. The second null
	 * check inside the lock stops two threads that both saw null from each building an instance
	 * and initializing the SDK twice.
	 */
	public static YkAdManager getInstance() {
		if (instance == null) {
			synchronized (YkAdManager.class) {
				if (instance == null) {
					instance = new YkAdManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Runs once, from getInstance; the player's app context is cast to Application for the SDK
	 * initializer, so it must be one.
	 */
	private YkAdManager() {
		Application app = (Application) OTTPlayer.getInstance().appContext;
		AdSdkInitializer.getInstance().initialize(app);
	}

	/**
	 * Created by init or initEx and nulled by resetYkAdInfo; each forwarding method tests it
	 * before use.
	 */
	private PlayerAdContext playerAdContext;
	/**
	 * Video metadata filled by the setters below and passed to onDataPrepared; it is created and
	 * cleared together with playerAdContext.
	 */
	private PlayerVideoInfo playerVideoInfo;
	/**
	 * Marks which view owns the current ad state; resetYkAdInfo compares its referent with the
	 * caller's.
	 */
	private WeakReference<VideoViewImpl> videoViewRef;
	private static volatile YkAdManager instance = null;

	@Override
	public void init(Context context) {
		if (SLog.isEnable()) {
			SLog.i(TAG, "YkAdManager init");
		}
		// Each call replaces both the context and the video info, so layers, listeners and video
		// ids set on the earlier context are lost and must be set again.
		playerAdContext = new PlayerAdContext(OTTPlayer.getInstance().getContext(), new AdPlayerAdapter(), null);
		playerVideoInfo = new PlayerVideoInfo();
	}

	public void initEx(Context context, AdPlayerAdapter adapter) {
		if (SLog.isEnable()) {
			SLog.i(TAG, "YkAdManager initEx");
		}
		// Same as init but with the caller's adapter, so its speed, surface and definitionCode
		// fields reach the SDK.
		playerAdContext = new PlayerAdContext(OTTPlayer.getInstance().getContext(), adapter, null);
		playerVideoInfo = new PlayerVideoInfo();
	}
	
    public void setOnAdEventListener(OnAdEventListener listener) 
    {
    	if(playerAdContext != null)
    	{
    		SLog.i(TAG, "setOnAdEventListener listener="+listener);
    		// SDK exceptions are caught and logged so that setting a listener cannot throw to the
    		// caller.
    		try
    		{
    			playerAdContext.setOnAdEventListener(listener);
    		}
    		catch(Throwable e)
    		{
    			SLog.i(TAG, "setOnAdEventListener exception e="+e.getMessage());
    		}	
    	}
    	else
    	{
    		SLog.i(TAG, "setOnAdEventListener fail, mPlayerAdContext == null");
    	}
    }	
	
	@Override
	public void setPlayerView(FrameLayout playerView) {
		if (playerAdContext != null) {
			// The view is registered as layer 1 of the ad context; before init it is not attached,
			// and only the log line appears.
			playerAdContext.addLayerLayout(1, playerView);
		}

		if (SLog.isEnable()) {
			SLog.i(TAG, "setPlayerView");
		}

	}
	
	public void onVideoPreparedVod(String streamAdJson, ArrayList<CutPoint> originCutPointList, HashMap<String, Object> pl) {
		if (playerAdContext != null) {

			// VOD path: the stream ad JSON and the typed cut points go to the SDK, unlike
			// onVideoPrepared, which passes neither.
			playerAdContext.onDataPrepared(playerVideoInfo, streamAdJson, originCutPointList, null, pl);
			if (SLog.isEnable()) {
				SLog.i(TAG, "onVideoPreparedVod:" + playerVideoInfo + ",streamAdJson:" + streamAdJson);
				// A null cut-point list is logged as size 0.
				SLog.i(TAG, "onVideoPreparedVod: originCutPointList size:" + ((originCutPointList == null) ? "0" : originCutPointList.size()));
			}
		}
	}

	public void setBFPlayTypeList(Map<String, String> list) {
		if (playerVideoInfo != null) {
			try {
				playerVideoInfo.setBFPlayTypeList(list);
				if (SLog.isEnable()) {
					SLog.i(TAG, "setBFPlayTypeList:" + list);
				}
			} catch (Throwable e) {
				SLog.e(TAG, "setBFPlayTypeList:" + e.getMessage());
			}
		}
	}
	
	public void setInventoryAdInfo(String adInfo) {
		if (playerVideoInfo != null) {
			playerVideoInfo.setInventoryAdInfo(adInfo);
			if(SLog.isEnable()) {
				SLog.i(TAG, "setInventoryAdInfo:" + adInfo);
			}
		}
	}
	
	public void setVideoId(String vid) {
		if(playerVideoInfo != null) {
			playerVideoInfo.setVideoId(vid);
		}
	}
	
	public void setSessionId(String session) {
		if(playerVideoInfo != null) {
			try {
				playerVideoInfo.setSessionId(session);
			} catch (Throwable e) {
				if(SLog.isEnable()) {
					SLog.w(TAG, "playerVideoInfo setSessionId exception :" + e.getMessage());
				}
			}
		}
	}
	
	@Override
	public void onVideoPrepared(String streamAdJson, ArrayList<String> originCutPointList, HashMap<String, Object> pl) {
		if (playerAdContext != null) {
			if (pl != null && playerVideoInfo != null) {
				// The vid entry overwrites the video id; a missing key sets it to null, and a
				// non-String value throws ClassCastException.
				String newVid = (String) pl.get("vid");
				playerVideoInfo.setVideoId(newVid);
			}

			// Here streamAdJson is only logged; the SDK receives just the video info and the
			// params map.
			playerAdContext.onDataPrepared(playerVideoInfo, null, null, null, pl);
			if (SLog.isEnable()) {
				SLog.i(TAG, "playerVideoInfo:" + playerVideoInfo + ",streamAdJson:" + streamAdJson);
			}
		}
	}

	@Override
	public void onPreparing() {
		if (playerAdContext != null) {
			playerAdContext.onPreparing();
			if (SLog.isEnable()) {
				SLog.i(TAG, "onPreparing");
			}
		}
	}

	@Override
	public void onRealVideoStart() {
		if (playerAdContext != null) {
			playerAdContext.onRealVideoStart();
			if (SLog.isEnable()) {
				SLog.i(TAG, "onRealVideoStart");
			}
		}
	}

	@Override
	public void onRealVideoEnd() {
		if (playerAdContext != null) {
			playerAdContext.onRealVideoEnd();
			if (SLog.isEnable()) {
				SLog.i(TAG, "onRealVideoEnd");
			}
		}

	}

	@Override
	public void onCurrentPositionChanged(int position) {
		if (playerAdContext != null) {
			// Position logging needs both debug mode and the cloud config flag, not just SLog
			// being enabled.
			if (OTTPlayer.getInstance().isDebug() && CloudPlayerConfig.getInstance().checkPrintPos()) {
				SLog.i(TAG, "onCurrentPositionChanged : " + position);
			}
			playerAdContext.onVideoPositionChange(position);
		}
	}

	@Override
	public void onCountUpdate(int countTime, int updateType) {
		if (playerAdContext != null) {
			playerAdContext.onCountUpdate(countTime, updateType);
			if (SLog.isEnable()) {
				SLog.i(TAG, "onCountUpdate remain:" + countTime + ",skipTime:" + updateType);
			}
		}
	}

	@Override
	public void onRealVideoPause() {
		if (playerAdContext != null) {
			playerAdContext.onRealVideoPause();
			if (SLog.isEnable()) {
				SLog.i(TAG, "onRealVideoPause");
			}
		}
	}

	@Override
	public void onRealVideoResume() {
		if (playerAdContext != null) {
			playerAdContext.onRealVideoResume();
			if (SLog.isEnable()) {
				SLog.i(TAG, "onRealVideoResume");
			}
		}
	}

	@Override
	public void onPlayerSizeChanged(boolean isFullScreen) {

	}

	@Override
	public void onPlayerStateChanged(String state, Object data) {

	}

	@Override
	public void onVideoChanged() {
		if (playerAdContext != null) {
			playerAdContext.onVideoChanged();
			if (SLog.isEnable()) {
				SLog.i(TAG, "onVideoChanged");
			}
		}
	}

	@Override
	public void onRealVideoReplay() {
		if (playerAdContext != null) {
			playerAdContext.onRealVideoReplay();
		}
	}

	@Override
	public void onRealVideoError(int errorCode, String msg) {
		if (playerAdContext != null) {
			playerAdContext.onVideoError(errorCode, msg);
			if (SLog.isEnable()) {
				SLog.i(TAG, "onRealVideoError errorCode:" + errorCode + ",err:" + msg);
			}
		}
	}
	
    @Override
    public void onMultiScreenStart()
    {
    	if(playerAdContext != null)
    	{
    		playerAdContext.onMultiScreenStart();
    		if(SLog.isEnable())
    		{
    			SLog.i(TAG, "onMultiScreenStart");
    		}
    	}
    }	

	@Override
	public void onSpeedChange() {
		if (playerAdContext != null) {
			playerAdContext.onSpeedChange();
		}
	}

	@Override
	public void onVideoQualityChange() {
		if (playerAdContext != null) {
			playerAdContext.onVideoQualityChange();
		}

	}

	@Override
	public void onScreenShotVideoAndGif() {
		if (playerAdContext != null) {
			playerAdContext.onScreenShotVideoAndGif();
		}

	}

	/**
	 * Fixed defaults: these query and action methods report nothing playing, speed 0 and no
	 * surface, and do nothing when called.
	 */
	@Override
	public boolean isMuted() {
		return false;
	}

	@Override
	public boolean isFullscreen() {
		return false;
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
	public void setAdLayerEnabled(int adType, boolean b) {

	}

	@Override
	public Object getSurfaceView() {
		return null;
	}

	@Override
	public double getPlayerSpeed() {
		return 0;
	}

	@Override
	public boolean isScreenShotMode() {
		return false;
	}

	@Override
	public void onRequstReplacePlayView() {

	}

	@Override
	public void requestAd(String aid, final IYkAdListener listener) {
		// A null listener drops the result, and a success with null advInfo calls neither
		// onYkAdSuc nor onYkAdFail.
		CastingManager.getInstance().getAd(aid, new ICastingAdListener() {

			@Override
			public void onAdGetSucceed(AdvInfo advInfo) {
				if (null != listener && null != advInfo) {
					// The ad is serialized with fastjson, and the listener receives both the raw
					// JSON and the YkAdInfo converted from it.
					String ad = JSON.toJSONString(advInfo);
					if (SLog.isEnable()) {
						SLog.i(TAG, "onAdGetSucceed advStr:" + ad);
					}
					YkAdInfo info = CastUtils.toYkAdInfo(advInfo, ad);
					listener.onYkAdSuc(ad, info);
				}
			}

			@Override
			public void onAdGetFailed() {
				if (null != listener) {
					if (SLog.isEnable()) {
						SLog.i(TAG, "onAdGetFailed");
					}
					listener.onYkAdFail();
				}
			}
		});
	}

	@Override
	public void setExtraInfo(Bundle extraInfo) {
		// closeAd=true closes ad type 7 on the current context; the adData branch below runs
		// separately, so one bundle can trigger both.
		if (extraInfo != null && extraInfo.getBoolean("closeAd") && playerAdContext != null) {
			if (SLog.isEnable()) {
				SLog.i(TAG, "closeAd");
			}
			playerAdContext.closeAd(7);
		}

		if (extraInfo != null && extraInfo.getBoolean("adData")) {
			String advInfoStr = extraInfo.getString("advInfo");
			// A missing or empty advInfo string leaves adInfo null, and sendMonitor still runs
			// with it.
			AdvInfo adInfo = null;
			if (!TextUtils.isEmpty(advInfoStr)) {
				adInfo = JSON.parseObject(advInfoStr, AdvInfo.class);
			}
			// Removing these keys changes the caller's bundle itself, not a copy.
			extraInfo.remove("adData");
			extraInfo.remove("advInfo");
			// the remaining entries are passed on as monitor parameters
			Map<String, String> info = new HashMap<String, String>();
			for (String key : extraInfo.keySet()) {
				// Each remaining value must be a String or null, or the cast throws.
				info.put(key, (String) extraInfo.get(key));
			}

			SLog.i(TAG, "cast ad sendMonitor info:" + info.toString());
			CastingManager.getInstance().sendMonitor(adInfo, info);
		}
	}

	@Override
	public Bundle getExtraInfo(Bundle extraInfo) {
		return null;
	}

	/**
	 * Parses the ad JSON and adds one property map per non-null BFVAL item to logList, keyed by
	 * the item's video id and tagged with source=from. A duplicate video id overwrites the earlier
	 * entry. A null logList or empty ad returns logList unchanged. Any exception is logged, and
	 * entries already added stay in place.
	 */
	public static Map<String, Map<String, String>> getYkAdLogs(Map<String, Map<String, String>> logList, String ad, String from) {
		try {
			if (logList != null && !TextUtils.isEmpty(ad)) {
				if (OTTPlayer.getInstance().isDebug()) {
					com.yunos.tv.player.tools.PlayerToolLog.log(TAG, "getYKAdLog ad:" + ad);
				}
				AdvInfo advInfo = AdUtils.parseAd(ad);
				if (advInfo != null) {
					SLog.i(TAG, "getYKAdLog advInfo ok");
					if (advInfo.BFVAL != null) {
						SLog.i(TAG, "getYKAdLog BFVAL size=" + advInfo.BFVAL.size());
						for (AdvItem advItem : advInfo.BFVAL) {
							Map<String, String> map = new HashMap<String, String>();
							if (advItem != null) {
								OttAdUtUtil.addAdvItemProp(map, advItem);
								if (OTTPlayer.getInstance().isDebug()) {
									SLog.i(TAG, "getYKAdLog vid=" + advItem.getVideoId() + " adinfo=" + map);
								}
								map.put("source", from);
								logList.put(advItem.getVideoId(), map);
							}
						}
					} else {
						SLog.i(TAG, "getYKAdLog BFVAL == null");
					}
				} else {
					SLog.i(TAG, "getYKAdLog advInfo == null");
				}
			}
		} catch (Throwable e) {
			SLog.e(TAG, "getYKAdLog ykad exception e=" + e.getMessage());
		}

		return logList;
	}

	/**
	 * Held until resetCastAdListener; notifyCastAdPlay and onCastAdCompletion forward to them only
	 * when they are set.
	 */
	private ICastAdPlayListener castAdPlayListener;
	private ICastAdCompletionListener castAdCompletionListener;

	/**
	 * False before init or after a reset, since there is no context to ask.
	 */
	public boolean isAdShowing(int adType) {
		if (playerAdContext != null) {
			return playerAdContext.isShowing(adType);
		}
		return false;
	}

	@Override
	public void registerCastAdPlayListener(ICastAdPlayListener listener) {
		castAdPlayListener = listener;
	}

	@Override
	public void onCastAdCompletion(Bundle extraInfo) {
		// Forwards to the listener from setCastAdCompletionListener, not to the one given to
		// registerCastAdPlayListener.
		if (castAdCompletionListener != null) {
			castAdCompletionListener.onCastAdCompletion(extraInfo);
		}
	}

	public void notifyCastAdPlay(YkAdInfo ykAdInfo, String ad) {
		if (castAdPlayListener != null) {
			castAdPlayListener.onCastAdPlay(ykAdInfo, ad);
		}

	}

	public void setCastAdCompletionListener(ICastAdCompletionListener castAdCompletionListener) {
		this.castAdCompletionListener = castAdCompletionListener;
	}
	
	public void onScreenModeChanged() 
	{
		if (OTTPlayer.getInstance().isDebug())
		{
			SLog.i(TAG, " onScreenModeChanged mPlayerAdContext=" + playerAdContext);
		}
		
		if(playerAdContext != null)
		{
			try
			{
				// Failures are caught, and the warning is logged only in debug mode.
				playerAdContext.onScreenModeChanged();
				
				if (SLog.isEnable()) {
					SLog.i(TAG, "onScreenModeChanged");
				}
			}
			catch (Throwable e)
			{
				if (OTTPlayer.getInstance().isDebug())
					SLog.w(TAG, " onScreenModeChanged exception ", e);
			}
		}
	}

	/**
	 * Returns the ad context's result for the key; before init, or when the SDK throws, it returns
	 * false.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) 
	{
		if (playerAdContext != null) 
		{
			if (SLog.isEnable())
				SLog.i(TAG, "dispatchKeyEvent event=" + event.getKeyCode());
							 
			try
			{			
				boolean rst = playerAdContext.dispatchKeyEvent(event);
				
				if (SLog.isEnable())
					SLog.i(TAG, "dispatchKeyEvent mPlayerAdContext rst="+ rst);

				return rst;
			}
			catch(Throwable e)
			{
				if(SLog.isEnable())
					SLog.w(TAG, " dispatchKeyEvent exception ", e);
			}
		}
		
		return false;
	}
	
	public void setVideoView(WeakReference<VideoViewImpl> videoView) {
		videoViewRef = videoView;
	}

	public void resetYkAdInfo(WeakReference<VideoViewImpl> videoView) {
		SLog.w(TAG, "resetYKAdInfo, mVideoView:" + videoViewRef + ",videoView:" + videoView);
		// only reset when the request comes from the view that owns the current ad state
		if (videoViewRef != null && videoView != null && videoViewRef.get() == videoView.get()) {
			// With both fields cleared, each forwarding method does nothing until init or initEx
			// runs again; the listener is detached first, so the old context no longer has a
			// listener to call.
			playerVideoInfo = null;
			if (playerAdContext != null) {
				playerAdContext.setOnAdEventListener(null);
			}
			playerAdContext = null;
			videoViewRef = null;
		}
	}
	
	public void resetCastAdListener() {
		castAdPlayListener = null;
		castAdCompletionListener = null;
		SLog.w(TAG, "resetCastAdListener");
	}
	
	public void closeAd(int adType) 
	{
    	if(playerAdContext != null)
    	{
    		SLog.i(TAG, "close ad type="+ adType);
    		// Does nothing before init; the type is passed to the SDK unchanged.
    		playerAdContext.closeAd(adType);
    	}
	}
	
	public void setDisplayAllow(int adType, boolean allow)
	{
    	if(playerAdContext != null)
    	{
    		SLog.i(TAG, "setDisplayAllow type="+ adType +" allow="+allow);
    		playerAdContext.setDisplayAllow(adType, allow);
    	}
	}
	
	public static void putAdTimeLineType(Map<String, String> source, Map<String, String> dest) 
	{
		if (source != null && dest != null) 
		{
			// Copies the value even when it is null in source; other entries are left alone.
			dest.put("adTimeLineType", source.get("adTimeLineType"));
		}
	}
	
	/**
	 * Adds a timestamp and the app and plugin-container versions to the report in place, then
	 * hands it to the SDK error handler. A null report is still forwarded, with an empty error
	 * code.
	 */
	public static void notifyAdSdkError(Map<String, String> report, int action) {
		if (report != null) {
			report.put("timestamp", String.valueOf(System.currentTimeMillis()));
			report.put("appVer", PlayerUtConfig.getInstance().appVersion);
			report.put("sdkVer", VpmLogManager.getInstance().getPluginContainerVersion());
		}
		
		SLog.i(TAG, "notifyAdSdkError report="+report+" type="+action);
		
		// Empty when the report or its errorCode entry is missing, so the handler always gets a
		// non-null code.
		String errCode = (report == null || report.get("errorCode") == null) ? "" : report.get("errorCode");
		
		try 
		{
			// Handler failures are logged rather than thrown, so error reporting cannot break the
			// caller.
			OttAdErrHandler.onAdPlayerErr(action, errCode, report);
		}
		catch (Throwable e)
		{
			SLog.i(TAG, "onAdPlayerErr exception e="+e.getMessage());
		}
	}
}
