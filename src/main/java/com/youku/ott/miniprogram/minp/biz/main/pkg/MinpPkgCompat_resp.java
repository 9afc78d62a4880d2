/*
 * Turns a nullable MinpPkgRespDo into a response string with a protocol version, a result code and
 * message, and a list of AppModel. makeAlipayResp runs addProtocol, then addResultInfo, and runs
 * addApps only if the result is a success; it then returns the toString of the accumulated
 * AlipayPkgResp. mAlipayResp is shared state that is filled in place, so each further call appends
 * the apps again. Each valid package info becomes an AppModel built from an AppInfoModel, a
 * container model that is the same for every app, and extend info from a default JSON.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg;

import android.support.annotation.Nullable;

import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.ContainerModel;
import com.alibaba.ariver.resource.api.models.TemplateConfigModel;
import com.alibaba.fastjson.JSONObject;
import com.tmalltv.tv.lib.ali_tvsharelib.all.dataobj.DataObj;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogExDef;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.ott.miniprogram.minp.biz.main.pkg.mtop.MinpPkgInfoDo;
import com.youku.ott.miniprogram.minp.biz.main.pkg.mtop.MinpPkgRespDo;

import minp.support.nebula.app.base.util.env.NblIdUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MinpPkgCompat_resp {
    public final MinpPkgRespDo mMinpResp;
    public final AlipayPkgResp mAlipayResp = new AlipayPkgResp();

    /**
     * May be null; addResultInfo then reports failure, so addApps never reads it.
     */
    public MinpPkgCompat_resp(@Nullable final MinpPkgRespDo minpResp) {
        mMinpResp = minpResp;
    }

    public String makeAlipayResp() {
        addProtocol();
        if (addResultInfo()) {
            addApps();
        }
        return mAlipayResp.toString();
    }

    private void addProtocol() {
        mAlipayResp.protocol.put("version", "1.0");
    }

    private boolean addResultInfo() {
        boolean succ = false;
        // Codes: -1 null response, -2 zero code or empty message, -3 any code other than 100, and
        // 100 success; e.g. code 200 with msg "x" gives -3 and "minp_failed to get pkg info, code:
        // 200, msg: x".
        int code = -1;
        String msg = "invalid";

        do {
            if (mMinpResp == null) {
                msg = "null resp";
                break;
            }

            // A zero code counts as invalid even when a message is present.
            if (mMinpResp.resultCode == 0 || !StrUtil.isValidStr(mMinpResp.resultMsg)) {
                msg = "invalid result";
                code = -2;
                break;
            }

            if (mMinpResp.resultCode != 100) {
                code = -3;
                msg = "failed to get pkg info, code: " + mMinpResp.resultCode + ", msg: " + mMinpResp.resultMsg;
                break;
            }

            code = mMinpResp.resultCode;
            msg = "succ";
            succ = true;
        } while (false);

        if (succ) {
            if (LogEx.need(LogExDef.LogLvl.INFO)) {
                LogEx.i(tag(), "add result info succ");
            }
        } else {
            LogEx.w(tag(), "add result info failed, code: " + code + ", msg: " + msg);
        }

        mAlipayResp.resultCode = code;
        // Every message gets the "minp_" prefix, e.g. "minp_succ".
        mAlipayResp.resultMsg = "minp_" + msg;

        return succ;
    }

    private void addApps() {
        for (MinpPkgInfoDo pkgInfo : mMinpResp.items) {
            // Breaking out of this inner do/while acts as a continue, so null or invalid entries
            // are skipped.
            do {
                if (pkgInfo == null) {
                    LogEx.w(tag(), "add apps, null pkg info");
                    break;
                }

                if (!pkgInfo.checkValid()) {
                    LogEx.w(tag(), "add apps, invalid pkg info: " + pkgInfo);
                    break;
                }

                mAlipayResp.appInfoList.add(makeAppModel(pkgInfo));
            } while (false);
        }
    }

    private AppModel makeAppModel(final MinpPkgInfoDo pkgInfo) {
        AppModel appModel = new AppModel();

        appModel.setAppInfoModel(makeAppInfoModel(pkgInfo));
        appModel.setContainerInfo(makeContainerModel());
        appModel.setExtendInfos(makeExtendsInfo(pkgInfo));

        return appModel;
    }

    private ContainerModel makeContainerModel() {
        ContainerModel model = new ContainerModel();

        JSONObject launchParams = new JSONObject();
        launchParams.put("nboffline", "sync");

        // Every app gets the same download type and the nboffline=sync launch parameter.
        model.setDownloadType(2);
        model.setLaunchParams(launchParams);

        return model;
    }

    private JSONObject makeExtendsInfo(final MinpPkgInfoDo pkgInfo) {
        // The default JSON is parsed again on each call, so each app gets its own object to
        // change.
        final String defaultJson = "{\"appType\":1,\"launchParams\":{\"checkPermission\":\"YES\",\"needUC\":\"NO\"},\"online\":1,\"usePresetPopmenu\":\"YES\",\"configInfo\":{\"directConfigs\":{}},\"preset\":0,\"paramMap\":{\"highRelease\":\"false\",\"downGrade\":\"false\"},\"appChannel\":4}";
        JSONObject jobj = JsonUtil.safeParseJsonObj(defaultJson);

        jobj.put("size", String.valueOf(pkgInfo.pkgSize));

        // Joins the NblIdUtil prefix and appId with an underscore, e.g. prefix p and appId a give
        // p_a.
        final String nblId = NblIdUtil.getNblIdPrefix() + "_" + pkgInfo.appId;
        jobj.put("nblId", nblId);

        // ott_extra is added only when the package has extras.
        if (pkgInfo.extras != null) {
            jobj.put("ott_extra", pkgInfo.extras);
        }

        return jobj;
    }

    private AppInfoModel makeAppInfoModel(final MinpPkgInfoDo pkgInfo) {
        AppInfoModel model = new AppInfoModel();

        model.setAppId(pkgInfo.appId);
        model.setName(pkgInfo.name);
        // The model version comes from deployVersion; developerVersion is set separately.
        model.setVersion(pkgInfo.deployVersion);
        model.setDeveloperVersion(pkgInfo.developerVersion);
        model.setPackageUrl(pkgInfo.pkgUrl);
        model.setPackageSize(String.valueOf(pkgInfo.pkgSize));
        model.setMainUrl("/index.html#pages/index/index");
        // vhost and description are both derived from appId; the main URL is the same for every
        // app.
        model.setVhost("https://" + pkgInfo.appId + ".hybrid.alipay-eco.com");
        model.setDesc("minp_description_" + pkgInfo.appId);
        model.setFallbackBaseUrl("");
        model.setLogo("");
        model.setOrigin("1");
        model.setPlugins(Collections.emptyList());
        model.setTemplateConfig(new TemplateConfigModel());
        model.setStatus("ONLINE");

        return model;
    }

    private String tag() {
        return LogEx.tag("MinpPkgCompat_resp", this);
    }

    private static class AlipayPkgResp extends DataObj {
        /**
         * Holds only "version" mapped to "1.0", set by addProtocol.
         */
        public final Map<String, String> protocol = new HashMap<>();
        public int resultCode;
        public String resultMsg;
        public final List<AppModel> appInfoList = new LinkedList<>();

        @Override
        public boolean checkValid() {
            return true;
        }
    }
}
