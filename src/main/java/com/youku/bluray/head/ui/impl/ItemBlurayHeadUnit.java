/*
 * Shows one film of the multi-head row. bindData fills the title, subtitle and button from the
 * node's classic data and starts the image loads for the background and the name logo.
 * dispatchDraw paints the background and logo drawables, when they are set, beneath the child
 * views. The parent row calls setExpanded to switch the unit between its wide and narrow widths,
 * and a click sends the bound node to the context's router.
 */
package com.youku.bluray.head.ui.impl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.widget.topBtn.TopBtnBase;
import com.youku.uikit.widget.topBtn.TopBtnClassic;
import com.yunos.tv.bitmap.ImageLoader;

import bluray.head.listener.BackgroundImageUser;
import bluray.head.listener.CheckButtonStateTask;
import bluray.head.listener.LogoImageUser;
import bluray.head.listener.UnitEdgeListener;

/**
 * One film of the bluray multi-head (item 140): its background and name logo drawn behind its
 * title, subtitle and "watch" button. Open (focused) it is wide; closed it is a narrow strip.
 * A click opens the film's link.
 */
public class ItemBlurayHeadUnit extends ItemBase implements View.OnClickListener {
    /**
     * Converted from dp to pixels once, when the class loads, through the app context. The row
     * uses the collapsed width and the view height for each unit's first layout, and the view
     * height plus the top offset for its own container.
     */
    public static final int DEFAULT_VALUE_EXPAND_WIDTH = ResourceKit.dpToPixel(com.youku.uikit.UIKitConfig.getAppContext(), 640);
    public static final int DEFAULT_VALUE_COLLAPSE_WIDTH = ResourceKit.dpToPixel(com.youku.uikit.UIKitConfig.getAppContext(), 160);
    public static final int DEFAULT_VALUE_VIEW_HEIGHT = ResourceKit.dpToPixel(com.youku.uikit.UIKitConfig.getAppContext(), 360);
    public static final int DEFAULT_VALUE_TOP_OFFSET = ResourceKit.dpToPixel(com.youku.uikit.UIKitConfig.getAppContext(), 24);

    /**
     * Drawn by dispatchDraw only while non-null. unbindData clears both, so a unit with no data
     * draws no earlier film's images.
     */
    public android.graphics.drawable.Drawable mBgDrawable;
    public android.graphics.drawable.Drawable mLogoDrawable;
    public TextView mTitle;
    public TextView mSubtitle;
    public TopBtnBase mButton;
    /**
     * Set by setExpanded. dispatchDraw checks it and paints the name logo only on an open unit.
     */
    public boolean mExpanded;

    public ItemBlurayHeadUnit(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public void initAttribute() {
        setFocusable(true);
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#FF263238"));
        // The unit handles its own clicks in onClick, so the router receives the bound node
        // whenever the unit is clicked.
        setOnClickListener(this);
    }

    @Override
    public void initViews() {
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.BOTTOM);
        // Padding of 24dp on every side. Together with the bottom gravity, this stacks the title,
        // subtitle and button at the lower edge of the unit.
        int padding = mRaptorContext.getResourceKit().dpToPixel(24);
        texts.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(getContext());
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        mSubtitle = new TextView(getContext());
        mSubtitle.setTextColor(Color.parseColor("#B3FFFFFF"));
        mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mButton = new TopBtnClassic(getContext());
        mButton.init(mRaptorContext);
        // The button cannot take focus, so focus stays on the unit itself and the unit's own click
        // listener handles the press.
        mButton.setFocusable(false);
        texts.addView(mTitle);
        texts.addView(mSubtitle);
        texts.addView(mButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mRaptorContext.getResourceKit().dpToPixel(40)));
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        EdgeAnimManager.setOnReachEdgeListener(this, new UnitEdgeListener(this));
    }

    @Override
    public void bindData(ENode node) {
        super.bindData(node);
        // Data is used only when node.data.s_data is an EItemClassicData. In any other case the
        // method returns right after super.bindData, and the texts keep whatever they held before.
        EItemClassicData data = node != null && node.data != null && node.data.s_data instanceof EItemClassicData
                ? (EItemClassicData) node.data.s_data : null;
        if (data == null) {
            return;
        }
        mTitle.setText(data.title);
        mSubtitle.setText(data.subtitle);
        // A button node is built here for each bind. It carries the watch label and the film's uri
        // into the classic button.
        EButtonNode button = new EButtonNode();
        button.name = "立即观看";
        button.uri = data.uri;
        mButton.bindData(button, false);
        if (data.bgPic != null) {
            ImageLoader.create(getContext()).load(data.bgPic).into(new BackgroundImageUser(this)).start();
        }
        // The logo address comes from the "nameLogo" key of the extra JSON. It is loaded only when
        // the value is non-null and non-empty.
        String logo = data.extra != null && data.extra.xJsonObject != null ? data.extra.xJsonObject.optString("nameLogo") : null;
        if (logo != null && logo.length() > 0) {
            ImageLoader.create(getContext()).load(logo).into(new LogoImageUser(this)).start();
        }
        // Posted to the view's queue, so CheckButtonStateTask runs after this bind has returned
        // and not inside it.
        post(new CheckButtonStateTask(this));
    }

    @Override
    public void unbindData() {
        mBgDrawable = null;
        mLogoDrawable = null;
        super.unbindData();
    }

    /** Opens the unit wide or closes it to a strip, whose title is smaller to fit it; the details show only when open. */
    public void setExpanded(boolean expanded) {
        // Layout params are null until the unit has been added to a parent, and then only the
        // width change is skipped. ItemBlurayHead adds each unit before it binds or opens it. For
        // example, true gives a 640dp width and a 32dp title, while false gives 160dp and 24dp.
        mExpanded = expanded;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = expanded ? DEFAULT_VALUE_EXPAND_WIDTH : DEFAULT_VALUE_COLLAPSE_WIDTH;
            setLayoutParams(params);
        }
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, expanded ? 32 : 24);
        mSubtitle.setVisibility(expanded ? VISIBLE : GONE);
        mButton.setVisibility(expanded ? VISIBLE : GONE);
        // Every call plays the fade, including a call for a unit that stays closed.
        doUnitAnimation("expand");
    }

    /** Fades the unit's texts in. */
    public void doUnitAnimation(String reason) {
        // Only the title fades: its alpha jumps to 0 and rises to 1 over 300 ms. The reason
        // argument does not change what happens.
        mTitle.setAlpha(0f);
        mTitle.animate().alpha(1f).setDuration(300).start();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (mBgDrawable != null) {
            // The background is stretched to the unit's current size on every draw, so it follows
            // the width change between open and closed.
            mBgDrawable.setBounds(0, 0, getWidth(), getHeight());
            mBgDrawable.draw(canvas);
        }
        if (mLogoDrawable != null && mExpanded) {
            // The logo box is laid out from a quarter of the height. With a height of 360, size is
            // 90 and the inset is 22, so the bounds are 22,22 to 202,112: a 180×90 box.
            int size = getHeight() / 4;
            mLogoDrawable.setBounds(size / 4, size / 4, size / 4 + size * 2, size / 4 + size);
            mLogoDrawable.draw(canvas);
        }
        // The children are drawn last, so the texts and button sit on top of the background and
        // logo.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the unit has both a context and bound data.
        if (mRaptorContext != null && mData != null) {
            mRaptorContext.getRouter().start(mRaptorContext, mData, null, false);
        }
    }
}
