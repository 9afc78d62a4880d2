/*
 * Posted by ActivityNodeListener through runOnUiThread, so setNode stores the result node on the
 * activity from the UI thread.
 */
package app.download.list;

import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;
import com.youku.raptor.framework.model.entity.ENode;

public class NodeUpdateRunnable implements Runnable {
    public final ActivityNodeListener listener;
    public final ENode node;

    public NodeUpdateRunnable(ActivityNodeListener listener, ENode node) {
        this.listener = listener;
        this.node = node;
    }

    @Override
    public void run() {
        MyBlurayMultiActivity_.setNode(listener.activity, node);
    }
}
