/*
 * Adapts an OTTVideoView to the IAdMediaPlayer contract so the ad SDK can query playback state and
 * request parameters, and relays player events back to an SDK-supplied listener. Query methods
 * read the wrapped view directly, and two private helpers turn the view's ad-request JSON into a
 * VideoInfo and a "de" string. Events enter through the listener returned by getAdPlayerListener,
 * which logs each one, forwards it to the listener given to setPlayerListener, and swallows any
 * exception. Several events are forwarded only while isNotPoliticsSensitive() is true; until
 * setPlayerListener is called, every event is dropped and dispatchKeyEvent reports false.
 */
package com.yunos.tv.player.ad;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.google.a.a.a.a.a.a_2;
import com.youdo.ad.api.IAdMediaPlayer;
import com.youdo.ad.event.IAdPlayerListener;
import com.youdo.ad.model.PointOffset;
import com.youdo.ad.model.VideoInfo;
import com.youdo.ad.util.Utils;
import com.yunos.tv.common.common.ShareStringBuilder;
import com.yunos.tv.player.OTTPlayer;
import com.yunos.tv.player.config.CostConfig;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.media.view.OTTVideoView;
import com.yunos.tv.player.top.TopJsonHelper;

import java.util.List;
import java.util.Map;

/**
 * Holds no playback logic of its own: every answer comes from mVideoView or from fixed values, and
 * every outgoing event passes through mInternalAdPlayerListener.
 */
public class AdMediaPlayer implements IAdMediaPlayer {

    /**
     * SDK-side listener set by setPlayerListener; it may be null, and every forwarding method
     * checks for that before calling it.
     */
    private IAdPlayerListener mAdPlayerListerner;
    /**
     * Assigned once in the constructor and never replaced; most query methods dereference it
     * without a null check, while isFloatScreen, getAdParamsDe and isNotPoliticsSensitive fall
     * back when it is null.
     */
    private OTTVideoView mVideoView;

    private static final String TAG = "AdMediaPlayer";

    public AdMediaPlayer(OTTVideoView videoView) {
        this.mVideoView = videoView;
    }

    /*
     * 设置ADSDK的播放监听
     */
    @Override
    public void setPlayerListener(IAdPlayerListener playerListener) {
        // Replaces any earlier listener, so events sent after this call go only to the newest one;
        // passing null stops forwarding.
        mAdPlayerListerner = playerListener;

        // A fresh Exception is created only to capture the caller's stack for the trace log, which
        // shows who registered the listener.
        if (OTTPlayer.getInstance().isTraceLogEnabled()) {
            SLog.i(TAG, "setPlayerListener : " + SLog.getStackTraceString(new Exception()));
        }

    }

    /*
     * 获取策略参数stoken
     * @return stoken
     */
    @Override
    public String getStoken() {
        return OTTPlayer.getInstance().getStoken();
    }

    /*
     * 获取ADSDK需要的播放器的版本信息
     * @return playerVersion
     * 当前播放器版本信息
     */
    @Override
    public String getPlayerVersion() {
        return "11.7.3.7";
    }

    /*
     * 播放器状态，是半屏还是全屏
     * @return boolean
     * true 表示 全屏
     */
    @Override
    public boolean isFullScreen() {
        return mVideoView.isFullScreen();
    }

    /*
     * 控制条栏状态
     * @return boolean
     */
    @Override
    public boolean isControllerBarVisible() {
        return false;
    }

    /*
     * 获取播放器接口所能取到的时间
     * @return int
     */
    @Override
    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    /*
     * 视频是否已经播放
     * @return boolean
     */
    @Override
    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    /*
     * 视频是否已经准备 true为已经准备
     * @return boolean
     */
    @Override
    public boolean isPrepared() {
        return mVideoView.isPrepared();
    }

    /*
     * 视频是否正在准备
     * @return boolean
     */
    @Override
    public boolean isPreparing() {
        // Preparing is derived by comparing the view's current state code to the constant 1, not
        // from a dedicated query.
        return (mVideoView.getCurrentState() == 1);
    }

    /*
     * 视频是否是缓冲
     * @return boolean
     */
    @Override
    public boolean isLoading() {
        // Loading is likewise a direct comparison of the state code, here to 6.
        return (mVideoView.getCurrentState() == 6);
    }

    /*
     * 视频是否真实起播
     * @return boolean
     */
    @Override
    public boolean isRealVideoStarted() {
        // Real start is reported only when the view's playing type equals 3; any other type gives
        // false.
        return mVideoView.getPlayingType() == 3;
    }

    /*
     * 播放器是否已经释放
     * @return boolean
     */
    @Override
    public boolean isReleased() {
        return mVideoView.isReleased();
    }

    /*
     * 获取视频的长度
     * @return long
     */
    @Override
    public long getDuration() {
        return mVideoView.getDuration();
    }

    /*
     * 获取播放器里面给ADSDK的所有视频信息
     * @return VideoInfo
     */
    @Override
    public VideoInfo getVideoInfo() {
        // Returns null when the view has no ad-request parameters or when conversion throws, so
        // callers must handle a null VideoInfo.
        return convertVideoInfo(mVideoView.getAdReqParams());
    }

    /*
     * 获取视频清晰度
     * @return int
     */
    @Override
    public int getVideoQuality() {
        // Shifts the view's definition index up by one, so a current definition of 0 is reported
        // to the SDK as 1.
        return mVideoView.getCurrentDefinition() + 1;
    }

    /*
     * 是否是会员
     * @return boolean
     */
    @Override
    public boolean isVip() {
        return false;
    }

    /*
     * 播放器也没有这个参数暂时是设置为空的
     * @return String
     */
    @Override
    public String getUk() {
        return null;
    }

    /*
     * 给ADSDK提供de参数
     * @return String
     */
    @Override
    public String getDE(int adsite) {
        // Delegates to getAdParamsDe, which yields null when no "de" data is present or parsing
        // fails.
        return getAdParamsDe(adsite);
    }

    /*
     * 给ADSDK获取参数Map
     * @return Map
     */
    @Override
    public Map<String, String> getAdParamsMap(int adSite) {
        return null;
    }

    /*
     * 获取视频大屏/小屏信息
     * @return boolean
     * true是小屏模式
     */
    @Override
    public boolean isFloatScreen() {
        // Unlike the other state queries, this one tolerates a null view and then reports false.
        return null != mVideoView ? mVideoView.isVideoFloat() : false;
    }

    /**
     * Builds the JSON string handed to the SDK as "de", always adding a "siteTypes" entry derived
     * from adSite. Two shapes of the "de" field are handled: an object, from which only
     * "systemInfo" is copied into a hand-built string, or a plain string, which is parsed and
     * extended. Any exception is logged and leaves the result null.
     */
    private String getAdParamsDe(int adSite) {
        String result = null;
        if (null != mVideoView) {
            JSONObject adReqParams = mVideoView.getAdReqParams();
            if (null != adReqParams) {
            	try {
            		// A null here means "de" did not come back as an object, which sends control
            		// to the string branch below.
            		JSONObject de = adReqParams.getJSONObject("de");
            		if (null != de) {
            			ShareStringBuilder strBuilder = ShareStringBuilder.getStringBuilder();
            			// The string is written by hand, so keys and quoting must be kept
            			// balanced; the result has the form
            			// {"siteTypes":"<types>","systemInfo":"<escaped info>"}.
            			strBuilder.append("{\"").append("siteTypes").append("\":\"")
            			.append(Utils.getSiteTypesByAdType(adSite)).append("\",");
            			
            			// systemInfo is itself JSON text, so its quotes must be escaped before it
            			// is placed inside a quoted value, or the outer JSON would break.
            			String s = de.getString("systemInfo");
            			// Escaping runs only when the text is non-empty and holds no
            			// already-escaped quote, which avoids escaping twice; for example {"a":1}
            			// becomes {\"a\":1}, while text already containing \" is left as it is.
            			if (!TextUtils.isEmpty(s) && !s.contains("\\\"")) {
            			    s = s.replace("\"", "\\\"");
            			}
            			strBuilder.append("\"").append("systemInfo").append("\":");
            			strBuilder.append("\"").append(s).append("\"}");
            			result = strBuilder.toString();
            			if (OTTPlayer.getInstance().isDebugLogEnabled()) {
            				SLog.i(TAG, "de = " + result);
            			}
            			
            		} else {
            			// Fallback when "de" is stored as a JSON string; an empty or missing
            			// string leaves the result null.
            			String deStr = adReqParams.getString("de");
            			if (!TextUtils.isEmpty(deStr)) {
            				// The parsed parameters keep their existing keys, and putting
            				// "siteTypes" adds it or overwrites a value already there.
            				TopJsonHelper.JsonParams jsonObject = new TopJsonHelper.JsonParams(deStr);
            				jsonObject.put("siteTypes", Utils.getSiteTypesByAdType(adSite));
            				if (OTTPlayer.getInstance().isDebugLogEnabled()) {
            					SLog.i(TAG, "de = " + jsonObject.toString());
            				}
            				result = jsonObject.toString();
            			}
            		}
            	} catch (Exception e) {
            		// The exception is only logged; the method still returns normally with a null
            		// result.
            		if (SLog.isEnable()) {
            			SLog.w(TAG, "getAdParamsDe exception ", e);
            		}
            	}
            }
        }
        return result;
    }

    /**
     * Maps the short keys of the ad-request JSON onto VideoInfo fields: "v" to vid, "vl" to
     * duration, "ti" to title and so on. Any exception during mapping returns null instead of a
     * partial object.
     */
    private VideoInfo convertVideoInfo(JSONObject adreqinfo) {
        if (null == adreqinfo || null == adreqinfo) {
            return null;
        }
        try {
            VideoInfo info = new VideoInfo();

            // fastjson's getIntValue yields 0 for a missing key, so numeric fields such as vid
            // come out as "0" rather than null when absent.
            info.vid = String.valueOf(adreqinfo.getIntValue("v"));
            info.title = adreqinfo.getString("ti");

            info.duration = String.valueOf(adreqinfo.getIntValue("vl"));
            info.ct = adreqinfo.getString("ct");

            info.cs = adreqinfo.getString("cs");
            info.d = adreqinfo.getString("d");
            info.paid = String.valueOf(adreqinfo.getIntValue("paid"));
            info.s = String.valueOf(adreqinfo.getIntValue("s"));

            info.sid = adreqinfo.getString("sid");
            // td and lid are fixed values here and are not read from the request JSON.
            info.td = "0";
            info.k = adreqinfo.getString("k");

            info.u = String.valueOf(adreqinfo.getIntValue("u"));
            info.vr = String.valueOf(adreqinfo.getIntValue("vr"));
            info.isvert = String.valueOf(adreqinfo.getIntValue("isvert"));
            info.lid = "";
            // String fields read with getString stay null when the key is missing, unlike the
            // numeric fields above.
            info.uk = adreqinfo.getString("uk");
            info.vip = String.valueOf(adreqinfo.getIntValue("vip"));

            info.ptoken = adreqinfo.getString("ptoken");
            info.stoken = adreqinfo.getString("stoken");
            info.atoken = adreqinfo.getString("atoken");
            info.clientid = adreqinfo.getString("client_id");

            info.vit = adreqinfo.getString("vit");
            info.site = adreqinfo.getString("site");

            info.adExt = adreqinfo.getString("adext");
            // Without braces, only the single log call below is governed by this check.
            if (SLog.isEnable())
                SLog.i(TAG, "adExt=" + info.adExt);
            return info;
        } catch (Exception e) {
            a_2.a(e);
        }
        return null;

    }

    /**
     * Listener handed to the player via getAdPlayerListener. Each callback logs when debug logging
     * is on, forwards to mAdPlayerListerner if set, and catches every Exception, so a failure in
     * the SDK listener never reaches the player's calling code.
     */
    private IAdPlayerListener mInternalAdPlayerListener = new IAdPlayerListener() {

        @Override
        public void onAdBegin(int adSiteType, int playpos) {
            try {
                if (OTTPlayer.getInstance().isTraceLogEnabled()) {
                    // At trace level the call stack is logged as well; otherwise, with only debug
                    // logging on, just the arguments are logged.
                    SLog.i(TAG, "onAdBegin adType=" + adSiteType + " index=" + playpos + " path = " + SLog.getStackTraceString(new Exception()));
                } else if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onAdBegin adType=" + adSiteType + " index=" + playpos);
                }
                // Ad begin, count and end events are forwarded whatever isNotPoliticsSensitive
                // returns.
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onAdBegin(adSiteType, playpos);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onAdBegin Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onAdCountUpdate(int i) {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onAdCountUpdate i=" + i);
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onAdCountUpdate(i);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onAdCountUpdate Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onAdEnd(int adSite, int playpos) {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onAdEnd adType=" + adSite + " index=" + playpos);
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onAdEnd(adSite, playpos);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onAdEnd Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onCurrentPositionChanged(int i) {
            try {
                // The sensitivity check runs before logging so the logged value matches the one
                // that decides forwarding; the same pattern appears in the loading, start, pause
                // and video-info callbacks.
                boolean bsNotSensit = isNotPoliticsSensitive();
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onCurrentPositionChanged i= " + i + " isNotPoliticsSensitive = " + bsNotSensit + ", AdPlayerListerner = "
                            + (null != mAdPlayerListerner));
                }
                // Both conditions must hold: a listener is present and isNotPoliticsSensitive() is
                // true; otherwise the position update is dropped silently.
                if ((null != mAdPlayerListerner) && bsNotSensit) {
                    mAdPlayerListerner.onCurrentPositionChanged(i);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onCurrentPositionChanged Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onComplete() {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onComplete ");
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onComplete();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onComplete Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onError(int i, String s) {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onError i=" + i + ", s=" + s);
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onError(i, s);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onError Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onLoaded() {
            try {
                boolean bsNotSensit = isNotPoliticsSensitive();
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onLoaded  isNotPoliticsSensitive = " + bsNotSensit);
                }
                if ((null != mAdPlayerListerner) && bsNotSensit) {
                	// Times only the SDK's onLoaded handler; the cost is logged only when
                	// CostConfig.shouldLogCost accepts it.
                	long start = System.currentTimeMillis();
                    mAdPlayerListerner.onLoaded();
                    long cost = (System.currentTimeMillis() - start);
                    if(CostConfig.shouldLogCost(cost)){
                		SLog.i(TAG, "mAdPlayerListerner.onLoaded() adsdk calc cost=" + cost);
                    }
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onLoaded Exception " + e);
                    a_2.a(e);
                }
            }

        }

        @Override
        public void onLoading() {
            try {
                boolean bsNotSensit = isNotPoliticsSensitive();
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onLoading  isNotPoliticsSensitive = " + bsNotSensit);
                }
                if ((null != mAdPlayerListerner) && bsNotSensit) {
                    mAdPlayerListerner.onLoading();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onLoading Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onPrepared() {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onPrepared");
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onPrepared();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onPrepared Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onRealVideoStart() {
            try {
                boolean bsNotSensit = isNotPoliticsSensitive();
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onRealVideoStart  isNotPoliticsSensitive = " + bsNotSensit);
                }
                if ((null != mAdPlayerListerner) && bsNotSensit) {
                    mAdPlayerListerner.onRealVideoStart();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onRealVideoStart Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onSeekComplete() {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onSeekComplete");
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onSeekComplete();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onSeekComplete Exception " + e);
                    a_2.a(e);
                }
            }

        }

        @Override
        public void onVideoStart() {
            try {
                boolean bsNotSensit = isNotPoliticsSensitive();
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onVideoStart  isNotPoliticsSensitive = " + bsNotSensit);
                }
                if ((null != mAdPlayerListerner) && bsNotSensit) {
                    mAdPlayerListerner.onVideoStart();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onVideoStart Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onVideoPause() {
            try {
                boolean bsNotSensit = isNotPoliticsSensitive();
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onVideoPause " + "isNotPoliticsSensitive = " + bsNotSensit);
                }
                if ((null != mAdPlayerListerner) && bsNotSensit) {
                    mAdPlayerListerner.onVideoPause();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onVideoPause Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onVideoQualityChanged() {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onVideoQualityChanged");
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onVideoQualityChanged();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onVideoQualityChanged Exception " + e);
                    a_2.a(e);
                }
            }

        }

        @Override
        public void onOrientationChanged(boolean b) {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onOrientationChanged b=" + b);
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onOrientationChanged(b);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onOrientationChanged Exception " + e);
                    a_2.a(e);
                }
            }

        }

        @Override
        public void onPlayerSizeChange(boolean b, int width, int height) {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onPlayerSizeChange b=" + b);
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onPlayerSizeChange(b, width, height);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onPlayerSizeChange Exception " + e);
                    a_2.a(e);
                }
            }
        }

        @Override
        public void onRequestVideo(String s) {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onRequestVideo s=" + s);
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onRequestVideo(s);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onRequestVideo Exception " + e);
                    a_2.a(e);
                }
            }

        }

        @Override
        public void onVideoInfoGetted(VideoInfo videoInfo, List<PointOffset> l_offset, String s, int startTime) {
        	// The start time is taken outside the try so the cost logged at the end includes the
        	// time spent in the catch path.
        	long startMs = System.currentTimeMillis();
            try {
            	
                boolean bsNotSensit = isNotPoliticsSensitive();
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onVideoInfoGetted videoinfo=" + videoInfo + ",s= " + s + ",startPosition:" + startTime + ",isNotPoliticsSensitive = "
                            + bsNotSensit);
                    // Each offset's start and mAl values are logged only in debug mode and do not
                    // affect what is forwarded.
                    int size = l_offset.size();
                    for (int i = 0; i < size; i++) {
                        SLog.i(TAG, "onVideoInfoGetted offset = " + l_offset.get(i).mStart + ", al = " + l_offset.get(i).mAl);
                    }
                }
                // The offsets list is passed through unchanged, so the SDK receives the same list
                // object the player supplied.
                if ((null != mAdPlayerListerner) && bsNotSensit) {
                    mAdPlayerListerner.onVideoInfoGetted(videoInfo, l_offset, s, startTime);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onVideoInfoGetted Exception " + e);
                    a_2.a(e);
                }
            }
            
            // Reached whether or not forwarding threw, because the exception is caught above.
            long cost = (System.currentTimeMillis() - startMs);
            if(CostConfig.shouldLogCost(cost)){
        		SLog.i(TAG, "onVideoInfoGetted calc cost " + cost);
            }
            
        }

        @Override
        public void onControllerBarVisibleChanged(boolean b) {
            try {
                if (OTTPlayer.getInstance().isDebugLogEnabled()) {
                    SLog.i(TAG, "onControllerBarVisibleChanged b=" + b);
                }
                if (null != mAdPlayerListerner) {
                    mAdPlayerListerner.onControllerBarVisibleChanged(b);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "onControllerBarVisibleChanged Exception " + e);
                    a_2.a(e);
                }
            }

        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent paramKeyEvent) {
            // Returns the SDK listener's answer directly, so the SDK decides whether the key event
            // is consumed.
            try {
                if (null != mAdPlayerListerner) {
                    return mAdPlayerListerner.dispatchKeyEvent(paramKeyEvent);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.w(TAG, "dispatchKeyEvent Exception " + e);
                    a_2.a(e);
                }
            }
            // Reached when no listener is set or the SDK listener threw; the key is then reported
            // as not handled.
            return false;
        }

    };

    /**
     * Returns the same internal listener every time; the player must register this instance to
     * send its events to the SDK listener.
     */
    public IAdPlayerListener getAdPlayerListener() {
        return mInternalAdPlayerListener;
    }

    /**
     * Defaults to true when there is no view, which lets the gated events through to the SDK
     * listener.
     */
    public boolean isNotPoliticsSensitive() {
        return (null != mVideoView) ? mVideoView.isNotPoliticsSensitive() : true;
    }

}
