/*
 * Turns an encrypted DRM key and a file path into a playable local URL. The key is first decrypted
 * through the SecurityGuard static-data component, and if that gives an empty result the raw key
 * is used as is. The chosen key and a DRM type go with the file path to PlayerDataProxy, and its
 * local URL is returned. The two public methods only delegate to these final helpers.
 */
package app.bluray.play;

import android.text.TextUtils;

import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.youku.raptor.framework.Raptor;
import com.yunos.tv.player.proxy.PlayerDataProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * @Type public
 * @Title RequestCache
 * @Description
 * 解密DRM密钥并生成本地播放地址
 */
public class RequestCache {
    public final String decryptWithGuard(String prefix, String key) {
        SecurityGuardManager mgr = SecurityGuardManager.getInstance(Raptor.getApplication());
        // A missing guard manager, component or decrypted value falls through to the empty-string
        // return below.
        if (mgr != null) {
            IStaticDataEncryptComponent sdcomp = mgr.getStaticDataEncryptComp();
            if (null != sdcomp) {
                String str = sdcomp.staticSafeDecrypt(16, "key01", key);
                if (null != str) {
                    return str;
                }
            }
        }
        return "";
    }


    public final String buildDrmLocalUrl(String str, String path) {
        Map<String, String> params = new HashMap<>();
        String decrypted = decryptWithGuard("", str);
        // An empty decryption result keeps the input itself as the key, so a key that cannot be
        // decrypted is passed through unchanged.
        String drmKey = TextUtils.isEmpty(decrypted) ? str : decrypted;
        LogProviderAsmProxy.d("DrmPlayManager", "drmKey empty=" + TextUtils.isEmpty(str));
        LogProviderAsmProxy.d("DrmPlayManager", "str empty=" + TextUtils.isEmpty(decrypted));
        LogProviderAsmProxy.d("DrmPlayManager", "path=" + path);
        params.put("source drm key", drmKey);
        params.put("source drm Type", "2");
        String ret = PlayerDataProxy.getInstance().getLocalURL("file:/" + path, true, params, false);
        LogProviderAsmProxy.d("DrmPlayManager", "localURL=" + ret);
        return ret;
    }


    public String decryptKey(String prefix, String key) {
        return decryptWithGuard(prefix, key);
    }

    public String getDrmLocalUrl(String str, String path) {
        return buildDrmLocalUrl(str, path);
    }

}
