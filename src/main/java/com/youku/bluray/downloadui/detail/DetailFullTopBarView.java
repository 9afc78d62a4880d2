/*
 * Top bar that handles the button with id "249" itself, calling ActivityJumper.openLocal and
 * reporting the click, and passes every other button to the inherited handler. The child that has
 * focus at click time is kept for getClickView until resetClickView clears it.
 */
package com.youku.bluray.downloadui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.widget.topBar.TopBarViewCommon;

import app.bluray.playability.ActivityJumper;

public class DetailFullTopBarView extends TopBarViewCommon {
    public static final String TAG = "DetailFullTopBarView";

    public static final String VIP_ID = "516";
    public static final String INDEX_ID = "249";

    public DetailFullTopBarView(Context context) {
        super(context);
    }

    public DetailFullTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailFullTopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleButtonClick(EButtonNode button, int viewPosition) {
        // Captured before either branch, so it is set for every button click.
        viewClick = this.getFocusedChild();

        if (button.id.equals(INDEX_ID)) {
            ActivityJumper.openLocal(getContext());
            onClickTbs(button, getTbsInfo(), getPageName(), viewPosition);
        } else {
            super.handleButtonClick(button, viewPosition);
        }
    }

    public View viewClick;

    public View getClickView() {
        return viewClick;
    }

    public void resetClickView() {
        viewClick = null;
    }
}
