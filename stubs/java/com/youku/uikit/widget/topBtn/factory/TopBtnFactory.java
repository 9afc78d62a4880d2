// Stand-in for the maker's UI kit (uikit): top bar buttons by button type, reusing recycled ones.
package com.youku.uikit.widget.topBtn.factory;

import android.widget.RelativeLayout;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.widget.topBtn.TopBtnBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopBtnFactory {
    private final RaptorContext mRaptorContext;
    private final Map<Integer, TopBtnCreator> mCreators = new HashMap<>();
    private final Map<Integer, List<TopBtnBase>> mRecycled = new HashMap<>();
    private final Map<TopBtnBase, Integer> mTypes = new HashMap<>();

    public TopBtnFactory(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void registerButton(TopBtnCreator creator) {
        mCreators.put(creator.getButtonType(), creator);
    }

    public boolean isButtonSupport(int buttonType) {
        return mCreators.containsKey(buttonType);
    }

    public TopBtnBase createButton(RaptorContext raptorContext, int buttonType) {
        List<TopBtnBase> recycled = mRecycled.get(buttonType);
        if (recycled != null && !recycled.isEmpty()) {
            return recycled.remove(recycled.size() - 1);
        }
        TopBtnCreator creator = mCreators.get(buttonType);
        if (creator == null) {
            return null;
        }
        TopBtnBase button = creator.createButton(raptorContext.getContext());
        if (button != null) {
            button.init(raptorContext);
            mTypes.put(button, buttonType);
        }
        return button;
    }

    public RelativeLayout.LayoutParams getButtonLayoutParams(RaptorContext raptorContext, int buttonType) {
        TopBtnCreator creator = mCreators.get(buttonType);
        return creator == null ? null : creator.getLayoutParams();
    }

    public void recycleButton(TopBtnBase button) {
        Integer type = mTypes.get(button);
        if (type == null) {
            return;
        }
        List<TopBtnBase> recycled = mRecycled.get(type);
        if (recycled == null) {
            mRecycled.put(type, recycled = new ArrayList<>());
        }
        recycled.add(button);
    }

    /** Makes ahead the buttons of the creators that allow it, up to their cache size. */
    public void preCreateButton() {
        for (TopBtnCreator creator : mCreators.values()) {
            if (!creator.isSupportPreCreate()) {
                continue;
            }
            for (int i = 0; i < creator.getCachedSize(); i++) {
                TopBtnBase button = createButton(mRaptorContext, creator.getButtonType());
                if (button != null) {
                    recycleButton(button);
                }
            }
        }
    }
}
