package demo.support.jstest.helper;

import android.text.TextUtils;

import com.youku.ott.uikit.ItemShowActivity_;

/**
 * Runs on the template engine's worker: a page opened with a node file shows that node at once.
 */
public class InitDataTask implements Runnable {
    public final ItemShowActivity_ activity;

    public InitDataTask(ItemShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(activity.itemNodeUrl)) {
            ItemShowActivity_.loadNodeOf(activity);
        }
    }
}
