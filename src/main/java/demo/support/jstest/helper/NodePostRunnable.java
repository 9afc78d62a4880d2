package demo.support.jstest.helper;

import com.youku.ott.uikit.ItemShowActivity_;
import com.youku.raptor.framework.model.Item;

/**
 * On the main thread: binds the page's new node to the item it already shows, as a template update
 * does, and shows where the node came from.
 */
public class NodePostRunnable implements Runnable {
    public final ItemShowActivity_ activity;

    public NodePostRunnable(ItemShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Item item = ItemShowActivity_.itemOf(activity);
        if (item != null) {
            item.bindData(ItemShowActivity_.nodeOf(activity));
        }
        ItemShowActivity_.updateSourceTextsOf(activity);
    }
}
