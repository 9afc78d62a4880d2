package demo.support.jstest.helper;

import android.widget.FrameLayout;

import com.youku.ott.uikit.ItemShowActivity_;
import com.youku.raptor.framework.model.Item;

/**
 * On the main thread: puts the page's new item in its container, binds the node to it and shows
 * where the node came from.
 */
public class ItemBindRunnable implements Runnable {
    public final ItemShowActivity_ activity;

    public ItemBindRunnable(ItemShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FrameLayout container = ItemShowActivity_.containerOf(activity);
        Item item = ItemShowActivity_.itemOf(activity);
        container.removeAllViews();
        if (item != null) {
            container.addView(item);
            item.bindData(ItemShowActivity_.nodeOf(activity));
        }
        ItemShowActivity_.updateSourceTextsOf(activity);
    }
}
