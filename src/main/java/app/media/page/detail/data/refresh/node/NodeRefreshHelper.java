package app.media.page.detail.data.refresh.node;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The page's nodes whose data refresh while the page shows (live or counting-down items): they
 * register when bound and unregister when let go; none refreshes while the page is paused. The
 * gateway's detail pages hold no such node, so the set is only kept.
 */
public class NodeRefreshHelper {
    public final RaptorContext raptorContext;
    public final Set<ENode> nodes = new LinkedHashSet<ENode>();
    public boolean paused;

    public NodeRefreshHelper(RaptorContext raptorContext) {
        this.raptorContext = raptorContext;
    }

    public void register(ENode node) {
        if (node != null) {
            nodes.add(node);
        }
    }

    public void unregister(ENode node) {
        nodes.remove(node);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void release() {
        nodes.clear();
    }
}
