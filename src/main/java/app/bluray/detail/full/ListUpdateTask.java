/*
 * Applies a new button list to the activity's top bar. It stores the list through setTopBarButtons
 * and binds it to the bar, skipping both while the activity has no top bar.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

import java.util.List;

public class ListUpdateTask implements Runnable {
    public final BlurayDetailDataListener holder;
    public final List list;

    public ListUpdateTask(BlurayDetailDataListener holder, List list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public void run() {
        //刷新顶部栏相关内容
        if (BlurayDetailFullActivity_.getTopBarOf(holder.activity) != null) {
            BlurayDetailFullActivity_.setTopBarButtons(holder.activity, list);
            BlurayDetailFullActivity_.getTopBarOf(holder.activity).bindButtons(list);
        }
    }
}
