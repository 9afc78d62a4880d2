/*
 * Request body for the mini-program package query: the mtop API name and version, flags for no
 * ecode and no session, a device info string, and a list of per-app items. checkValid() passes
 * only with at least one item and every item valid, and MinpPkgQuery asserts this before sending.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg.mtop;

import android.support.annotation.NonNull;

import com.tmalltv.tv.lib.ali_tvsharelib.all.dataobj.DataObjUtil;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.ott.ottarchsuite.support.api.MtopPublic;

import java.util.LinkedList;
import java.util.List;

/**
 * data model for minp pkg info query
 */
public class MinpPkgReqDo extends MtopPublic.MtopBaseReq {
    public String API_NAME = "mtop.alitv.appupgrade.tinyapp.queryTinyApp";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * Read once when the request object is built, so later changes to device info are not
     * reflected.
     */
    public final String property = DeviceEnvProxy.getProxy().getSystemInfoStr();
    public final List<MinpPkgReqItemDo> items = new LinkedList<>();

    private String tag() { return LogEx.tag("MinpPkgReqDo", this); }

    @Override
    public boolean checkValid() {
        // An empty item list fails even though each item would otherwise be checked.
        if (this.items == null || this.items.isEmpty()) { LogEx.w(tag(), "invalid minp pkg req, empty items"); return false; }
        if (!DataObjUtil.isAllDataObjValid(this.items)) { LogEx.w(tag(), "invalid minp pkg req, invalid items"); return false; }
        return true;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only the items, not the device property string.
        return "MinpPkgReqDo{items=" + this.items + '}';
    }
}
