/*
 * Detail-page media center view that gives the base view its activity, current program and program
 * id from values set by its owner instead of looking them up, and always reports itself as a
 * detail activity. It also holds back the loading and error overlays while a V3 detail page plays
 * in a window. When the ignore flag is set, it also hides two specific error codes.
 */
package com.youku.tv.detailV2.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.youku.tv.common.activity.BaseActivity;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.error.ErrorCodes;
import com.yunos.tv.media.view.MediaCenterView;
import com.yunos.tv.player.error.IMediaError;

public class DetailV2MediaCenterView extends MediaCenterView {
    public boolean isDetailV3;
    public ProgramRBO programRBO;
    public BaseActivity activity;
    public String programId;
    public boolean needIgnoreBuyError = false;

    public DetailV2MediaCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailV2MediaCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailV2MediaCenterView(Context context) {
        super(context);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public ProgramRBO getCurrentProgram() {
        return programRBO;
    }

    @Override
    public String getProgramId() {
        // A null id comes back as an empty string, so callers of the base view never receive null
        // from this getter.
        return programId == null ? "" : programId;
    }

    @Override
    public boolean isDetailActivity() {
        return true;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setProgramRBO(ProgramRBO programRBO) {
        this.programRBO = programRBO;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setIgnoreBuyError(boolean ignoreBuyError) {
        this.needIgnoreBuyError = ignoreBuyError;
    }

    @Override
    public void showLoading(int speed) {
        // On a V3 page the loading overlay is skipped while the player is windowed; with no
        // player, in full screen, or off V3, the base behavior runs.
        if (mPlayer != null && !mPlayer.isFullScreen() && isDetailV3) {
            return;
        }
        super.showLoading(speed);
    }

    @Override
    public void showError() {
        if (mPlayer != null && !mPlayer.isFullScreen() && isDetailV3) {
            return;
        }
        // With the ignore flag set, an error whose code equals either listed code shows no
        // overlay; a null error or any other code falls through to the base showError.
        if (mPlayer != null && needIgnoreBuyError) {
            IMediaError error = mPlayer.getMediaError();
            if (null != error) {
                int code = error.getCode();
                boolean noNeedShowError = (code == ErrorCodes.DNA_UPS_ERR_201003007.getCode()
                        || code == ErrorCodes.MTOP_NoSupportedTrialResource.getCode());
                if (noNeedShowError) {
                    return;
                }
            }
        }
        super.showError();
    }

    @Override
    public void updateLoadingSpeed(double speedKB, boolean bufferring) {
        super.updateLoadingSpeed(speedKB, bufferring);
    }

    public void setDetailV3(boolean isDetailV3) {
        this.isDetailV3 = isDetailV3;
    }
}
