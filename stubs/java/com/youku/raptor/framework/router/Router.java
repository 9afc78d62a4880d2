// Stand-in for the maker's UI framework (raptor): opens what a clicked node links to, its data's
// uri, as an activity.
package com.youku.raptor.framework.router;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.model.entity.item.EItemBaseData;
import com.youku.uikit.router.Starter;
import com.youku.android.mws.provider.ut.TBSInfo;

public class Router {
    public boolean start(RaptorContext raptorContext, ENode node, TBSInfo tbsInfo) {
        return start(raptorContext, node, tbsInfo, false);
    }

    /** Opens a link. */
    public boolean start(RaptorContext raptorContext, String uri, TBSInfo tbsInfo) {
        return Starter.startActivity(raptorContext.getContext(), uri, tbsInfo, false);
    }

    public boolean start(RaptorContext raptorContext, ENode node, TBSInfo tbsInfo, boolean clearTop) {
        if (node == null || node.data == null || !(node.data.s_data instanceof EItemBaseData)) {
            return false;
        }
        return Starter.startActivity(raptorContext.getContext(), ((EItemBaseData) node.data.s_data).uri, tbsInfo, clearTop);
    }
}
