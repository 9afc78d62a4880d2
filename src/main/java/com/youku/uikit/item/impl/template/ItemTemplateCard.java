/*
 * A card-style template frame that passes exposure events down to its direct ItemBase children and
 * resets itself to a static, non-highlighting container that lets its children take focus first.
 */
package com.youku.uikit.item.impl.template;

import android.content.Context;
import android.util.AttributeSet;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.item.ItemBase;

public class ItemTemplateCard extends ItemTemplateFrame {
    public String TAG = "ItemTemplateCard";

    public ItemTemplateCard(RaptorContext baseContext) {
        super(baseContext);
    }

    public ItemTemplateCard(Context context) {
        super(context);
    }

    public ItemTemplateCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemTemplateCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onExposure(String where) {
        super.onExposure(where);

        // Only direct children are visited, so an ItemBase nested deeper inside another view gets
        // no exposure call from here.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ItemBase) {
                ((ItemBase) getChildAt(i)).onExposure(where);
            }
        }
    }

    @Override
    public void resetAttribute() {
        super.resetAttribute();
        // The card itself neither scales, animates, lights, shows a selector nor darkens on focus,
        // so any focus feedback comes from its children.
        mScaleValue = 1.0f;
        mEnableFocusAnim = false;
        mEnableFocusLight = false;
        mEnableSelector = false;
        mEnableDarken = false;
        // With FOCUS_AFTER_DESCENDANTS a child that can take focus receives it before the card
        // does.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }
}
