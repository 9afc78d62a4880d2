// Stand-in for the maker's UI kit (uikit) click router: opens what a clicked node points at, by its
// data's business type: a program's detail page, or the node's own link.
package com.youku.uikit.router;

import android.text.TextUtils;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.model.entity.item.EItemBaseData;
import com.youku.android.mws.provider.ut.TBSInfo;

public class ClickRouter {
    public static final String DETAIL_URI = "yunostv_yingshi://bluray_detail_full?id=";

    /** False when the node names nothing to open. */
    public boolean start(RaptorContext raptorContext, ENode node, TBSInfo tbsInfo, boolean clearTop) {
        if (raptorContext == null || node == null || node.data == null || !(node.data.s_data instanceof EItemBaseData)) {
            return false;
        }
        EItemBaseData data = (EItemBaseData) node.data.s_data;
        String uri = data.uri;
        if ("PROGRAM".equals(data.bizType) && data.extra != null && data.extra.xJsonObject != null) {
            String programId = data.extra.xJsonObject.optString("programId");
            uri = TextUtils.isEmpty(programId) ? null : DETAIL_URI + programId;
        }
        return !TextUtils.isEmpty(uri) && Starter.startActivity(raptorContext.getContext(), uri, tbsInfo, clearTop);
    }
}
