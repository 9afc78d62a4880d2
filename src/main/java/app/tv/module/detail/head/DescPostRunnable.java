package app.tv.module.detail.head;

import android.text.Layout;
import android.view.View;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;

/**
 * After the description is laid out: its "more" button shows when the text does not fit its lines,
 * or when the program has a cast to show on the full description.
 */
public class DescPostRunnable implements Runnable {
    public final ItemHeadDetailV2 head;
    public final boolean hasStar;

    public DescPostRunnable(ItemHeadDetailV2 head, boolean hasStar) {
        this.head = head;
        this.hasStar = hasStar;
    }

    @Override
    public void run() {
        Layout layout = head.descTv.getLayout();
        boolean ellipsized = layout != null && layout.getLineCount() > 0
                && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
        head.descMoreBtn.setVisibility(ellipsized || hasStar ? View.VISIBLE : View.GONE);
    }
}
