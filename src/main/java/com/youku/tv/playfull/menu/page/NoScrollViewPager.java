/*
 * View pager whose key handling can be switched off. Key events never page it here; they are only
 * reported as consumed or not, according to canScroll.
 */
package com.youku.tv.playfull.menu.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.youku.tv.resource.widget.viewpager.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean canScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super is never called, so keys do not turn pages; true only claims the event, and false lets
     * it go on to other views.
     */
    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
