/*
 * Detail-page video holder that tracks playback position and full-screen state on top of
 * VideoHolderFrame. onPlayerEvent records position and duration during non-ad playback in state 3.
 * doRetryAction saves that position, and setVideoInfo copies it into the next video's currTime;
 * notifyStateChanged clears it when state 3 is reached again. getVideoWindowLayout puts a
 * full-size overlay view over the video window, which setOverlayVisible and setOverlayBackground
 * then change. Full screen is tracked in a local field, so the menu key can be swallowed and the
 * ratio chosen according to it.
 */
package app.detail.video.holder;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.Config;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.player.error.IMediaError;
import com.yunos.tv.player.proxy.VpmLogProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.player.api.VideoHolderFrame;
import app.player.common.video.config.RatioHelper;

import java.util.HashMap;
import java.util.Map;

public class DetailVideoHolder extends VideoHolderFrame {
    private static final String TAG = "DetailVideoHolder";
    /**
     * Lets setVideoInfo make the setToPlayVideoName("") call only once, on the first call that
     * finds a video view.
     */
    public boolean isNameAplied=false;
    /**
     * Returned by isNeedAd, and set to true again on every setVideoInfo call.
     */
    public boolean isReady=true;
    public int duration=0;
    public int mPlayState=-1;
    /**
     * Position saved by doRetryAction. While it is above 0, it is copied into each video passed to
     * setVideoInfo, and it is reset to 0 when state 3 is reported.
     */
    public int errorPosition=0;
    /**
     * Last position reported by onPlayerEvent during non-ad playback in state 3. It is reset to 0
     * on each setVideoInfo call.
     */
    public int mPlayPosition;
    public View overlayView;//覆盖在视频窗口上的蒙层
    public boolean isFullScreen=false;

    public DetailVideoHolder(RaptorContext raptorContext) {
        super(raptorContext);
    }


    @Override
    public void showBgImage() {
        super.showBgImage();
    }

    public EVideo getCurrentVideo() {
        if (mVideoList != null && mVideoList.getCurrentVideo() != null) {
            return mVideoList.getCurrentVideo();
        }
        return null;
    }

    public String getCurrentVideoName() {
        if (mVideoList != null && mVideoList.getCurrentVideo() != null) {
            return mVideoList.getCurrentVideo().videoName;
        }
        return null;
    }

    public int getPlayPosition() {
        if(DebugConfig.DEBUG){
            Log.d(TAG, "getRealPlayPostion="+mPlayPosition);
        }
        return mPlayPosition;
    }

    // 应用环境模式是否不低于2
    public final boolean isSpecialMode(){
        // True when the environment mode is 2 or higher; only then does isBgAnimClosed defer to
        // the parent.
        return AppEnvProxy.getProxy().getMode() >= 2;
    }

    @Override
    public boolean isBgAnimClosed() {
        if (isSpecialMode()) //特殊模式下使用默认逻辑
            return super.isBgAnimClosed();
        return true;
    }

    @Override
    public void switchToNextVideo() {
        //  do nothing
    }

    @Override
    public void playVideoAt(int position) {
        // Selecting the current index again while isTrailBuyError() is true replays the current
        // video instead of going through the parent's playVideoAt.
        if (getVideoList() != null && position == getVideoList().getCurrentIndex() && isTrailBuyError()) {
            replayCurrent();
        } else {
            super.playVideoAt(position);
        }
    }

    @Override
    public boolean addToParent(ViewGroup viewGroup, int index, ViewGroup.LayoutParams layoutParams) {
        return super.addToParent(viewGroup, index, layoutParams);
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {

        super.setFullScreen(isFullScreen);

        this.isFullScreen=isFullScreen;

        // The mask is shown on entering full screen and hidden on leaving it, after the parent has
        // handled the switch. The video view is then given false either way.
        if(isFullScreen) {
            showMask(false);
        }else{
            hideMask(false);
        }

        if (mVideoView!=null)
            mVideoView.setIsFullScreen(false);

    }

    @Override
    public void doRetryAction() {
        if(mVideoList!=null && mVideoList.getCurrentVideo()!=null) {
            // Only a positive position is carried over; with 0, currTime is left as it is.
            // Example: at position 120000, both errorPosition and the current video's currTime
            // become 120000 before the parent retries.
            if(mPlayPosition>0) {
                Log.d(TAG, "doRetryAction mTempPlayPostion=="+ mPlayPosition);
                errorPosition = mPlayPosition;//保存当前播放位置
                getCurrentVideo().currTime = errorPosition;
            }
        }

        if(getCurrentVideo()!=null){
            Log.d(TAG, "doRetryAction=currTime="+getCurrentVideo().currTime);
        }
        super.doRetryAction();
    }

    public void setOverlayVisible(boolean visible){
        if(overlayView!=null){
            overlayView.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }
    public void setOverlayBackground(boolean hasChild){
        if(overlayView!=null){
            // The background resource is chosen by whether a child is present. The first id is
            // also the default set in getVideoWindowLayout.
            overlayView.setBackgroundResource(hasChild?2131230768:2131099784);
        }
    }
    @Override
    public ViewGroup getVideoWindowLayout(Context context) {
        ViewGroup viewGroup=super.getVideoWindowLayout(context);

        // Each layout request switches the holder into full screen, which also shows the mask.
        setFullScreen(true);

        if(viewGroup!=null&&context!=null){
            if(overlayView==null){
                overlayView=new View(context);
                overlayView.setBackgroundResource(2131230768);
            }
            // The overlay is reused across calls. It is detached from any previous parent before
            // being added, because addView throws for a view that still has a parent.
            if(viewGroup.indexOfChild(overlayView) == -1){
                ViewGroup parent = (ViewGroup)overlayView.getParent();
                if(parent != null){
                    parent.removeView(overlayView);
                }
                viewGroup.addView(overlayView,new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        return viewGroup;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {

        //全屏时，拦截菜单键，不做处理
        if (isFullScreen() && event != null && event.getKeyCode() == KeyEvent.KEYCODE_MENU
        && event.getAction() == KeyEvent.ACTION_UP ) {
            LogProviderAsmProxy.w(TAG, "handleKeyEvent KEYCODE_MENU return");
            return true;
        }else{
            return super.handleKeyEvent(event);
        }

    }

    @Override
    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public void notifyStateChanged(int state) {
        super.notifyStateChanged(state);
        Log.d(TAG, "notifyStateChanged="+state);

        mPlayState=state;

        // Ads get ratio 1, and a non-ad video in full screen gets the configured full-screen
        // ratio; otherwise the ratio is left alone. State 4 shows the media controller when there
        // is one.
        if(state==3){
            errorPosition=0;
            if (isAdPlaying()){
                setRatio(1);
            }else if(isFullScreen()) {
                setRatio(RatioHelper.getFullScreenRatio());
            }

        } else if (state == 4){
            if (mediaController() != null) {
                mediaController().show();
            }
        }

    }

    @Override
    public boolean onError(IMediaError error) {

        boolean needed = super.onError(error);
        LogProviderAsmProxy.d(TAG, "onError=");
        return needed;
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        if (Config.ENABLE_DEBUG_MODE) Log.d(TAG, "onSeekComplete");
    }

    @Override
    public boolean setVideoInfo(EVideo targetVideo) {

        // A position saved by a retry overrides the incoming video's currTime before the parent
        // handles the video.
        if (errorPosition > 0 && targetVideo != null) {
            targetVideo.currTime = errorPosition;

            Log.d(TAG, "setVideoInfo errorPostion=" + errorPosition);
        }

        boolean isSetVideoInfo = super.setVideoInfo(targetVideo);

        if (mVideoView != null && !isNameAplied) {
            isNameAplied = true;

            mVideoView.setToPlayVideoName("");
        }

        isReady = true;
        // The position is reset after the parent call, so getPlayPosition returns 0 until
        // onPlayerEvent reports a new position.
        mPlayPosition = 0;// 重置播放位置

        if (targetVideo != null) {
            // 埋点
            Map<String, String> playMap = new HashMap<String, String>();
            playMap.put("zRealPlayWay", "2");
            playMap.put("zRealPlayType", "1");
            Log.d(TAG, "playMap = " +playMap);
            VpmLogProxy.getInstance().commonApi(57,playMap);
        }

        LogProviderAsmProxy.d(TAG, "isSetVideoInfo =" + isSetVideoInfo);
        return isSetVideoInfo;
    }


    @Override
    public boolean isNeedAd() {

        return isReady;
    }

    @Override
    public void onOttInfoUpdated(OttVideoInfo ottVideoInfo) {
        super.onOttInfoUpdated(ottVideoInfo);
    }
    @Override
    public void onPlayerEvent(int what, int extra) {
        super.onPlayerEvent(what, extra);

        if(DebugConfig.DEBUG) Log.d(TAG,
              "onVideoPositionChanged="+what+",duration="+extra+",isAd="+isAdPlaying()+",state="+mVideoView.getCurrentState()
                    + ",mPlayState=" +mPlayState);

        // what is read as the position and extra as the duration, but only outside ads, in state
        // 3, and when what exceeds 3000. Example: what 3500 with extra 60000 sets mPlayPosition to
        // 3500 and duration to 60000, while what 2000 leaves both unchanged.
        if(!isAdPlaying()&&mPlayState==3&&what >3000){
            mPlayPosition=what;
            duration=extra;
            if(getCurrentVideo()!=null)getCurrentVideo().duration=extra;
        }

    }

}
