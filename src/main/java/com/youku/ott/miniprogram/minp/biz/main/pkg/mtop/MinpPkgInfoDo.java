/*
 * Data for one package entry in the query response. checkValid() accepts the entry only when the
 * app id, name, both versions and package url all pass StrUtil.isValidStr and the size is above
 * zero. It logs the first field that fails.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg.mtop;

import com.alibaba.fastjson.JSONObject;
import com.tmalltv.tv.lib.ali_tvsharelib.all.dataobj.DataObj;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil;

/**
 * minp pkg info data model
 */
public class MinpPkgInfoDo extends DataObj {

    public String appId;
    public String name;
    public String deployVersion;
    public String developerVersion;
    public String pkgUrl;
    public long pkgSize;
    /**
     * Extra JSON carried along as parsed; checkValid() does not look at it, so it may be null.
     */
    public JSONObject extras;

    private String tag() { return LogEx.tag("MinpPkgInfoDo", this); }

    @Override
    public boolean checkValid() {
        if (!StrUtil.isValidStr(this.appId)) { LogEx.w(tag(), "invalid minp pkg info, no app id"); return false; }
        if (!StrUtil.isValidStr(this.name)) { LogEx.w(tag(), "invalid minp pkg info, no name"); return false; }
        if (!StrUtil.isValidStr(this.deployVersion)) { LogEx.w(tag(), "invalid minp pkg info, no deploy version"); return false; }
        if (!StrUtil.isValidStr(this.developerVersion)) { LogEx.w(tag(), "invalid minp pkg info, no developer version"); return false; }
        if (!StrUtil.isValidStr(this.pkgUrl)) { LogEx.w(tag(), "invalid minp pkg info, no pkg url"); return false; }
        // A zero or negative size fails: pkgSize 0 returns false, while 1 passes.
        if (this.pkgSize <= 0) { LogEx.w(tag(), "invalid minp pkg info, invalid pkg size: " + this.pkgSize); return false; }
        return true;
    }
}
