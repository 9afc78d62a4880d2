/*
 * Decides whether a channel string may use the package channel. Case-insensitive regex matching
 * applies the rule in the class comment: match the whitelist and not the blacklist. A lazily
 * created singleton reads JSON once from config key minp_youku_pkg_channel into white and black
 * patterns. If parsing fails, an empty config is used.
 */
package com.youku.ott.miniprogram.minp.biz.main.pkg;

import com.tmalltv.tv.lib.ali_tvsharelib.all.dataobj.DataObj;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogExDef;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.android.mws.provider.config.ConfigProxy;

/*
策略:
可用渠道 = 匹配白名单&&非黑名单
 */
public class MinpPkgChannel {
    public static MinpPkgChannel mInst;

    /**
     * The class lock ensures that concurrent first calls create one instance. Config is read once
     * per process, so later config changes are not seen.
     */
    public static MinpPkgChannel inst() {
        synchronized (MinpPkgChannel.class) {
            if (mInst == null) {
                mInst = new MinpPkgChannel();
            }
            return mInst;
        }
    }

    public final MinpYoukuPkgChannelCfgDo mCfg;

    public MinpPkgChannel() {
        String cfgStr = ConfigProxy.getProxy().getValue("minp_youku_pkg_channel", "");
        // safeParseDo yields null on an empty or unparsable string; the fallback object has both
        // patterns null.
        MinpYoukuPkgChannelCfgDo cfg = JsonUtil.safeParseDo(cfgStr, MinpYoukuPkgChannelCfgDo.class);
        if (cfg == null) {
            cfg = new MinpYoukuPkgChannelCfgDo();
        }
        if (LogEx.need(LogExDef.LogLvl.INFO)) {
            LogEx.i(tag(), "minp youku pkg channel cfg: " + cfg);
        }

        mCfg = cfg;
    }

    public boolean canUseYoukuChannel(String channel) {
        // Precondition: channel must pass StrUtil.isValidStr.
        AssertEx.logic(StrUtil.isValidStr(channel));

        // Black is checked first, so a channel matching both lists is rejected; e.g. with white
        // ".*" and black "tv_test", the channel "tv_test" returns false.
        if (StrUtil.isRegExMatchIgnoreCase(channel, mCfg.black)) {
            return false;
        }

        if (StrUtil.isRegExMatchIgnoreCase(channel, mCfg.white)) {
            return true;
        }

        return false;
    }

    private String tag() {
        return LogEx.tag(MinpPkgChannel.class.getSimpleName(), this);
    }

    /**
     * Fields are filled by name from the config JSON; checkValid accepts any content.
     */
    private static class MinpYoukuPkgChannelCfgDo extends DataObj {
        // sync with config
        public String white; /* regex */
        public String black; /* regex */

        public MinpYoukuPkgChannelCfgDo() {}

        @Override
        public boolean checkValid() {
            return true;
        }
    }
}
