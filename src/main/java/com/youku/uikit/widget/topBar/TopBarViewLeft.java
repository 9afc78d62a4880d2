/*
 * A left-hand top bar of buttons that switches between a collapsed and an expanded layout as focus
 * enters or leaves it. It overrides hooks of the dynamic top bar base: verifyButtonData filters
 * the node list, checkButtonLayout measures collapsed widths and turns off icons that overflow,
 * getButtonType picks a creator registered in registerButtons, and layoutButtonViews builds the
 * views and then syncs the layout state. The shared field mLayoutState drives which extra views
 * are shown, each button's expand or collapse animation, which buttons count as exposed, and the
 * "type" tracking property. Only one staggered AnimatorSet is live at a time; a new state change
 * cancels the running one.
 */
package com.youku.uikit.widget.topBar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.animation.AnimUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.widget.topBtn.TopBtnBase;
import com.youku.uikit.widget.topBtn.TopBtnClassic;
import com.youku.uikit.widget.topBtn.TopBtnVIP;
import com.youku.uikit.widget.topBtn.factory.TopBtnCreator;
import com.youku.uikit.widget.topBtn.left.TopBtnLeftClassic;
import com.youku.uikit.widget.topBtn.left.TopBtnLeftMine;
import com.youku.uikit.widget.topBtn.left.TopBtnLeftMsg;
import com.youku.uikit.widget.topBtn.left.TopBtnLeftNetwork;
import com.youku.uikit.widget.topBtn.left.TopBtnLeftUsb;
import com.youku.uikit.widget.topBtn.left.TopBtnLeftVIP;

import d.p.p.M.k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TopBarViewLeft extends TopBarViewDynamic implements View.OnFocusChangeListener {
    public static final String TAG = "TopBarViewLeft";
    /**
     * Height given to the layout params of every button creator registered below.
     */
    public static final int BTN_HEIGHT = ResUtil.getDimensionPixelSize(2131166145);
    public static final int STATE_EXPAND = 1;
    public static final int STATE_COLLAPSE = 0;
    /**
     * Computed once when the class loads: animated transitions are on unless that config value
     * equals 2, and the check is not re-read later.
     */
    public static final boolean USE_ANIMATION = k.a.a().intValue() != 2;

    /**
     * The running staggered animation, kept so the next state change or release() can cancel it
     * before it finishes.
     */
    public AnimatorSet animatorSet;

    /**
     * Written only by layoutButtonViews and onFocusChange; read by visibility, exposure and
     * tracking code.
     */
    public int mLayoutState; //  0:折叠时， 1：展开时

    public TopBarViewLeft(Context context) {
        super(context);
    }

    public TopBarViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarViewLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TopBarViewLeft(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public void init() {
        super.init();
        // The bar container itself does not take focus.
        setFocusable(false);
    }

    @Override
    public void bindData(List<EButtonNode> buttonDataList, boolean isFromServer) {
        // Debug-only logging of each node's title and focus image before the base class binds the
        // list.
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "bindData: isFromServer = " + isFromServer + ", " + "buttonState = " + mLayoutState
                    + ", iconList = " + buttonDataList);
            for (int i = 0; i < buttonDataList.size(); i++) {
                Log.d(TAG, "i:" + i + " icon:" + buttonDataList.get(i).buttonTitle + " focusUrl:"
                        + buttonDataList.get(i).focusPicUrl);
            }
        }
        super.bindData(buttonDataList, isFromServer);
    }

    /**
     * 计算折叠状态下按钮的总宽度，超过TopBarView最大宽度的按钮不再显示icon
     */
    @Override
    public void checkButtonLayout(List<EButtonNode> iconList) {
        // Collapsed widths are estimated by measuring text with a 16sp paint at the screen
        // density, rather than by measuring real views.
        TextPaint paint = new TextPaint();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        paint.density = dm.density;
        paint.setTextSize(ResUtil.sp2px(16));
        int maxTopBarWidth = ResUtil.dp2px(941.33f);
        int maxTitleWidth = ResUtil.dp2px(80);
        int targetWidth = 0;
        int length = iconList.size();
        int overflowIndex = 0;
        for (int i = 0; i < length; i++) {
            EButtonNode data = iconList.get(i);
            // Buttons that show no icon when collapsed take no width here and never affect the
            // overflow check.
            if (!data.isEnableShowIconCollapse()) {
                continue;
            }
            // The check is overflowIndex > 0. So once a button at index 1 or later overflows,
            // every later icon button is hidden without being measured. An overflow at index 0
            // sets overflowIndex to 0, and later buttons are then still measured one by one.
            if (overflowIndex > 0) {
                Log.d(TAG, "is longer than max width, hide btn");
                data.defaultShowIcon = "0";
                continue;
            }
            int btnWidth;
            // VIP width is the capped tip text plus padding, with a title section added unless the
            // short title is on. Example: a 100dp tip and a 40dp title give 108 + 64 + 44 = 216dp.
            if (TopBtnBase.isVIPButtonType(data)) {//vip
                List<String> texts = new ArrayList<>();
                // With a dynamic tip, the second tip (if present) and the stay tip are both
                // measured, and the wider one sets the width, so the button fits whichever text it
                // rotates to.
                if (data.dynamicTip != null && data.dynamicTip.tipList != null) {//神角标
                    if (data.dynamicTip.tipList.size() > 1) {
                        texts.add(data.dynamicTip.tipList.get(1));
                    }
                    texts.add(data.dynamicTip.stayTip);
                } else if (!TextUtils.isEmpty(data.subTitle)) {//vip文本
                    texts.add(data.subTitle);
                }

                int width = Math.min(getMaxTextWidth(texts, paint) + ResUtil.dp2px(8), ResUtil.dp2px(302));
                btnWidth = data.isOpenShortTitle() ? width + ResUtil.dp2px(50) :
                        width + ResUtil.dp2px(50 + 14) + Math.min(getMaxTextWidth(new ArrayList<String>() {{
                            if (data.dynamicTip != null && data.dynamicTip.titleList != null) {
                                if (data.dynamicTip.titleList.size() > 1) {
                                    add(data.dynamicTip.titleList.get(1));
                                }
                                add(data.dynamicTip.stayTitle);
                            } else if (!TextUtils.isEmpty(data.name)) {
                                add(data.name);
                            }
                        }}, paint) + ResUtil.dp2px(4), ResUtil.dp2px(90));
            } else if (data.isEnableShowTitleCollapse()) {//icon+文字
                // Icon plus title is 50dp plus the title width capped at 80dp. A 60dp title gives
                // 110dp, and a 120dp title is capped to 130dp.
                btnWidth = ResUtil.dp2px(50) + Math.min(geTextWidth(data.name, paint), maxTitleWidth);
            } else {
                btnWidth = ResUtil.dp2px(32);
            }
            Log.d(TAG, "before add targetWidth =" + targetWidth + " btnWidth =" + btnWidth);
            // The first list index adds mLeftRightMargin and every other index adds
            // TOP_BAR_BTN_MARGIN. This goes by list index, so if index 0 was skipped, no measured
            // button gets the outer margin.
            targetWidth += btnWidth + (i == 0 ? mLeftRightMargin : TOP_BAR_BTN_MARGIN);
            // The overflowing button itself is also hidden. targetWidth keeps the overflowing
            // width, so the sum stays above the maximum for the rest of the loop.
            if (targetWidth > maxTopBarWidth) {
                Log.d(TAG, "targetWidth is too longer " + targetWidth + " maxTopBarWidth" + maxTopBarWidth);
                data.defaultShowIcon = "0";
                overflowIndex = i;
            }

        }


    }


    /**
     * 布局完成后，按当前焦点状态刷新折叠展开状态
     */
    @Override
    public boolean layoutButtonViews(List<EButtonNode> buttonDataList, boolean isFromServer) {
        // The listener is detached while the base rebuilds the child views, so focus moving during
        // relayout cannot trigger an animated state switch halfway through.
        setOnFocusChangeListener(null);
        boolean result = super.layoutButtonViews(buttonDataList, isFromServer);
        // 更新折叠展开状态
        mLayoutState = hasFocus() ? STATE_EXPAND : STATE_COLLAPSE;
        // The state just derived from hasFocus() is applied without animation. The listener is
        // then reattached so later focus changes animate.
        changeLayoutState(false);
        setOnFocusChangeListener(this);
        return result;
    }

    /**
     * 焦点变化时切换折叠展开状态
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int state = hasFocus ? STATE_EXPAND : STATE_COLLAPSE;
        if (mLayoutState != state) {
            // Only a real change of state reruns the layout change, so repeated focus events with
            // the same value start no new animation.
            mLayoutState = hasFocus ? STATE_EXPAND : STATE_COLLAPSE;
            changeLayoutState(USE_ANIMATION);
        }
        // Message 1002 is rescheduled for one second after each focus change. Removing the pending
        // one first means a burst of changes leaves a single delayed message.
        mTopBarHandler.removeMessages(1002);
        mTopBarHandler.sendEmptyMessageDelayed(1002, 1000);
    }

    private void changeLayoutState(boolean animated) {
        // When collapsed, the case number and the right fixed view are shown. When expanded, they
        // are hidden to make room for the expanded buttons.
        if (mLayoutState == STATE_COLLAPSE) {
            fadeIn(tvCaseNumber, animated);
            fadeIn(mRightFixedView, animated);
        } else {
            fadeOut(tvCaseNumber, animated);
            fadeOut(mRightFixedView, animated);
        }
        List<TopBtnBase> expandList = new ArrayList<>();
        // 其他按钮
        for (TopBtnBase button : mButtonList) {
            if (button.getData() == null) {
                continue;
            }
            // Buttons that show both icon and title when collapsed look the same in both states,
            // so they are just made visible. Every other button is put into expandList and
            // animates or changes state.
            if (button.getData().isEnableShowIconCollapse() && button.getData().isEnableShowTitleCollapse()) {
                button.setVisibility(VISIBLE);
            } else {
                Log.d(TAG, "expandList addData " + button.getData().name);
                expandList.add(button);
            }
        }
        // A running set is cancelled with its listeners removed, so its end callbacks cannot run
        // on top of the new state.
        if (animatorSet != null) {
            stopAnimation(animatorSet);
            animatorSet = null;
        }
        List<Animator> animators = new ArrayList<>();
        for (TopBtnBase topBtnBase : expandList) {
            if (animated) {
                if (mLayoutState == STATE_COLLAPSE) {
                    ValueAnimator collapseAnimation = topBtnBase.getCollapseAnimation();
                    if (collapseAnimation != null) {
                        // Collapse animators are inserted at the front, so they play in reverse
                        // list order with the last button first. Expand animators are appended and
                        // play in list order.
                        animators.add(0, collapseAnimation);
                    }
                } else {
                    ValueAnimator expandAnimation = topBtnBase.getExpandAnimation();
                    if (expandAnimation != null) {
                        animators.add(expandAnimation);
                    }
                }
            } else {
                // Without animation, each button jumps straight to the new state.
                topBtnBase.handleStateChange(mLayoutState);
            }
        }
        if (animated) {
            long startDelay = 0;
            // Start times are staggered by 40ms, so the third animator starts at 80ms even though
            // the set plays them together.
            for (Animator animator : animators) {
                animator.setStartDelay(startDelay);
                startDelay += 40;
            }
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.start();
        }
    }

    private void fadeIn(final View view, boolean animate) {
        // Only a GONE view is shown. A view that is INVISIBLE or already VISIBLE is left alone,
        // and so is a null view.
        if (view == null || view.getVisibility() != GONE) {
            return;
        }
        if (animate) {
            AnimUtils.fadeIn(view);
        } else {
            view.setVisibility(VISIBLE);
        }
    }

    private void fadeOut(final View view, boolean animate) {
        // Only a VISIBLE view is hidden. The animated path ends with the view GONE, so a later
        // fadeIn will pick it up again.
        if (view == null || view.getVisibility() != VISIBLE) {
            return;
        }
        if (animate) {
            AnimUtils.fadeOutWithGone(view);
        } else {
            view.setVisibility(GONE);
        }
    }

    @Override
    public void setRightFixedView(View view) {
        mRightFixedView = view;
        // The view is added as a child only if it has no parent yet, so setting the same view
        // twice does not add it twice.
        if (view != null && view.getParent() == null) {
            addView(view);
        }
        if (mRightFixedView != null) {
            // The initial visibility follows the current state. In the expanded state the view
            // starts GONE, matching what changeLayoutState would do.
            mRightFixedView.setVisibility(mLayoutState == STATE_COLLAPSE ? VISIBLE : GONE);
        }
    }

    @Override
    public void updateCaseNumber(String number) {
        super.updateCaseNumber(number);
        if (tvCaseNumber != null) {
            // After the base updates the case number, its visibility is forced to match the layout
            // state, the same way as the right fixed view.
            tvCaseNumber.setVisibility(mLayoutState == STATE_COLLAPSE ? VISIBLE : GONE);
        }
    }

    @Override
    public void registerButtons() {
        // Without a factory, nothing is registered, and getButtonType results then have no creator
        // to map to.
        if (mButtonFactory == null) {
            return;
        }
        //classic
        mButtonFactory.registerButton(new TopBtnCreator() {
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnClassic(context);
            }

            @Override
            public int getButtonType() {
                return 0;
            }

            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                return lp;
            }

            @Override
            public boolean isSupportPreCreate() {
                return true;
            }

            @Override
            public int getCachedSize() {
                return 5;
            }
        });

        //icon classic
        mButtonFactory.registerButton(new TopBtnCreator() {
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnLeftClassic(context);
            }

            @Override
            public int getButtonType() {
                return 6;
            }

            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                return lp;
            }

            @Override
            public boolean isSupportPreCreate() {
                return true;
            }

            @Override
            public int getCachedSize() {
                return 2;
            }
        });

        //msg
        mButtonFactory.registerButton(new TopBtnCreator() {
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnLeftMsg(context);
            }

            @Override
            public int getButtonType() {
                return 2;
            }

            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                return lp;
            }
        });

        //network
        mButtonFactory.registerButton(new TopBtnCreator() {
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnLeftNetwork(context);
            }

            @Override
            public int getButtonType() {
                return 26;
            }

            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                return lp;
            }
        });


        //usb
        mButtonFactory.registerButton(new TopBtnCreator() {
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnLeftUsb(context);
            }

            @Override
            public int getButtonType() {
                return 27;
            }

            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                return lp;
            }
        });

        //vip
        mButtonFactory.registerButton(new TopBtnCreator() {
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnLeftVIP(context);
            }

            @Override
            public int getButtonType() {
                return 1;
            }

            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                return lp;
            }

            @Override
            public boolean isSupportPreCreate() {
                return true;
            }
        });

        //我的观看
        mButtonFactory.registerButton(new TopBtnCreator() {
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnLeftMine(context);
            }

            @Override
            public int getButtonType() {
                return 5;
            }

            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                return lp;
            }

        });
    }


    @Override
    public void closeTopEdgeListenDirection(List<Integer> dirList) {

    }

    @Override
    public int getButtonType(EButtonNode buttonData) {
        if (buttonData != null) {
            // 可展开但不满足VIP动画播放条件时，使用VIP按钮
            if (buttonData.enableExpand && TopBtnBase.isVIPButtonType(buttonData) && !TopBtnVIP.canShowVIPAnim(getPageName())) {
                return 1;
            }
            if (TopBtnBase.isMineButtonType(buttonData)) {
                return 5;
            }
            if (TopBtnBase.isMsgButtonType(buttonData)) {
                return 2;
            }
            if (TopBtnBase.isNetworkButtonType(buttonData)) {
                return 26;
            }
            if (TopBtnBase.isUSBButtonType(buttonData)) {
                return 27;
            }
            //以下为经典模板（左上角（icon+文，icon））
            if (!buttonData.isEnableShowTitleCollapse() && buttonData.isEnableShowIconCollapse()) {//icon
                return 6;
            }
            return 0;
        }
        return 0;
    }


    @Override
    public void verifyButtonData(List<EButtonNode> data) {
        // 移除不显示、方向不符或不支持的按钮
        Iterator<EButtonNode> it = data.iterator();
        while (it.hasNext()) {
            EButtonNode node = it.next();
            // A node is dropped if it is not shown, if its direction conflicts with mLayoutType
            // (type 1 drops direction 2, type 2 drops direction 1), or if its resolved type has no
            // registered creator.
            if (!node.isEnableShow() ||
                    (mLayoutType == 1 && node.direction == 2) ||
                    (mLayoutType == 2 && node.direction == 1) ||
                    !mButtonFactory.isButtonSupport(getButtonType(node))) {
                it.remove();
            }
        }
    }


    @Override
    public void exposureTopBar() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "exposureTopBar: isVisibleState = " + mIsVisibleState + ", formState = " + mFormState);
        }
        // 只有在可见状态下才执行曝光打点
        if (mIsVisibleState && mFormState == 4) {
            for (int i = 0; i < mRealDataList.size(); i++) {
                EButtonNode buttonData = mRealDataList.get(i);
                //展开状态下，所有按钮都算显示
                if (mLayoutState == STATE_EXPAND || buttonData.isEnableShowIconCollapse()) {
                    onExpTbs(buttonData, getTbsInfo(), getPageName(), i);
                }
            }
        }
    }

    private void stopAnimation(Animator animator) {
        if (animator != null) {
            // Listeners are removed before cancel, so cancelling does not fire their end or cancel
            // callbacks.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    public void release() {
        super.release();
        // The base class is released first, and then any staggered state animation still running
        // is stopped.
        stopAnimation(animatorSet);
    }

    @Override
    public void fillExpTbsProp(Map<String, String> props) {
        super.fillExpTbsProp(props);
        //左侧按钮 上传展开收缩状态到打点参数type字段
        props.put("type", mLayoutState == STATE_COLLAPSE ? "0" : "1");
    }

    @Override
    public void fillClickTbsProp(Map<String, String> props) {
        super.fillClickTbsProp(props);
        //左侧按钮 上传展开收缩状态到打点参数type字段
        props.put("type", mLayoutState == STATE_COLLAPSE ? "0" : "1");
    }

    public boolean isExpand() {
        return mLayoutState == STATE_EXPAND;
    }
}
