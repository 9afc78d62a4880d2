/*
 * Response of the package query: a result code, a message and a list of package entries.
 * checkValid() rejects the response when the code is zero or below or the message is empty.
 * Otherwise it prunes invalid entries from items in place and still reports the response as valid.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg.mtop;

import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.ott.ottarchsuite.support.api.MtopPublic;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * data model for minp pkg info query response
 */
public class MinpPkgRespDo extends MtopPublic.MtopDo {

    public int resultCode;
    public String resultMsg;

    public final List<MinpPkgInfoDo> items = new LinkedList<>();

    private String tag() { return LogEx.tag("MinpPkgRespDo", this); }

    @Override
    public boolean checkValid() {
        if (this.resultCode <= 0) { LogEx.w(tag(), "invalid minp pkg resp, invalid result code: " + this.resultCode); return false; }
        if (!StrUtil.isValidStr(this.resultMsg)) { LogEx.w(tag(), "invalid minp pkg resp, empty msg"); return false; }

        // check items, only save valid items
        Iterator<MinpPkgInfoDo> iterator = this.items.iterator();
        while(iterator.hasNext()) {
            MinpPkgInfoDo pkg = iterator.next();// valid check
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list inside the loop would raise.
            if (!pkg.checkValid()) { LogEx.w(tag(), "minp pkg resp, remove invalid pkg info: " + pkg); iterator.remove(); }
        }

        // Returns true even when every entry was removed, so callers must handle an empty items
        // list.
        return true;
    }
}
