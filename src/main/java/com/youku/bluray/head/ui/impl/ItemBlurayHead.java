package com.youku.bluray.head.ui.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.item.ItemBase;

import java.util.ArrayList;
import java.util.List;

import bluray.head.listener.BlurayHeadEventSubscriber;
import bluray.head.listener.HeadUnitFocusListener;
import home.event.HomePageShowEvent;

/**
 * The bluray multi-head (item 26901): one row of head units (items 140), one per film of the 269
 * component. The unit that has focus opens wide and the others stay narrow; the head follows the
 * page's scrolling and shows itself again when the home page comes back.
 */
public class ItemBlurayHead extends ItemBase {
    public LinearLayout mUnitContainer;
    public final List<ItemBlurayHeadUnit> mUnits = new ArrayList<>();
    public boolean mbComponentSelected;
    public int mSelectedPos = 0;
    public BlurayHeadEventSubscriber mEventSubscriber;

    public ItemBlurayHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttribute() {
        setFocusable(false);
        setClipChildren(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public void initViews() {
        mUnitContainer = new LinearLayout(getContext());
        mUnitContainer.setOrientation(LinearLayout.HORIZONTAL);
        mUnitContainer.setClipChildren(false);
        addView(mUnitContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ItemBlurayHeadUnit.DEFAULT_VALUE_VIEW_HEIGHT + ItemBlurayHeadUnit.DEFAULT_VALUE_TOP_OFFSET));
        mEventSubscriber = new BlurayHeadEventSubscriber(this);
    }

    /** Makes one unit for each film of the head and opens the first one. */
    @Override
    public void bindData(ENode node) {
        super.bindData(node);
        unbindUnits();
        if (node == null || !node.hasNodes()) {
            return;
        }
        for (int i = 0; i < node.nodes.size(); i++) {
            ENode unitNode = node.nodes.get(i);
            Item item = mRaptorContext.getItemFactory().createItem(mRaptorContext, 140);
            if (!(item instanceof ItemBlurayHeadUnit)) {
                continue;
            }
            ItemBlurayHeadUnit unit = (ItemBlurayHeadUnit) item;
            unit.setOnFocusChangeListener(new HeadUnitFocusListener(this, mUnits.size()));
            mUnitContainer.addView(unit, new LinearLayout.LayoutParams(ItemBlurayHeadUnit.DEFAULT_VALUE_COLLAPSE_WIDTH, ItemBlurayHeadUnit.DEFAULT_VALUE_VIEW_HEIGHT));
            unit.bindData(unitNode);
            mUnits.add(unit);
        }
        handleHeadUnitSelectChange(Math.min(mSelectedPos, mUnits.size() - 1));
    }

    @Override
    public void unbindData() {
        unbindUnits();
        super.unbindData();
    }

    private void unbindUnits() {
        for (ItemBlurayHeadUnit unit : mUnits) {
            unit.unbindData();
        }
        mUnits.clear();
        mUnitContainer.removeAllViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRaptorContext != null) {
            mRaptorContext.getEventKit().subscribe(mEventSubscriber, new String[]{
                    EventDef.EventPageScrollValue.getEventType(), HomePageShowEvent.getEventType(),
                    EventDef.EventPageGotoTop.getEventType()}, 1, false, 0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mRaptorContext != null) {
            mRaptorContext.getEventKit().unsubscribeAll(mEventSubscriber);
        }
        super.onDetachedFromWindow();
    }

    /** The head's component is selected while focus is inside the head. */
    @Override
    public void requestChildFocus(View child, View focused) {
        mbComponentSelected = true;
        super.requestChildFocus(child, focused);
    }

    @Override
    public void clearChildFocus(View child) {
        mbComponentSelected = false;
        super.clearChildFocus(child);
    }

    public boolean isComponentSelected() {
        return mbComponentSelected;
    }

    /** Opens the unit at this position wide and closes the others. */
    public void handleHeadUnitSelectChange(int position) {
        if (position < 0 || position >= mUnits.size()) {
            return;
        }
        mSelectedPos = position;
        for (int i = 0; i < mUnits.size(); i++) {
            mUnits.get(i).setExpanded(i == position);
        }
    }

    /** The page scrolled: the head moves up with it, at most its own height. */
    public void handleScrollValue(int scrollY) {
        setTranslationY(-Math.min(Math.max(scrollY, 0), getHeight()));
    }

    /** The home page is shown again: the open unit plays its opening once more. */
    public void onHomePageShow() {
        if (mSelectedPos >= 0 && mSelectedPos < mUnits.size()) {
            mUnits.get(mSelectedPos).doUnitAnimation("homePageShow");
        }
    }

    /** Shows (or hides) the head's units, as when the page goes back to its top. */
    public void showHideClipView(boolean show) {
        setTranslationY(0);
        mUnitContainer.setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
