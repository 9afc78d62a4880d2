package app.tv.module.detail.head;

import android.view.View;
import android.widget.TextView;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;
import com.youku.tv.resource.utils.DimenTokenUtil;
import com.youku.uikit.theme.DetailStyleProvider;

import app.tv.module.common.util.FocusAnimator;

/**
 * A text button of the head (the description's "more", share) takes the focus's colours; when the
 * focus leaves, it shrinks back and takes no focus again until the head hands it one.
 */
public class DescMoreFocusListener implements View.OnFocusChangeListener {
    public final ItemHeadDetailV2 head;

    public DescMoreFocusListener(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        DetailStyleProvider.getInstance().handleTextDrawables((TextView) v, hasFocus, null, null, head.arrowSmallDrawable, null);
        DetailStyleProvider.getInstance().handleViewBgFocus(v, hasFocus, DimenTokenUtil.getDimension("radius_middle"));
        if (!hasFocus) {
            FocusAnimator.animateScale(v, 1.0f, 1.0f, false);
            v.setFocusable(false);
        }
    }
}
