/*
 * One app entry in the package query. checkValid() requires a non-empty app id, version and
 * request mode, checked in that order, and logs the first one that is missing.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg.mtop;

import com.tmalltv.tv.lib.ali_tvsharelib.all.dataobj.DataObj;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil;

/**
 * an item for query minp pkg info
 */
public class MinpPkgReqItemDo extends DataObj {
    public String appId;
    public String version;
    public String reqMode;

    private String tag() { return LogEx.tag("MinpPkgReqItemDo", this); }

    @Override
    public boolean checkValid() {
        if (!StrUtil.isValidStr(this.appId)) { LogEx.w(tag(), "invalid minp pkg req item, no app id"); return false; }
        if (!StrUtil.isValidStr(this.version)) { LogEx.w(tag(), "invalid minp pkg req item, no version"); return false; }
        if (!StrUtil.isValidStr(this.reqMode)) { LogEx.w(tag(), "invalid minp pkg req item, no req mode"); return false; }

        // Reached only when all three fields pass StrUtil.isValidStr.
        return true;
    }
}
