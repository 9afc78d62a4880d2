/*
 * Holds one process-wide VIP entry node taken from a fixed position in a node tree, and uses it to
 * route VIP clicks. updateVipNode must run before routeClick for the node route to be taken. Until
 * then, or when the tree lacks that position, clicks fall back to the VIP charge screen.
 */
package app.download.list;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.router.ClickRouter;

import app.cache.net.UpsApiLoader;
import app.bluray.playability.ActivityJumper;

public class VipNodeRouter {
    public static ENode vipNode;

    public static void updateVipNode(ENode data){
        // Clearing first means a tree without the expected path removes any node kept from an
        // earlier update.
        VipNodeRouter.vipNode = null;
        if(data!=null && data.nodes!=null && data.nodes.size()>0) {
            ENode node0 = data.nodes.get(0);
            if(node0!=null && node0.nodes!=null && node0.nodes.size()>0){
                ENode node1 = node0.nodes.get(0);
                if(node1!=null && node1.nodes!=null && node1.nodes.size()>1){
                    // The node picked is data.nodes[0].nodes[0].nodes[1]; the third level needs at
                    // least two children.
                    VipNodeRouter.vipNode = node1.nodes.get(1);
                }
            }
        }
        // The loader receives the result even when it is null, so both places stay in step.
        UpsApiLoader.getInstance().setVipNode(VipNodeRouter.vipNode);
    }

    public static void routeClick(RaptorContext raptorContext, TBSInfo tbsInfo) {
        // A null context makes the call do nothing, with no fallback screen.
        if(raptorContext == null) return;
        if(vipNode != null) {
            new ClickRouter().start(raptorContext, vipNode, tbsInfo, false);
        }else {
            ActivityJumper.openVipCharge(raptorContext.getContext());
        }
    }

    public static ENode getVipCandidateNode(ENode enode) {
        // enode itself is dereferenced, so it must be non-null. Unlike updateVipNode, this picks
        // the first child at the third level: nodes[0].nodes[0].nodes[0].
        if(enode.nodes == null || enode.nodes.size() <= 0) return null;
        ENode cand1 = null;
        ENode node0 = enode.nodes.get(0);
        if(node0!=null && node0.nodes!=null && node0.nodes.size()>0){
            ENode node1 = node0.nodes.get(0);
            if(node1!=null && node1.nodes!=null && node1.nodes.size()>0){
                cand1 = node1.nodes.get(0);
            }
        }
        return cand1;
    }
}
