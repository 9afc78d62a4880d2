// Stand-in for the maker's UI kit (uikit): makes the top bar button of one button type.
package com.youku.uikit.widget.topBtn.factory;

import android.content.Context;
import android.widget.RelativeLayout;

import com.youku.uikit.widget.topBtn.TopBtnBase;

public abstract class TopBtnCreator {
    public abstract TopBtnBase createButton(Context context);

    public abstract int getButtonType();

    public abstract RelativeLayout.LayoutParams getLayoutParams();

    public int getCachedSize() {
        return 0;
    }

    public boolean isSupportPreCreate() {
        return false;
    }
}
