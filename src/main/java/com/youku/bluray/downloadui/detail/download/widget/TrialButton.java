/*
 * A button whose label and visibility come from a TrialStatus object chosen by an integer state.
 * setState picks the status, applies its visibility and formats the label with the current
 * progress. setProgress only reformats the label. setPay takes effect only at the next setState,
 * and only for states -2 and 4.
 */
package com.youku.bluray.downloadui.detail.download.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youku.tv.resource.widget.YKButton;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.detail.trial.state.CacheProgressStatus;
import app.detail.trial.state.FlaggedTrialStatus;
import app.detail.trial.state.FreeTrialStatus;
import app.detail.trial.state.PreviewStatus;
import app.detail.trial.state.TrialStatus;

public class TrialButton extends YKButton {

    public TrialStatus stateHandler;

    public float progress;
    public boolean isPay = false;

    /**
     * -2 means no state has been set yet, and setState handles it the same way as 4.
     */
    public int state = -2;// 初始值
    public TrialButton(Context context) {
        super(context);
    }

    public int getState() {
        return state;
    }

    /**
     * stateHandler is set only in setState, so this returns the label of the status chosen by the
     * last setState call.
     */
    public String getText() {
        return stateHandler.formatLabel(progress);
    }

    public void setPay(boolean isPay) {
        this.isPay = isPay;
    }

    public void setProgress(float f) {
        progress = f;
        // Before any setState, the progress is only stored, and the next setState formats the
        // label with it.
        if (stateHandler != null) {
            setTitle(stateHandler.formatLabel(progress));
        }
    }

    public void setState(int state) {
        LogProviderAsmProxy.d("TrialButton", "isPay = " + isPay + " state = " + state);
        this.state = state;
        // States -2 and 4 give a FlaggedTrialStatus built with the current isPay, 1 a
        // cache-progress status and 2 a preview status. Any other value, such as 0 or 3, gives a
        // free-trial status. A new status object is built on every call.
        switch (state) {
            case -2:
            case 4:
                stateHandler = new FlaggedTrialStatus(isPay);
                break;
            case 1:
                stateHandler = new CacheProgressStatus();
                break;
            case 2:
                stateHandler = new PreviewStatus();
                break;
            default:
                stateHandler = new FreeTrialStatus();
                break;
        }
        // Visibility is changed only when the status asks for a different value from the current
        // one.
        if (stateHandler.getVisibility() != getVisibility()) {
            setVisibility(stateHandler.getVisibility());
        }
        setTitle(stateHandler.formatLabel(progress));
    }

    public TrialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUTName() {
        return "button_try";
    }
}
