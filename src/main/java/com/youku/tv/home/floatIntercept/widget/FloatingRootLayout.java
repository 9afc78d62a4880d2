/*
 * Root focus container that narrows focus movement. It runs the normal focus search, then discards
 * any result that is not inside the view with id tv_interface_content_fl, so directional keys
 * cannot carry focus out of that content area.
 */
package com.youku.tv.home.floatIntercept.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.home.R;
import com.youku.uikit.utils.ViewUtil;

public class FloatingRootLayout extends FocusRootLayout {

    public FloatingRootLayout(@NonNull Context context) {
        super(context);
    }

    public FloatingRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingRootLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View result = super.focusSearch(focused, direction);

        // 焦点只允许停留在内容区域内
        if (!ViewUtil.isChildViewInParent(result, R.id.tv_interface_content_fl)) {
            // Returning null leaves the search with no target, so focus stays on the current view.
            return null;
        }

        return result;
    }
}
