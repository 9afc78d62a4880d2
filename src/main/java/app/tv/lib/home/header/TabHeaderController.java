package app.tv.lib.home.header;

import android.view.KeyEvent;

import com.youku.raptor.framework.model.entity.ENode;

/** A channel page's header above its tabs: follows the selected tab and the page's life. */
public interface TabHeaderController {
    boolean handleKeyEvent(KeyEvent event);

    void onActivityResume();

    void onActivityPause();

    void release();

    void onTabChanged(String tabId);

    void bindNode(ENode node);

    void setLayoutMargins(int left, int top, int right, int bottom);
}
