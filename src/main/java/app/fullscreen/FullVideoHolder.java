/*
 * Full-screen video holder that adds resume, dialog, error and episode-switching behaviour on top
 * of VideoHolderFrame. onPlayerEvent records the last real position and duration, and
 * doRetryAction and onAccountChanged read them. doRetryAction copies the position into
 * tempPlayPosition, setVideoInfo applies it to the next video, and notifyStateChanged clears it
 * once state 3 arrives. onError tries several special cases in a fixed order before handing the
 * error to the superclass: a VIP redirect, a retry, restarting a download task, and audio or video
 * downgrade dialogs. Four dialogs are held in fields and are all dismissed before any replay or
 * release.
 */
package app.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.android.mws.provider.env.SecurityEnvProxy;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.biz.config.PlayerConfig;
import com.youku.tv.common.Config;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.error.ErrorCodes;
import com.yunos.tv.media.data.VideoSnapshot;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.player.error.IMediaError;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.media.IMediaPlayer;
import com.yunos.tv.player.proxy.MediaPreloadProxy;
import com.yunos.tv.player.proxy.VpmLogProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.player.api.VideoHolderFrame;
import app.cache.activity.DownloadFlags;
import app.cache.disk.settings.PlatformUtil;
import app.cache.disk.settings.StreamFormats;
import app.cache.net.UpsApiLoader;
import app.tv.play.player.config.ConfigKeys;
import app.playfull.dialog.CacheProgressDialog;
import app.playfull.dialog.ChoiceDialog;
import app.playfull.dialog.EndDialog;
import app.playfull.dialog.ErrorDialog;
import app.tv.play.widget.toast.ToastHelper;
import app.player.common.video.config.RatioHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnInfoExtListener so that setVideoInfo can register this holder on the video view and
 * onInfoExt receives the extended player info.
 */
public class FullVideoHolder extends VideoHolderFrame implements IMediaPlayer.OnInfoExtListener {
    private static final String TAG = "FullVideoHolder";

    /**
     * Dialog
     */
    public ErrorDialog errorDialog;
    /**
     * Every show method dismisses a showing instance of its dialog before building a new one, and
     * dismissDialogs closes all four.
     */
    public ChoiceDialog trialDialog;
    public CacheProgressDialog cacheDialog;
    public EndDialog downgradeDialog;

    /** 是否设置过视频名字 */
    public boolean videoNameSet = false;

    /** 是否需要播广告 */
    public boolean needAd = true;

    /**
     * Written only by onPlayerEvent, under the same conditions as realPlayPosition.
     */
    public int realDuration = 0;

    /** 用于错误时取最后播放位置 */
    public int realPlayPosition = 0;

    /**
     * Stays -1 until the first notifyStateChanged. onPlayerEvent records positions only while this
     * equals 3.
     */
    public int playState = -1;

    /** 重试时的起播位置 */
    public int tempPlayPosition = 0;

    /** 是否必须是VIP才能播放下一个 */
    public boolean requireVip = false;

    /**
     * Set through setCacheTask. showCacheDialog and savePathContains read it.
     */
    public CacheTaskItem cacheTaskItem;

    /**
     * Taken from the "videoId" key of the video's extra JSON in setVideoInfo. onError compares it
     * with lastErrorVideoId so the trial-resource VIP redirect happens once per video.
     */
    public String videoId = "";

    /**
     * Read from the video's extra JSON. It gates the loading-info display and several onError
     * branches.
     */
    public boolean playBlurayOnline = false;

    /** 片尾时间，播放超过后跳到下一个 */
    public int tailTime = 0;

    /**
     * Preview Snapshot
     */
    public boolean snapshotClosed = ConfigProxy.getProxy().getBoolValue("is_video_snapshot_close", false);
    /**
     * Delayed fetch task from startSnapshotLoad. cancelSnapshotTask cancels it with interruption
     * and clears the field.
     */
    public Future<Object> snapshotFuture = null;
    public VideoSnapshot videoSnapshot = null;
    /**
     * Remembers which vid the current snapshot belongs to, so a repeated load for the same vid
     * reuses videoSnapshot instead of fetching again.
     */
    public String snapshotVideoId = null;

    public FullVideoHolder(RaptorContext raptorContext) {
        super(raptorContext);
        // The subscription happens only when both the context and its event kit exist. Without it,
        // "full_play_set_hdr" events never reach hdrEventSubscriber.
        if (mRaptorContext != null) {
            if (mRaptorContext.getEventKit() != null) {
                // hdrEventSubscriber is already set here, because field initializers run before the
                // constructor body.
                mRaptorContext.getEventKit().subscribe(hdrEventSubscriber,
                        new String[]{"full_play_set_hdr"},
                        1, false, 0);
            }
        }
    }

    @Override
    public boolean addToParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        // Marks the layout ready after the superclass attaches it. The loading-info flag is then
        // applied here as well as in setVideoInfo, so the view gets it whichever of the two runs
        // last.
        boolean addToParent = super.addToParent(parent, index, params);
        setLayoutReady(true);

        if (mMediaCenterView != null) {
            mMediaCenterView.setIsShowLoadingInfo(playBlurayOnline, playBlurayOnline);
        }

        return addToParent;
    }

    @Override
    public void doRetryAction() {
        // Copies the last recorded position into both tempPlayPosition and the current video's
        // currTime, so the superclass retry restarts there and a later setVideoInfo reapplies it.
        // If an error occurs at 125000 ms, both become 125000. A position of 0, which happens when
        // no event past 2000 ms was seen, leaves currTime unchanged.
        if (mVideoList != null && mVideoList.getCurrentVideo() != null) {
            if (realPlayPosition > 0) {
                Log.d(TAG, "doRetryAction mTempPlayPostion==" + realPlayPosition);
                tempPlayPosition = realPlayPosition;
                getActiveVideo().currTime = tempPlayPosition;
            }
        }

        EVideo tempEVideo = getActiveVideo();
        if (tempEVideo != null) {
            Log.d(TAG, "doRetryAction=currTime="+tempEVideo.currTime);
        }
        super.doRetryAction();
    }

    /**
     * The gates run in this order: lite mode, mode <= 1, same vid, remote close flag, then the
     * settings value. A settings value of 2 overrides the first two gates and the close flag. A
     * value of 1 stops only new fetches.
     */
    public void startSnapshotLoad(String vid) {
        if (DebugConfig.DEBUG)Log.d(TAG, "startLoadVideoSnapshot vid=" + vid);

        if (AppEnvProxy.getProxy().isLiteMode() && !isSnapshotEnabled()) {
            Log.w(TAG, "startLoadVideoSnapshot isLiteMode return=");
            return;
        }
        if (AppEnvProxy.getProxy().getMode() <= 1 && !isSnapshotEnabled()) {
            Log.w(TAG, "startLoadVideoSnapshot performance 0, disable snapshot");
            return;
        }

        // For the same vid the existing snapshot, possibly still null, is pushed to the controller
        // again, and no new task is started.
        if (snapshotVideoId != null && snapshotVideoId.equals(vid)) {
            Log.w(TAG, "startLoadVideoSnapshot VideoSnapshot same vid:" + vid);
            applySnapshotToController();
            return;
        }
        // The vid is stored and the snapshot cleared before the close checks, so the controller
        // drops the previous video's snapshot even when loading is disabled.
        snapshotVideoId = vid;
        videoSnapshot = null;
        applySnapshotToController();

        if (snapshotClosed && !isSnapshotEnabled()) {
            Log.w(TAG, "startLoadVideoSnapshot VideoSnapshot is_video_snapshot_close return");
            return;
        }

        if (PlayerConfig.getSeekPlayImageSetting() == 1) {
            Log.w(TAG, "startLoadVideoSnapshot VideoSnapshot close in setting!");
            return;
        }

        // Waits 100 ms by default, or the configured "video_snapshot_delay_time". Any pending
        // fetch is cancelled first, so only the newest vid's task stays scheduled.
        int delay = 100;
        delay = ConfigProxy.getProxy().getIntValue("video_snapshot_delay_time", delay);
        cancelSnapshotTask();
        snapshotFuture = ThreadProviderProxy.getProxy().schedule(new VideoSnapshotFetchTask(this, vid), delay, TimeUnit.MILLISECONDS);
    }

    public final boolean isSnapshotEnabled()
    {
        // Returns true only when the seek-image setting equals 2. startSnapshotLoad uses this to
        // bypass its lite, mode and close-flag gates.
        if (PlayerConfig.getSeekPlayImageSetting() == 2) {
            if (DebugConfig.DEBUG)
                Log.i(TAG, "VideoSnapshot open in setting!");
            return true;
        }
        return false;
    }

    public final void applySnapshotToController() {
        // Passes videoSnapshot as it is, including null, so the controller's snapshot always
        // follows this field.
        if (getMediaController() != null) {
            getMediaController().setVideoSnapshot(videoSnapshot);
        }else{
            Log.w(TAG, "setVideoSnapshot getMediaController = null");
        }
    }

    public void refreshSnapshotNow() {
        applySnapshotToController();
    }

    public final void cancelSnapshotTask() {
        // cancel(true) interrupts the task if it is already running. Nulling the field makes
        // repeated calls do nothing.
        if (snapshotFuture != null) {
            snapshotFuture.cancel(true);
            snapshotFuture = null;
        }
    }

    @Override
    public int getVideoDuration() {
        // For preview videos a positive "VideoDuration" other than Integer.MAX_VALUE wins. Zero,
        // negative or MAX_VALUE fall back to the superclass duration.
        if (mOttVideoInfo != null && mOttVideoInfo.isPreview()){
            int duration = mOttVideoInfo.getInt("VideoDuration", 0);
            if(duration > 0 && duration != Integer.MAX_VALUE){
                return duration;
            }
            return super.getVideoDuration();
        } else {
            return super.getVideoDuration();
        }
    }

    /**
     * Display / Hide : Cache Dialog
     */

    public void setCacheTask(CacheTaskItem task) {
        // Refreshes the dialog only while it is showing. Otherwise the stored item is used by the
        // next showCacheDialog.
        this.cacheTaskItem = task;
        if (this.cacheDialog != null && this.cacheDialog.isShowing()) {
            this.cacheDialog.refresh(task);
        }
    }

    public void showCacheDialog() {
        if (this.cacheDialog != null && this.cacheDialog.isShowing()) {
            this.cacheDialog.dismiss();
        }

        // The dialog is built around the current cacheTaskItem, which may be null. Its close
        // button and its cancel handler both receive this holder.
        CacheProgressDialog.Builder builder = new CacheProgressDialog.Builder(mRaptorContext.getContext());
        builder.withItem(cacheTaskItem);
        builder.onButtonClick(new CloseButtonClick(this));
        cacheDialog = builder.build();
        cacheDialog.setOnCancelListener(new PanelCancelFinisher(this));
        cacheDialog.show();
    }

    /**
     * Display / Hide : Trial Dialog
     */

    public void showTrialDialog() {
        if (this.trialDialog != null && this.trialDialog.isShowing()) {
            this.trialDialog.dismiss();
        }

        // Continue is wired to RefreshClick and download to PlayNextClick. The show listener
        // receives the holder as PanelShowHider.
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(mRaptorContext.getContext());
        builder.setContinueListener(new RefreshClick(this));
        builder.setDownloadListener(new PlayNextClick(this));
        trialDialog = builder.build();
        trialDialog.setOnCancelListener(new PlayerCancelFinisher(this));
        trialDialog.setOnShowListener(new PanelShowHider(this));
        trialDialog.show();
    }

    /**
     * Dismiss : Dialogs
     */

    public final void dismissDialogs() {
        // Called by replayCurrent, replayFromTime and releasePlay, so no dialog survives a restart
        // or release.
        if (this.cacheDialog != null && this.cacheDialog.isShowing()) {
            this.cacheDialog.dismiss();
        }

        if (this.trialDialog != null && this.trialDialog.isShowing()) {
            this.trialDialog.dismiss();
        }

        if (this.errorDialog != null && this.errorDialog.isShowing()) {
            this.errorDialog.dismiss();
        }

        if (this.downgradeDialog != null && this.downgradeDialog.isShowing()) {
            this.downgradeDialog.dismiss();
        }
    }

    public String getLanguageOrDefault(){
        // Yields "default" when there is no video view or its language is null or empty.
        String language = (mVideoView != null) ? mVideoView.getCurrentLanguage() : null ;
        if(TextUtils.isEmpty(language)){
            language = "default";
        }
        return language;
    }

    /**
     * Returns null when the list or its current video is missing. Callers such as doRetryAction
     * and onPlayerEvent check for that.
     */
    public EVideo getActiveVideo() {
        return (mVideoList != null && mVideoList.getCurrentVideo() != null) ? mVideoList.getCurrentVideo() : null;
    }

    public String getCurrentVideoName() {
        return (mVideoList != null && mVideoList.getCurrentVideo() != null) ? mVideoList.getCurrentVideo().videoName : null;
    }

    public final String getPreferAudioType() {
        // The audio type preference comes from BusinessConfig and is logged at error level on
        // every call. onPrepareInfo sends it as "prefer_audio_type".
        String value = BusinessConfig.getPreferZrealMutliChannelAudio();

        Log.e(TAG, "getPreferAudioType " + value);

        return value;
    }

    public int getRealDuration() {
        if (DebugConfig.DEBUG) Log.d(TAG,"getRealDuration="+realDuration);
        return realDuration;
    }

    public int getRealPlayPosition() {
        if (DebugConfig.DEBUG) Log.d(TAG,"getRealPlayPostion="+realPlayPosition);
        return realPlayPosition;
    }

    public final String buildUserPreference() {
        String userPreference = null;

        try {
            // Builds {"max_fps":…, "hbr_attribute":…} from the business config. If a put throws,
            // the result stays null.
            JSONObject obj = new JSONObject();

            obj.put("max_fps", BusinessConfig.getPreferZrealFPS());
            obj.put("hbr_attribute", BusinessConfig.getPreferZrealHDR());
            userPreference = obj.toString();
        } catch (JSONException e) {

        }

        if (DebugConfig.DEBUG) {
            // In debug builds a non-empty "debug.bluray.userpreference" system property replaces
            // the built JSON, but only if it parses.
            String value = SystemProperties.get("debug.bluray.userpreference", null);

            try {
                if (!TextUtils.isEmpty(value)) {
                    // The parsed result is discarded. Parsing only validates, and a failure keeps
                    // the built value.
                    JSON.parseObject(value);
                    userPreference = value;
                }
            } catch (Throwable e) {

            }
        }

        Log.e(TAG, "getUserPreference " + userPreference);

        return userPreference;
    }

    @Override
    public void onPrepareInfo(EVideo video, PlaybackInfo pi) {

        // 用于区分是否是本地下载。
        if (TextUtils.isEmpty(video.videoId) && !TextUtils.isEmpty(video.playUrl)) {// 本地播放
            // A video with a play URL but no videoId is treated as local. Its cached stream type
            // and the "videoId" from extra go into the playback info.
            JSONObject obj = video.extra;
            if (obj != null) {
                pi.putString("local_play_stream_type", obj.optString("cacheStreamType"));
                pi.putString("filed_id", obj.optString("videoId"));
            }
        }

        JSONObject obj = video.extra;
        if (obj != null && obj instanceof JSONObject) {
            // Online playback additionally sends the stored onlineParams and the download ccode.
            if (obj.optBoolean("playBlurayOnline")) {
                String params = obj.optString("onlineParams");
                pi.putString("onlineParams", params);
                pi.putString("ccode", SecurityEnvProxy.getProxy().getDownloadCCode());
            }
        }

        // These two keys are added for every video, local or online.
        pi.putString("user_preference", buildUserPreference());
        pi.putString("prefer_audio_type", getPreferAudioType());

    }

    @Override
    public boolean onError(IMediaError error) {
        // Builds "code-extra-reason" once. The downgrade dialogs use it as their title.
        String errorString = error.getCode() + "-" + error.getExtra() + "-" + error.getErrorReason();
        Log.e(TAG, "onError = " + errorString);

        // Redirects to the VIP charge page once per videoId. Because lastErrorVideoId is updated,
        // a second such error on the same video falls through to the later checks.
        if (!TextUtils.equals(videoId, lastErrorVideoId)
                && error.getCode() == ErrorCodes.MTOP_NoSupportedTrialResource.getCode()) {
            UpsApiLoader.getInstance().gotoVipChargeActivity(mRaptorContext);
            lastErrorVideoId = videoId;
            return true;
        }

        // Code 36000 triggers doRetryAction on the UI thread. The method returns false without
        // calling the superclass.
        if (error.getCode() == 36000) {
            Activity act = (Activity)mRaptorContext.getContext();
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doRetryAction();
                }
            });
            return false;
        }

        // When online playback with downloads enabled fails with either of these two codes, a
        // StartTask runs on the UI thread instead of the normal error handling.
        if (playBlurayOnline && DownloadFlags.enableDownload && (error.getCode() == 92000101 || error.getCode() == 92000103)) {
            Activity act = (Activity)mRaptorContext.getContext();
            act.runOnUiThread(new StartTask(this));

            return false;
        }

        /** 因音频播放失败导致播放失败，降级提示 */
        if (playBlurayOnline && (error.getCode() == 11090 || error.getCode() == 13000 || error.getCode() == 13020 || error.getCode() == 15401 || error.getCode() == 15440)
                && mVideoView != null
                && ConfigProxy.getProxy().getBoolValue("bluray_show_audio_downgrade_dialog", true)) {
            // Audio downgrade applies only when cmafVersion > 0, audio_types lists more than one
            // entry for the current language, and the current audio stream type contains "cmfa4"
            // or "dts". In that case the VIP dialog with the multi-channel audio option is shown.
            OttVideoInfo vi = mVideoView.getVideoInfo();
            if (vi != null
                    && vi.getInt("cmafVersion", 0) > 0) {
                PlaybackInfo internalInfo = mVideoView.getPlaybackInfo();
                if (internalInfo != null) {
                    // 判断是否支持 cmfa4
                    Object audioTypesObj = vi.getOtherExtendValue("audio_types");
                    if (audioTypesObj instanceof JSONObject) {
                        JSONArray array = ((JSONObject) audioTypesObj).optJSONArray(internalInfo.getLanguage());
                        if (array != null && array.length() > 1) {
                            // 判断当前播放是否为 cmfa4
                            String streamType = mVideoView.getPlaybackInfo().getString("audio_streamtype", null);
                            if (!TextUtils.isEmpty(streamType)
                                    && (streamType.contains("cmfa4") || streamType.contains("dts"))) {
                                Activity act = (Activity)mRaptorContext.getContext();
                                act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showVipDialog(errorString);
                                    }
                                });

                                return false;
                            }
                        }
                    }
                }
            }
        }

        /** 因视频播放失败导致播放失败，降级提示 */
        if (playBlurayOnline
                && (error.getCode() >= 16000 && error.getCode() < 17000)
                && mVideoView != null
                && ConfigProxy.getProxy().getBoolValue("bluray_show_video_downgrade_dialog", true)) {
            // Video downgrade covers codes 16000 to 16999. It applies only when video_types lists
            // more than one entry for the current language and hdr_type is "dolbyvision", and it
            // then shows the error dialog with the HDR/SDR choice.
            OttVideoInfo vi = mVideoView.getVideoInfo();
            if (vi != null) {
                PlaybackInfo internalInfo = mVideoView.getPlaybackInfo();
                if (internalInfo != null) {
                    // 判断是否支持多种视频格式
                    Object videoTypesObj = vi.getOtherExtendValue("video_types");
                    if (videoTypesObj instanceof JSONObject) {
                        JSONArray array = ((JSONObject) videoTypesObj).optJSONArray(internalInfo.getLanguage());
                        if (array != null && array.length() > 1) {
                            // 判断当前播放是否为 dolbyvision
                            String streamType = mVideoView.getPlaybackInfo().getString("hdr_type", null);
                            if ("dolbyvision".equals(streamType)) {
                                Activity act = (Activity)mRaptorContext.getContext();
                                act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorDialog(errorString);
                                    }
                                });

                                return false;
                            }
                        }
                    }
                }
            }
        }

        // Every case not handled above goes to the superclass. The error button then gets focus
        // and the error view is shown again if it is visible.
        boolean handled = super.onError(error);
        updateErrorButtonFocus(true);

        return handled;
    }

    @Override
    public void playVideoAt(int index) {
        // Choosing the already current index while isTrailBuyError holds replays it in place
        // instead of starting it again through the superclass.
        if (getVideoList() != null && index == getVideoList().getCurrentIndex() && isTrailBuyError()) {
            replayCurrent();
            return;
        }

        super.playVideoAt(index);
    }

    public void updateErrorButtonFocus(boolean focus) {
        if (UIKitConfig.isDebugMode())Log.d(TAG,"updateErrorBtnFocus="+focus);
        if(mMediaCenterView != null){
            // The focus flag is applied before showError runs again, so the re-shown error view
            // uses the new focus state.
            mMediaCenterView.updateErrorBtnFocus(focus);

            if(mMediaCenterView.isShowError()) {
                mMediaCenterView.showError();
            }
        }
    }

    @Override
    public void onSeekComplete () {
        super.onSeekComplete();
        if(Config.ENABLE_DEBUG_MODE) Log.d(TAG,"onSeekComplete");
    }
    @Override
    public void onOttInfoUpdated(OttVideoInfo videoInfo) {
        super.onOttInfoUpdated(videoInfo);
        // Reset before the null check, so a null info leaves no stale tail time for onPlayerEvent.
        tailTime = 0;
        if(videoInfo == null) {
            return;
        }

        if ("TIME".equals(videoInfo.getTrialType())) {
            // Shows the trial length in whole minutes by integer division. For example, 330
            // becomes 5.
            String times = String.format("您当前未登录，可观看%d分钟", videoInfo.getPreviewTime()/60);
            ToastHelper.show(mRaptorContext.getContext(), times);
        }

        tailTime = videoInfo.getTailTime();

        EVideo video = getActiveVideo();
        if(video != null && tailTime > 0){
            if (DebugConfig.DEBUG) Log.d(TAG,"videoInfoReady currTime="+video.currTime);
            // 接近片尾时从片头开始播放
            if (mVideoView != null && video.currTime > (tailTime -5*1000)) {
                if (DebugConfig.DEBUG) Log.d(TAG,"BIZ_CHANGESTARTPOS="+videoInfo.getHeadTime());
                mVideoView.commonApi(15, videoInfo.getHeadTime());
            }
        }
    }

    public void showErrorDialog(String error) {
        if (this.errorDialog != null && this.errorDialog.isShowing()) {
            this.errorDialog.dismiss();
        }

        // The switch action is wired to ReplayClick and confirm to HdrSdrClick. The code text
        // comes from a string resource and the title is the raw error string.
        ErrorDialog.Builder builder = new ErrorDialog.Builder(mRaptorContext.getContext());
        builder.onSwitch(new ReplayClick(this));
        builder.onConfirm(new HdrSdrClick(this));
        builder.withErrorCode(ResUtil.getString(2131625282));
        builder.withTitle(error);
        errorDialog = builder.build();
        errorDialog.setOnCancelListener(new ListCancelFinisher(this));
        errorDialog.setOnShowListener(new OverlayShowHider(this));
        errorDialog.show();
    }

    public void showVipDialog(String error) {
        if (this.errorDialog != null && this.errorDialog.isShowing()) {
            this.errorDialog.dismiss();
        }

        // Shares errorDialog with showErrorDialog, so only one of the two dialogs can be open at a
        // time. Here switch reloads and confirm goes to MultiChannelAudioClick.
        ErrorDialog.Builder builder = new ErrorDialog.Builder(mRaptorContext.getContext());
        builder.onSwitch(new ReloadClick(this));
        builder.onConfirm(new MultiChannelAudioClick(this));
        builder.withErrorCode(ResUtil.getString(2131623969));
        builder.withTitle(error);
        errorDialog = builder.build();
        errorDialog.setOnCancelListener(new SettingsCancelFinisher(this));
        errorDialog.setOnShowListener(new SettingsShowHider(this));
        errorDialog.show();
    }

    public boolean savePathContains(String value) {
        // Returns false when there is no task or its save path is empty.
        if (cacheTaskItem != null && !TextUtils.isEmpty(cacheTaskItem.savePath)) {
            return cacheTaskItem.savePath.contains(value);
        }

        return false;
    }

    /**
     * The videoId for which the VIP redirect in onError last fired.
     */
    public String lastErrorVideoId = null;

    public final void onAccountChanged(String event) {
        // Stops playback and notifies the preload proxy, then restarts from the last recorded
        // position. replayFromTime also dismisses any open dialog.
        stopPlay();
        MediaPreloadProxy.getInstance().onAccountStateChanged();
        replayFromTime(getRealPlayPosition());
    }

    /** Leaves the player, as the back key does. */
    public void handleBack() {
        if (mVideoLayout != null && mVideoLayout.getContext() instanceof Activity) {
            ((Activity) mVideoLayout.getContext()).finish();
        }
    }

    /**
     * When true, switchToNextVideo does nothing unless isZRealVip returns true.
     */
    public void setRequireVip(boolean requireVip) {
        this.requireVip = requireVip;
    }

    @Override
    public void switchToNextVideo() {
        // Without that condition the request is silently ignored and playback stays on the current
        // video.
        if (!requireVip || UpsApiLoader.getInstance().isZRealVip()) {
            playNextOrLoop();
        }
    }

    public void playNextOrLoop() {
        // Clears the flag that setAdFlag sets and makes the video view visible again before a loop
        // or a switch starts.
        smoothScrollEnabled = false;
        if (mVideoView != null && mVideoView.getVisibility() != View.VISIBLE) {
            setVideoViewVisibility(true);
        }

        if (isTrailerMode()) {
            Log.i(TAG, "playSingleLoop isSingleLoop true");
            playSingleLoop();
        } else {
            switchToNextEpisode();
        }
    }

    public final void switchToNextEpisode() {
        int playIndex = getCurrentVideoIndex();
        LogProviderAsmProxy.d(TAG, "playNextCommon playIndex=" + playIndex + ",size=" + mVideoList.getVideoListSize());

        // Both branches advance the list. Only a selected holder resets the current video's
        // currTime, checks login, and may show the end dialog.
        boolean fromAutoPlayNext = isSelected();
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "switchToNextVideo, is selected: " + fromAutoPlayNext);
        }
        // 自动切换
        if (fromAutoPlayNext) {
            EVideo tempEVideo = mVideoList.getCurrentVideo();
            if (tempEVideo != null) {
                // Rewinds the finished video to its start time, so returning to it later does not
                // resume at its end.
                tempEVideo.currTime = tempEVideo.startTime;
            }
            if (AccountProxy.getProxy().isLogin()) {
                EVideo nextVideo = mVideoList.switchToNext();
                // The new video is applied only if the index actually increased. Otherwise the end
                // dialog is shown.
                if (getCurrentVideoIndex() > playIndex) {
                    setCurrVideo(nextVideo);
                } else {
                    showDowngradeDialog();
                }
            } else {
                // Without login nothing is switched. The "try_end" flag is set unless the device
                // is a bluray-trial pid.
                if (!PlatformUtil.isPidBlurayTrial()) {
                    ConfigKeys.setFlag("try_end", true);
                }
            }
        } else {
            mVideoList.switchToNext();
        }
    }

    public final void showDowngradeDialog() {
        if (this.downgradeDialog != null && this.downgradeDialog.isShowing()) {
            this.downgradeDialog.dismiss();
        }

        // Exit is wired to BackButtonClick and replay to CloseClick. Cancel uses
        // OverlayCancelFinisher.
        EndDialog.Builder builder = new EndDialog.Builder(mRaptorContext.getContext());
        builder.onExit(new BackButtonClick(this));
        builder.onReplay(new CloseClick(this));
        downgradeDialog = builder.build();
        downgradeDialog.setOnCancelListener(new OverlayCancelFinisher(this));
        downgradeDialog.show();
    }

    @Override
    public void replayCurrent() {
        // Dialogs are closed before the superclass restarts playback, so none is left over the new
        // video.
        dismissDialogs();
        super.replayCurrent();
    }

    @Override
    public void replayFromTime(int startTime) {
        dismissDialogs();
        super.replayFromTime(startTime);
    }

    @Override
    public boolean releasePlay() {
        dismissDialogs();
        return super.releasePlay();
    }

    @Override
    public boolean setVideoInfo(EVideo video) {
        // A pending retry position overrides the video's currTime before the superclass prepares
        // it. notifyStateChanged clears it once state 3 arrives.
        if (tempPlayPosition > 0 && video != null) {
            video.currTime = tempPlayPosition;
            Log.d(TAG, "setVideoInfo errorPostion=" + tempPlayPosition);
        }
        boolean result = super.setVideoInfo(video);
        // The video name is cleared only on the first call for this holder.
        if (mVideoView != null && !videoNameSet) {
            videoNameSet = true;
            mVideoView.setToPlayVideoName("");
        }
        // Every new video resets the ad requirement and forgets the previous recorded position.
        needAd = true;
        realPlayPosition = 0;
        if (video != null) {
            JSONObject extra = video.extra;
            if (extra != null) {
                playBlurayOnline = extra.optBoolean("playBlurayOnline");
                videoId = extra.optString("videoId");
                String showId = extra.optString("showId");
                String streamType = extra.optString("streamType");
                Map<String, String> map = new HashMap<>();
                map.put("videoId", videoId);
                map.put("showid", showId);
                map.put("streamType", streamType);
                Log.d(TAG, "video id=" + videoId + ",showid=" + showId + ",playUrl=" + video.playUrl);
                VpmLogProxy.getInstance().commonApi(7, map);
                int videoQuality = StreamFormats.getFormatByStreamType(streamType);
                Log.d(TAG, "streamType =" + streamType + ",videoQuality = " + videoQuality);
                VpmLogProxy.getInstance().commonApi(9, videoQuality);

                Map<String, String> playMap = new HashMap<>();
                int status = extra.optInt("status");
                String extraJson = extra.optString("extra");
                // "1" if the nested "extra" JSON string has isTrial true, otherwise "2".
                // Unparsable or empty JSON also gives "2".
                String playType;
                try {
                    boolean isTrial = new JSONObject(extraJson).optBoolean("isTrial");
                    Log.d(TAG, "isTrial = " + isTrial);
                    if (isTrial) {
                        playType = "1";
                    } else {
                        playType = "2";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    playType = "2";
                }
                // Example: online playback, status 1 and a trial give zRealPlayWay "2",
                // zRealPlayType "1" and zRealBufferState "2".
                String bufferState = 1 == status ? "2" : "1";
                playMap.put("zRealPlayWay", playBlurayOnline ? "2" : "1");
                playMap.put("zRealPlayType", playType);
                playMap.put("zRealBufferState", bufferState);
                Log.d(TAG, "playMap = " + playMap);
                VpmLogProxy.getInstance().commonApi(57, playMap);

                playBlurayOnline = extra.optBoolean("playBlurayOnline");
                if (mMediaCenterView != null) {
                    mMediaCenterView.setIsShowLoadingInfo(playBlurayOnline, playBlurayOnline);
                }
                // onInfoExt is registered only for videos that carry extra JSON.
                if (mVideoView != null) {
                    mVideoView.setOnInfoExtListener(this);
                }
            }
        }
        return result;
    }

    /**
     * Receives "full_play_set_hdr" events and is given this holder.
     */
    public ISubscriber hdrEventSubscriber = new HdrEventSubscriber(this);

    @Override
    public void notifyStateChanged(int state) {
        super.notifyStateChanged(state);
        Log.d(TAG,"notifyStateChanged="+state);
        playState = state;
        // On state 3 the retry position is spent and cleared. The ratio becomes 1 while an ad
        // plays, or the preferred ratio in full screen.
        if(state == 3){
            tempPlayPosition = 0;
            if (isAdPlaying()){
                setRatio(1);
            }else if (isFullScreen()){//全屏播放的情况
                setRatio(RatioHelper.getPreferredRatio());
            }
        }

        // State 4 shows the media controller.
        if (state == 4 && getMediaController() != null) {
            getMediaController().show();
        }
    }

    @Override
    public ViewGroup getVideoWindowLayout(Context context) {
        ViewGroup parent = super.getVideoWindowLayout(context);
        // Marks the layout ready the same way addToParent does.
        setLayoutReady(true);
        return parent;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if (isFullScreen() && event != null) {
            // In full screen the MENU key release is consumed and goes no further.
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
                LogProviderAsmProxy.w(TAG, "handleKeyEvent KEYCODE_MENU return");
                return true;
            }
        }

        int keyCode = event.getKeyCode();
        // Space, Enter and D-pad center go to the media controller when there is one. All other
        // keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_SPACE
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                && getMediaController() != null) {
            if (UIKitConfig.isDebugMode())Log.d(TAG,"handleKeyEvent getMediaController true");
            return getMediaController().dispatchKeyEvent(event);
        }

        return super.handleKeyEvent(event);
    }


    public void setAdFlag(boolean adFlag) {
        // Stored in smoothScrollEnabled, which playNextOrLoop clears again.
        smoothScrollEnabled = adFlag;
    }


    @Override
    public boolean isNeedAd() {
        // True after every setVideoInfo until setNeedAd(false) is called.
        return needAd;
    }

    public void setNeedAd(boolean needAd) {
        if(DebugConfig.DEBUG)Log.d(TAG,"setNeedAd=" + needAd);
        this.needAd = needAd;
    }

    @Override
    public boolean isBgAnimClosed() {
        // Modes below 2 always keep the background animation closed.
        if (isHighPerformance()) {
            return super.isBgAnimClosed();
        } else {
            return true;
        }
    }

    public final boolean isHighPerformance() {
        return AppEnvProxy.getProxy().getMode() >= 2;
    }

    @Override
    public void onPlayerEvent(int currentPosition, int duration) {
        super.onPlayerEvent(currentPosition, duration);
        if(DebugConfig.DEBUG) Log.d(TAG,"onVideoPositionChanged="+currentPosition + ",duration="+duration +",isAd="+isAdPlaying()+",state="+mVideoView.getCurrentState()+",mPlayState="+playState+",currentTailTime="+tailTime);
        // Positions are recorded only outside ads, in state 3, and after 2000 ms. Errors in the
        // first two seconds therefore resume from the video's own currTime.
        if(!isAdPlaying() && playState == 3 && currentPosition > 2000){
            realPlayPosition = currentPosition;
            realDuration = duration;
            if (getActiveVideo()!=null) getActiveVideo().duration = duration;
        }

        // tailTime is cleared before pausing, so the skip runs once per info update. For example,
        // with tailTime 2400000 an event at 2400500 moves on to the next video or loop.
        if (isVideoPlaying() && skipTail && tailTime != 0 && currentPosition > tailTime) {
            tailTime = 0;
            pausePlay();
            playNextOrLoop();
        }
    }

    @Override
    public boolean onInfoExt(int what, int extra, Object info, Object extraInfo) {
        SLog.i(TAG, "onInfoExt " + what + ", " + extra + ", " + info + ", " + extraInfo);

        // For this code the info object is cast to a JSON object and applied to the
        // picture-quality manager. A failed cast or apply is ignored, and the method always
        // returns true.
        if (what == 99001) {
            try {
                com.alibaba.fastjson.JSONObject pqObj = (com.alibaba.fastjson.JSONObject) info;
                PictureQualityManager.getInstance().applyConfig(pqObj);
            } catch (Exception e) {
            }
        }

        return true;
    }

    /**
     * Read from remote config when the holder is created, defaulting to true. It allows
     * onPlayerEvent to skip the tail.
     */
    public boolean skipTail = ConfigProxy.getProxy().getBoolValue("is_video_skip_tail", true);
}
