/*
 * Hosts the home top bar's buttons and decides which kind of button each data node becomes, how
 * wide it is and where focus goes. registerButtons gives the base factory one creator per button
 * type: 0 classic, 1 expanded VIP, 5 mine and 2 message. The device mode picks the IOT or Bluray
 * variant of some of these. bindData sets each node's enableExpand from mButtonState and then
 * hands the list to the base class, and getButtonType maps each node to a type. When left-side and
 * right-side buttons overlap, onLayout raises mButtonState and rebinds the original data, so the
 * bar shrinks in steps: all nodes expanded, then only left nodes expanded, then none. Server data
 * resets the state to 0.
 */
package com.youku.uikit.widget.topBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.widget.topBtn.TopBtnBase;
import com.youku.uikit.widget.topBtn.TopBtnBlurayClassic;
import com.youku.uikit.widget.topBtn.TopBtnClassic;
import com.youku.uikit.widget.topBtn.TopBtnIOTClassic;
import com.youku.uikit.widget.topBtn.TopBtnIOTVip;
import com.youku.uikit.widget.topBtn.TopBtnMine;
import com.youku.uikit.widget.topBtn.TopBtnMsg;
import com.youku.uikit.widget.topBtn.TopBtnVIP;
import com.youku.uikit.widget.topBtn.factory.TopBtnCreator;
import com.youku.uikit.widget.topBtn.factory.TopBtnFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶栏分类Button 容器
 */
public class TopBarViewCommon extends TopBarViewBase {
    
    public static final String TAG = "TopBarViewCommon";
    
    /**
     * Height used by every registered button's layout params, read once when the class loads.
     */
    public static final int BTN_HEIGHT = ResUtil.getDimensionPixelSize(2131166123);

    /**
     * Shrink level for expandable buttons: 0 lets every node expand, 1 only direction-1 (left)
     * nodes, 2 none. onLayout raises it to at most 2, and bindData with server data resets it to
     * 0.
     */
    public int mButtonState;
    
    /**
     * Set to true once server data is bound; nothing here sets it back to false.
     */
    public boolean mIsFromServer;
    
    public TopBarViewCommon(Context context) {
        super(context);
    }

    public TopBarViewCommon(RaptorContext raptorContext) {
        super(raptorContext);
    }
    
    public TopBarViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public TopBarViewCommon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void registerButtons() {
        // Without a factory no creator is registered.
        if (mButtonFactory == null) {
            return;
        }
        // 注册当前顶栏所支持的button
        mButtonFactory.registerButton(new TopBtnCreator() {
            
            @Override
            public TopBtnBase createButton(Context context) {
                if (DModeProxy.getProxy().isIOTType()) {
                    return new TopBtnIOTClassic(context , 0);
                } else if (DModeProxy.getProxy().isBlurayType()) {
                    return new TopBtnBlurayClassic(context);
                }
                return new TopBtnClassic(context);
            }
            
            @Override
            public int getButtonType() {
                return 0;
            }
            
            @Override
            public int getCachedSize() {
                // Reports a cache size of 5 to the factory for this button type.
                return 5;
            }
            
            @Override
            public boolean isSupportPreCreate() {
                return true;
            }
            
            @Override
            public android.widget.RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                return params;
            }
        });
        
        // 注册当前顶栏所支持的expand button
        mButtonFactory.registerButton(new TopBtnCreator() {
            
            @Override
            public TopBtnBase createButton(Context context) {
                if (DModeProxy.getProxy().isIOTType()) {
                    return new TopBtnIOTVip(context);
                }
                return new TopBtnVIP(context);
            }
            
            @Override
            public int getButtonType() {
                return 1;
            }
            
            @Override
            public boolean isSupportPreCreate() {
                return true;
            }
            
            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams params;
                if (DModeProxy.getProxy().isIOTType()) {
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                } else {
                    params = new RelativeLayout.LayoutParams(ResUtil.dp2px(407.0f), BTN_HEIGHT);
                }
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                return params;
            }
        });
        
        mButtonFactory.registerButton(new TopBtnCreator() {
            
            @Override
            public TopBtnBase createButton(Context context) {
                return new TopBtnMine(context);
            }
            
            @Override
            public int getButtonType() {
                return 5;
            }
            
            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                return params;
            }
        });
        
        mButtonFactory.registerButton(new TopBtnCreator() {
            
            @Override
            public TopBtnBase createButton(Context context) {
                if (DModeProxy.getProxy().isIOTType()) {
                    return new TopBtnIOTClassic(context , 2);
                }
                return new TopBtnMsg(context);
            }
            
            @Override
            public int getButtonType() {
                return 2;
            }
            
            @Override
            public RelativeLayout.LayoutParams getLayoutParams() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BTN_HEIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                return params;
            }
        });
    }
    
    @Override
    public int getButtonType(EButtonNode buttonNode) {
        // Check order matters. A VIP node maps to expanded type 1 only when enableExpand is set
        // and the VIP animation cannot show on this page; otherwise it falls through to the
        // message and mine checks and ends at classic 0. For example, at state 2 bindData clears
        // enableExpand, so a VIP node becomes type 0. A null node is also type 0.
        if (buttonNode != null) {
            if (buttonNode.enableExpand && TopBtnBase.isVIPButtonType(buttonNode)
                    && !TopBtnVIP.canShowVIPAnim(getPageName())) {
                return 1;
            }
            
            if (TopBtnBase.isMsgButtonType(buttonNode)) {
                return 2;
            }
            
            if (TopBtnBase.isMineButtonType(buttonNode)) {
                return 5;
            }
        }
        return 0;
    }
    
    /**
     * Returns the first button whose data asks for default focus. On the "YingshiDetail" page it
     * then falls back to the last VIP-style button, scanning from the end of the list. Otherwise
     * it returns null.
     */
    public View getDefaultSelectedChild() {
        for (int i = 0; i < mButtonList.size(); i++) {
            TopBtnBase btn = mButtonList.get(i);
            if (btn.getData() != null && btn.getData().isDefaultFocusExpand()) {
                return btn;
            }
        }
        //详情页没有设置默认选中的按钮，顶栏优先会员按钮，这里显式规定
        if ("YingshiDetail".equals(getPageName())) {
            for (int i = mButtonList.size() - 1; i >= 0; --i) {
                TopBtnBase btn = mButtonList.get(i);
                if (btn != null && btn.isVipStyleButton()) {
                    return btn;
                }
            }
        }
        return null;
    }
    
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Only upward navigation is redirected. Offering only the default child makes focus that
        // enters from below land on it rather than on the nearest button.
        if (direction == View.FOCUS_UP) {
            View defaultChild = getDefaultSelectedChild();
            if (defaultChild != null) {
                views.add(defaultChild);
                Log.d(TAG , "addFocusable views=" + views);
            } else {
                super.addFocusables(views, direction, focusableMode);
            }
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
        
    }
    @Override
    public boolean layoutButtonViews(List<EButtonNode> iconList, boolean isFromDetail) {
        // Remember which index held focus before the base class rebuilds the buttons, and restore
        // focus to that index afterwards if it still exists. For example, focus on index 3
        // followed by a new list of 2 buttons leaves focus unrestored.
        int focusIndex = -1;
        if (hasFocus()) {
            for (int i = 0; i < mButtonList.size(); ++i) {
                if (mButtonList.get(i).hasFocus()) {
                    focusIndex = i;
                    break;
                }
            }
        }
        boolean success = super.layoutButtonViews(iconList, isFromDetail);
        if (success && focusIndex >= 0 && focusIndex < mButtonList.size()) {
            mButtonList.get(focusIndex).requestFocus();
        }
        //布局失败且左右固定按钮都不存在时，顶部bar整体变为隐藏状态
        if (!success && mLeftFixedView == null && mRightFixedView == null) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE); 
        }
        return success;
    }
    
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each overlapping layout raises the state, rebinds and requests another layout. The
        // mButtonState < 2 guard ends the cycle once nothing can shrink further, and IOT mode
        // skips straight to 2. The rebind passes isFromServer false so the state is not reset. It
        // passes a copy because bindData may remove a node, and mOrinDataList must keep all of its
        // nodes.
        if (mButtonState < 2 && isButtonOverlap()) {
            if (DModeProxy.getProxy().isIOTType()) {
                //IOT直接进入最终状态
                mButtonState = 2;
            } else {
                mButtonState++;//状态累加
            }
            bindData(new ArrayList<EButtonNode>(mOrinDataList), false);
            requestLayout();
        }
    }
    
    /**
     * The left border is the largest right edge among direction-1 buttons, and never less than the
     * bar margin. The right border starts at the visible right fixed view's left edge minus the
     * button margin, or else at width minus the bar margin, and is pulled in to the smallest
     * direction-2 left edge minus the button margin. For example, with width 1920 and margin 80
     * the right border starts at 1840. A right button at 880 with button margin 20 lowers it to
     * 860, so a left button ending at 900 gives overlap.
     */
    private boolean isButtonOverlap() {
        int leftBorder = TOP_BAR_LEFT_RIGHT_MARGIN;
        int rightBorder =  getWidth() - TOP_BAR_LEFT_RIGHT_MARGIN;
        if (mRightFixedView != null && mRightFixedView.getVisibility() == View.VISIBLE) {
            rightBorder = mRightFixedView.getLeft() - TOP_BAR_BTN_MARGIN;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TopBtnBase) {
                TopBtnBase btn = (TopBtnBase) getChildAt(i);
                if (btn.getData() != null && btn.getData().direction == 1) {
                    leftBorder = leftBorder < btn.getRight() ? btn.getRight() : leftBorder;
                } else if (btn.getData() != null && btn.getData().direction == 2) {
                    rightBorder = rightBorder > btn.getLeft() - TOP_BAR_BTN_MARGIN ? btn.getLeft() - TOP_BAR_BTN_MARGIN : rightBorder;
                }
            }
        }
        boolean isOverlap = leftBorder > rightBorder;
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "isButtonOverlap: " + isOverlap + ", leftButtonEdge = " + leftBorder + ", rightButtonEdge = " + rightBorder
                    + ", buttonState = " + mButtonState);
        }
        return isOverlap;
    }
    
    @Override
    public void bindData(List<EButtonNode> iconList, boolean isFromServer) {
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "bindData: isFromServer = " + isFromServer + ", buttonState = " + mButtonState + ", iconList = " + iconList);
            if (iconList != null) {
                for (int i = 0; i < iconList.size(); i++) {
                    Log.d(TAG , "i:" + i + " icon:" + iconList.get(i).buttonTitle + " focusUrl:" + iconList.get(i).focusPicUrl);
                }
            }
        }
        // A null list changes nothing: the state is not reset and nothing is bound.
        if (iconList == null) {
            return;
        }
        if (isFromServer) {
            // Fresh server data always starts from the fully expanded state.
            mButtonState = 0;
        }
        EButtonNode abandonedBtn = null;
        for (EButtonNode node : iconList) {
            if (mButtonState == 0) {
                node.enableExpand = true;
            } else if (mButtonState == 1) {
                node.enableExpand = node.direction == 1 ? true : false;
            } else if (mButtonState == 2) {
                node.enableExpand = false;
            }
            // Bluray mode forces layout type 0 and overrides each node's direction: the node named
            // "首页" goes left (1) and every other node goes right (2).
            if (DModeProxy.getProxy().isBlurayType()) {
                setLayoutType(0);
                if (node.name.equals("首页")) {
                    node.direction = 1;
                } else {
                    node.direction = 2;
                }
                //影视首页移除影库按钮
                if (getPageName().equals("yingshi_list") && node.name.equals("影库")) {
                    abandonedBtn = node;
                }
            }
        }
        // Removal happens after the loop so the list is not modified while it is being iterated.
        // Only the last matching node is recorded.
        if (abandonedBtn != null) {
            iconList.remove(abandonedBtn);
        }
        if (isFromServer) {
            mIsFromServer = true;
        }
        super.bindData(iconList, isFromServer);
    }
    
    @Override
    public void onThemeChanged(EThemeConfig config) {
        // Each child button is themed after the base class, so every button gets the same config.
        super.onThemeChanged(config);
        for (TopBtnBase btn : mButtonList) {
            btn.onThemeChanged(config);
        }
    }
    
    @Override
    public void onChannelThemeChanged(EThemeConfig config) {
        super.onChannelThemeChanged(config);
        for (TopBtnBase btn : mButtonList) {
            btn.onChannelThemeChanged(config);
        }
    }
}
