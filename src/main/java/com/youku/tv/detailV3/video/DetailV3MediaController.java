/*
 * Extends the detail player controls with a resume-play tip. The tip view is looked up lazily on
 * the first showSeekbar and hidden again whenever hide leaves the controller not showing. Each
 * instance checks for resuming from history at most once, guarded by hasCheckResumePlayTip. When
 * that check passes, it posts ResumePlayTipRunnable onto the seekbar to show the tip.
 */
package com.youku.tv.detailV3.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.detailV2.video.DetailV2MediaController;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.Program;

import app.tv.common.detailv3.video.ResumePlayTipRunnable;

public class DetailV3MediaController extends DetailV2MediaController {
    public static final String TAG = "DetailV3MediaController";
    /** 续播标签控件 */
    public TextView tvResumePlayTip;
    /**
     * Set on the first showSeekbar and never reset here, so later showings skip the check.
     */
    public boolean hasCheckResumePlayTip = false;

    public DetailV3MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailV3MediaController(Context context, RaptorContext mRaptorContext) {
        super(context, mRaptorContext);
    }

    @Override
    public boolean canShowOpenVipTip() {
        // An open-VIP tip is allowed only while these controls are hidden.
        return !isShowing();
    }

    @Override
    public void hide(boolean isShowTopbar, boolean animation) {
        super.hide(isShowTopbar, animation);
        //如果播放控制不是显示状态，隐藏续播标签
        if (!isShowing() && tvResumePlayTip != null) {
            tvResumePlayTip.setVisibility(View.GONE);
        }
    }

    /**
     * @return : true 从历史位置开始播放; false 从页面开始播放
     **/
    public boolean isHistoryResumePlay() {
        // Every early exit returns false: touch mode, no player, zero duration, missing or preview
        // video info, no program, or a file id that does not match.
        if (isInTouchMode() ) {
            return false;
        }

        if (mPlayer == null || mPlayer.getDuration() == 0) {
            return false;
        }

        //预览播放时，isResumePlay = false;
        if (mPlayer.getVideoInfo() != null
                && !mPlayer.getVideoInfo().isPreview()) {

            Program program = mVideoHolder.program;
            if (null == program){
                return false;
            }
            // A null fileId skips the id comparison, so playback is then treated as this program's
            // video.
            if (program.fileId != null && !mPlayer.getVideoInfo().getVideoId().equals(program.fileId)) {
                return false;
            }
            int lastPlayPosition = program.lastplayPosition;//正片历史播放的位置
            int mCurrentPosition = mPlayer.getCurrentPosition();//本次播放的位置
            boolean isResumePlay = false;
            // Both positions must exceed 10000. For example, a last position of 12000 with a
            // current one of 15000 gives true, while a current position of 8000 gives false.
            if (lastPlayPosition > 10000 && mCurrentPosition > 10000) {
                isResumePlay = true;
            }

            Log.d(TAG, "lastPlayPosition = " + lastPlayPosition + "  currentPosition = " + mCurrentPosition + "  isResumePlay =" + isResumePlay);
            return isResumePlay;
        }

        Log.d(TAG, "isPreviewPlay  isResumePlay = false");
        return false;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSeekbar() {
        super.showSeekbar();

        if (null == tvResumePlayTip) {
            // Looked up on first use and kept for later calls and for hide.
            tvResumePlayTip = (TextView)findViewById(R.id.detail_v2_resume_play_tip);
        }

        //续播标签只检查一次
        if (!hasCheckResumePlayTip) {
            hasCheckResumePlayTip = true;

            if (isHistoryResumePlay()) {
                //显示标签
                mSeekbar.post(new ResumePlayTipRunnable(this));
            }
        }

    }
}
