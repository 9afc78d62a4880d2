/*
 * Keeps one guide picture as shared state: showGuide first removes any earlier guide, then adds a
 * new image view to the given root at the anchor's bottom-left, loads the picture and reports its
 * exposure. hideGuide detaches the view from whatever parent holds it and forgets it, and
 * isGuideShowing reads the same field.
 */
package com.youku.tv.guide;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.ut.TBSInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The guide picture that points a distribution-mode user at a button: shown under the button's
 * rectangle on the page's root, until any key or the page hides it.
 */
public class DModeGuideManager {
    /**
     * One shared instance, so every caller works on the same guideView.
     */
    private static final DModeGuideManager INSTANCE = new DModeGuideManager();
    public ImageView guideView;

    public static DModeGuideManager getInstance() {
        return INSTANCE;
    }

    public boolean isGuideShowing() {
        // A guide that was created but has since been removed from its parent counts as not
        // showing.
        return guideView != null && guideView.getParent() != null;
    }

    public void showGuide(ViewGroup rootView, RectF anchor, String picUrl, String pageName, TBSInfo tbsInfo) {
        if (rootView == null) {
            return;
        }
        // Removing the earlier guide first keeps a second call from leaving two pictures on
        // screen; hideGuide does not use the root it is given.
        hideGuide(rootView);
        guideView = new ImageView(rootView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The picture's top-left sits at the anchor's bottom-left: an anchor with left 100.7 and
        // bottom 300.2 gives margins of 100 and 300, because the casts drop the fractions.
        params.leftMargin = (int) anchor.left;
        params.topMargin = (int) anchor.bottom;
        rootView.addView(guideView, params);
        ImageLoader.create(rootView.getContext()).load(picUrl).into(guideView).start();
        Map<String, String> properties = new HashMap<String, String>();
        // String.valueOf gives the text "null" for a missing link.
        properties.put("guide_pic", String.valueOf(picUrl));
        UTReporter.getGlobalInstance().reportExposureEvent("exp_dmode_guide", properties, pageName, tbsInfo);
    }

    public void hideGuide(View rootView) {
        // The view is removed from its actual parent, which need not be the given root; the field
        // is cleared in either case.
        if (guideView != null && guideView.getParent() instanceof ViewGroup) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
        guideView = null;
    }
}
