package demo.support.jstest.helper;

import android.text.TextUtils;

import com.youku.ott.uikit.ItemShowActivity_;

/**
 * Runs on the template engine's worker: reads the node file again and binds it to a new item. The
 * mock data server that a page without a node file names is not in this build.
 */
public class DataFetchTask implements Runnable {
    public final ItemShowActivity_ activity;

    public DataFetchTask(ItemShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(activity.itemNodeUrl)) {
            ItemShowActivity_.loadNodeOf(activity);
        }
    }
}
