/*
 * Converts a nullable AppReq into a MinpPkgReqDo. fastjson parses the request's query string as a
 * map whose values hold app_id and version. Each value becomes an item carrying those fields plus
 * the request's reqmode. Null values and items failing checkValid are skipped. A null request,
 * empty query, failed parse, empty map or invalid assembled request all give null.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppReq;
import com.tmalltv.tv.lib.ali_tvsharelib.all.dataobj.DataObj;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.ott.miniprogram.minp.biz.main.pkg.mtop.MinpPkgReqDo;
import com.youku.ott.miniprogram.minp.biz.main.pkg.mtop.MinpPkgReqItemDo;

import java.util.Map;

public class MinpPkgCompat_req {
    public static final String TAG = "MinpPkgCompat_req";

    public static MinpPkgReqDo makeMinpReq(@Nullable final AppReq alipayReq) {
        MinpPkgReqDo minpReq = null;
        boolean succ = false;
        // The do/while(false) lets each check break to a common exit. succ is set only after every
        // check, so a partly built request is thrown away.
        do {
            if (alipayReq == null) {
                LogEx.w(TAG, "make minp req, null alipay req");
                break;
            }

            if (!StrUtil.isValidStr(alipayReq.query)) {
                LogEx.w(TAG, "make minp req, empty query, alipay req: " + alipayReq);
                break;
            }

            Map<String, AlipayReqQueryDo> queries = null;
            try {
                // The anonymous TypeReference keeps the generic type, so fastjson builds
                // AlipayReqQueryDo values rather than plain JSON objects; e.g.
                // {"a":{"app_id":"x","version":"1"}} gives one entry.
                TypeReference<Map<String, AlipayReqQueryDo>> type = new TypeReference<Map<String, AlipayReqQueryDo>>() {
                };
                queries = JSON.parseObject(alipayReq.query, type);
            } catch (JSONException ex) {
                LogEx.w(TAG, "make minp req, parse query failed: " + ex + ", alipay req: " + alipayReq);
            }

            if (queries == null || queries.isEmpty()) {
                LogEx.w(TAG, "make minp req, empty queries, alipay req: " + alipayReq);
                break;
            }

            minpReq = new MinpPkgReqDo();
            // Map keys are ignored; only the values become items.
            for (AlipayReqQueryDo query : queries.values()) {
                if (query == null) {
                    LogEx.w(TAG, "make minp req, null query iter, alipay req: " + alipayReq);
                    continue;
                }

                MinpPkgReqItemDo minpItem = new MinpPkgReqItemDo();
                minpItem.appId = query.app_id;
                minpItem.version = query.version;
                // Every item gets the same reqmode from the enclosing request.
                minpItem.reqMode = alipayReq.reqmode;

                if (!minpItem.checkValid()) {
                    LogEx.w(TAG, "make minp req, invalid minp req item: " + minpItem + ", alipay req: " + alipayReq);
                    continue;
                }

                minpReq.items.add(minpItem);
            }

            // The assembled request must pass its own checkValid, otherwise null is returned.
            if (!minpReq.checkValid()) {
                LogEx.w(TAG, "make minp req, invalid minp req, alipay req: " + alipayReq.query);
                break;
            }

            succ = true;
        } while (false);

        MinpPkgReqDo ret = null;
        if (succ) {
            ret = minpReq;
        }
        return ret;
    }

    /**
     * Field names match the JSON keys; checkValid accepts everything, so validation happens on
     * MinpPkgReqItemDo.
     */
    private static class AlipayReqQueryDo extends DataObj {
        public String app_id;
        public String version;

        public AlipayReqQueryDo() {}

        @Override
        public boolean checkValid() {
            return true;
        }
    }
}
