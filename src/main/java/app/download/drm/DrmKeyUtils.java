package app.download.drm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.env.SecurityEnvProxy;
import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import app.cache.CacheManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class DrmKeyUtils {


    /**
     * Reads the combined entry id + "_drmKeyFullStr"; a store error is logged and null returned.
     */
    public static String getDrmKeyNew(Context context, String id) {
        String drmKeyFullStr = null;
        try {
            IDynamicDataStoreComponent dynamicDataStoreComp = SecurityGuardManager.getInstance(context.getApplicationContext()).getDynamicDataStoreComp();
            drmKeyFullStr = dynamicDataStoreComp.getString(id + "_drmKeyFullStr");
        } catch (SecException e) {
            Log.e("DownloadDrmUtils", "new ver error code:" + e.getErrorCode());
        } catch (Exception e) {
            Log.e("DownloadDrmUtils", "new ver " + e.toString());
        }
        Log.i("DownloadDrmUtils", "getDRMKeyNew  for " + id + " found: " + !TextUtils.isEmpty(drmKeyFullStr));
        return drmKeyFullStr;
    }

    /**
     * Joins the three separate entries only when all are non-empty; otherwise, or on error,
     * returns null.
     */
    public static String getDrmKeyOld(Context context, String id) {
        String drmKeyFullStr;
        String r1Key = id + "_R1";
        String encryptRserverKey = id + "_encryptR_server";
        String copyrightKey = id + "_copyright_key";
        drmKeyFullStr = null;
        try {
            SecurityGuardManager sgManager = SecurityGuardManager.getInstance(context.getApplicationContext());
            if (sgManager != null) {
                IDynamicDataStoreComponent dynamicDataStoreComp = sgManager.getDynamicDataStoreComp();
                String r1 = dynamicDataStoreComp.getString(r1Key);
                String encryptRServer = dynamicDataStoreComp.getString(encryptRserverKey);
                String copyright = dynamicDataStoreComp.getString(copyrightKey);
                if (!TextUtils.isEmpty(r1) && !TextUtils.isEmpty(encryptRServer) && !TextUtils.isEmpty(copyright)) {
                    drmKeyFullStr = r1 + "," + encryptRServer + "," + copyright;
                }
            }
        } catch (SecException e) {
            Log.e("DownloadDrmUtils", "old ver error code:" + e.getErrorCode());
        } catch (Exception e) {
            Log.e("DownloadDrmUtils", "old ver " + e.toString());
        }
        Log.e("DownloadDrmUtils", "getDRMKeyOld  for:" + id + ", found: " + !TextUtils.isEmpty(drmKeyFullStr));
        return drmKeyFullStr;
    }

    /**
     * Returns "" rather than null when no source yields a key, because drmFullStr then holds
     * loadFromLocal's empty result.
     */
    public static String getDrmKey(Context context, String id) {
        String drmFullStr = "";
        String drmKey = getDrmKeyNew(context, id);
        if (TextUtils.isEmpty(drmKey)) {
            drmKey = getDrmKeyOld(context, id);
        }
        if (TextUtils.isEmpty(drmKey)) {
            drmFullStr = loadFromLocal(id, getAppKey());
        } else {
            drmFullStr = drmKey;
        }
        if (TextUtils.isEmpty(drmFullStr)) {
            // Last resort: the cache manager's info for the id, parsed with fastjson into a
            // CacheTaskItem.
            String drmKeyInfo = CacheManager.getInstance().getCppInfo(id);
            CacheTaskItem cacheTaskItem = JSON.parseObject(drmKeyInfo, CacheTaskItem.class);
            if (cacheTaskItem != null) {
                // The parsed fields are joined only when none is empty. saveDrmInfo below likewise
                // refuses to store them if any field is empty.
                if (!TextUtils.isEmpty(cacheTaskItem.R1) && !TextUtils.isEmpty(cacheTaskItem.encryptRServer)
                        && !TextUtils.isEmpty(cacheTaskItem.copyrightKey)) {
                    drmFullStr = cacheTaskItem.R1 + "," + cacheTaskItem.encryptRServer + "," + cacheTaskItem.copyrightKey;
                }
                saveDrmInfo(id, cacheTaskItem.copyrightKey, cacheTaskItem.encryptRServer, cacheTaskItem.R1);
            }
        }
        return drmFullStr;
    }

    /**
     * Stores nothing unless every argument is non-empty. The result reflects only the secure-store
     * write; the local copy, whose first field is encrypted with the app key, is written alongside
     * and its result ignored.
     */
    public static boolean saveDrmInfo(String id, String copyright_key, String encryptR_server, String r_1) {
        boolean rc = false;
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(copyright_key) || TextUtils.isEmpty(encryptR_server) ||
                TextUtils.isEmpty(r_1)) {
            Log.e("DownloadDrmUtils", "saveDRMInfoImpl error param empty:" + id);
        } else {
            rc = saveToGuard(id, copyright_key, encryptR_server, r_1);
            saveToLocal(id, copyright_key, encryptR_server, encryptDrm(r_1, getAppKey()));
        }
        return rc;
    }


    /**
     * Writes the combined entry that getDrmKeyNew reads; a nonzero putString result means success,
     * and an error leaves 0, so false.
     */
    public static boolean saveToGuard(String id, String copyright_key, String encryptR_server, String r_1) {
        int rc = 0;
        try {
            IDynamicDataStoreComponent dynamicDataStoreComp = SecurityGuardManager.getInstance(OneService.getAppCxt()).getDynamicDataStoreComp();
            if (!TextUtils.isEmpty(encryptR_server) && !TextUtils.isEmpty(copyright_key)) {
                String drmKeyFullStr = r_1 + "," + encryptR_server + "," + copyright_key;
                rc = dynamicDataStoreComp.putString(id + "_drmKeyFullStr", drmKeyFullStr);
            }
        } catch (SecException e) {
            Log.e("DownloadDrmUtils", "saveToGuard error code:" + e.getErrorCode());
        } catch (Exception e) {
            Log.e("DownloadDrmUtils", "saveToGuard " + e.toString());
        }
        Log.i("DownloadDrmUtils", "saveToGuard result => " + rc + " for " + id);
        return rc != 0;
    }

    /**
     * The joined string is URL-encoded as a whole, separators included, and loadFromLocal decodes
     * it as a whole before splitting.
     */
    public static boolean saveToLocal(String id, String copyright_key, String encryptR_server, String encryptedR_1) {
        String str = encryptedR_1 + "," + encryptR_server + "," + copyright_key;
        str = urlEncode(str);
        boolean success = SpFileHelper.saveString(id + "_EncryptedDrmKeyFullStr", str);
        Log.i("DownloadDrmUtils", "saveToLocal for " + id + ": result => " + success);
        return success;
    }

    /**
     * Example: a stored value decoding to "X,B,C" gives decryptDrm(X) + ",B,C". The split limit of
     * 3 keeps any further commas in the last field. Returns "" when the entry is missing, has
     * fewer than three fields, or decryption yields nothing.
     */
    public static String loadFromLocal(String id, String appKey) {
        String str = urlDecode(SpFileHelper.getString(id + "_EncryptedDrmKeyFullStr"));
        String result = "";
        if (!TextUtils.isEmpty(str)) {
            String[] s = str.split(",", 3);
            if (s != null && s.length == 3) {
                String decryptedStr = decryptDrm(s[0], appKey);
                if (!TextUtils.isEmpty(decryptedStr)) {
                    result = decryptedStr + "," + s[1] + "," + s[2];
                }
            }
        }
        Log.i("DownloadDrmUtils", "loadFromLocal for " + id + ": found => " + !TextUtils.isEmpty(result));
        return result;
    }

    /**
     * Up to two attempts, stopping at the first non-empty result; "" if both fail. String.valueOf
     * turns a null value into the text "null" before encryption.
     */
    public static String encryptDrm(String value, String salt) {
        int times = 2;
        String ret = "";
        while (times-- > 0 && TextUtils.isEmpty(ret)) {
            try {
                ret = SecurityGuardManager.getInstance(OneService.getAppCxt()).getStaticDataEncryptComp().staticSafeEncrypt(16, salt, String.valueOf(value), "");
            } catch (SecException e) {
                Log.e("DownloadDrmUtils", "DRM Encrypted error code:" + e.getErrorCode());
            } catch (Exception e) {
                Log.e("DownloadDrmUtils", "DRM Encrypted exception:" + e.toString());
            }
        }
        Log.i("DownloadDrmUtils", "DRM Encrypted " + (TextUtils.isEmpty(ret) ? "failed" : "done"));
        return ret;
    }

    /**
     * Same two-attempt scheme as encryptDrm, returning "" on failure.
     */
    public static String decryptDrm(String value, String salt) {
        String ret = "";
        int times = 2;
        while (times-- > 0 && TextUtils.isEmpty(ret)) {
            try {
                ret = SecurityGuardManager.getInstance(OneService.getAppCxt()).getStaticDataEncryptComp().staticSafeDecrypt(16, salt, value, "");
            } catch (SecException e) {
                Log.e("DownloadDrmUtils", "DRM Decrypted error code:" + e.getErrorCode());
            } catch (Exception e) {
                Log.e("DownloadDrmUtils", "DRM Decrypted exception:" + e.toString());
            }
        }
        Log.i("DownloadDrmUtils", "DRM Decrypted " + (TextUtils.isEmpty(ret) ? "failed" : "done"));
        return ret;
    }

    /**
     * null passes through unchanged; if the encoding were refused, the input would be returned as
     * is.
     */
    public static String urlEncode(String value) {
        String txt = value;
        if (txt != null) {
            try {
                txt = URLEncoder.encode(txt, "UTF-8");
            } catch (UnsupportedEncodingException e2) {
                Log.e("DownloadDrmUtils", "encode " + e2.toString());
                e2.printStackTrace();
            }
        }
        return txt;
    }

    /**
     * Mirror of urlEncode; a missing entry reads as "" and decodes to "".
     */
    public static String urlDecode(String value) {
        String txt = value;
        if (txt != null) {
            try {
                txt = URLDecoder.decode(txt, "UTF-8");
            } catch (UnsupportedEncodingException e2) {
                Log.e("DownloadDrmUtils", "decode " + e2.toString());
                e2.printStackTrace();
            }
        }
        return txt;
    }

    public static String getAppKey() {
        return SecurityEnvProxy.getProxy().getAppKey();
    }

    /**
     * Thin wrapper over the global SharedPreferences from SPProxy; missing keys read as "".
     */
    private static class SpFileHelper {


        public static String getString(String key) {
            return SPProxy.getProxy().getGlobal().getString(key, "");
        }

        public static boolean saveString(String key, String value) {
            return putString(key, value);
        }


        /**
         * commit writes synchronously and returns whether it succeeded, which saveToLocal reports;
         * the value is logged only when DebugConfig.DEBUG is set.
         */
        public static boolean putString(String key, String value) {
            if (DebugConfig.DEBUG) Log.v("DownloadDrmUtils", "SPFileHelper:key:" + key + " value:" + value);
            SharedPreferences.Editor editor = SPProxy.getProxy().getGlobal().edit();
            editor.putString(key, value);
            return editor.commit();
        }

    }


}
