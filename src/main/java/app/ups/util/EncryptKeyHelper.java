/*
 * Derives an encrypt key through the security component, using a six-digit nonce and a key index,
 * and caches it in static fields for reuse. getEncryptKey builds a key only when none is cached.
 * The nonce used for that key stays readable through getNonce. saveKeyIndex stores a new index in
 * memory and in private preferences, and clears the cached key so the next getEncryptKey call
 * builds a fresh one with that index. getEncryptKey and saveKeyIndex are synchronized on the
 * class.
 */
package app.ups.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.security.SecureRandom;

public class EncryptKeyHelper {

    public static String keyIndex = "";
    public static String encryptKey = "";
    public static String nonce = "";


    public synchronized static String getEncryptKey(Context context, String sign) {
        // Once a key is cached it is returned unchanged. The sign argument is ignored, and the
        // nonce is not renewed.
        if (!TextUtils.isEmpty(encryptKey)){
            UpsLog.info("get latest encrypt");
            return encryptKey;

        }

        // The nonce is renewed only when a new key is made, so getNonce always returns the nonce
        // that matches the current key.
        nonce = generateNonce();
        if (TextUtils.isEmpty(keyIndex)) {
            keyIndex = getKeyIndex(context);
        }
        long t1 = SystemClock.elapsedRealtime();
        UpsLog.info("======R1 generated");
        // The nonce goes in as encryptWithGuard's publicKey and sign as its apiName. If encryption
        // fails, "" is stored, so the empty check above makes the next call try again.
        encryptKey =  EncryptKeyHelper.encryptWithGuard(context, nonce, keyIndex, sign);
        long t2 = SystemClock.elapsedRealtime();
        UpsLog.infoAll("cost time:", String.valueOf(t2-t1));

        return encryptKey;
    }

    public static String getNonce() {
        return nonce;
    }

    public synchronized static void saveKeyIndex(Context context, String index) {
        UpsLog.infoAll("save key_index:", index);
        keyIndex = index;
        // Clearing the key forces the next getEncryptKey call to build a new key with the new
        // index.
        encryptKey = "";
        MMKVPluginHelpUtils.change(context, "com.youku.youkuups.prefkey", Context.MODE_PRIVATE).edit().putString("key_index", index).apply();
    }

    public static String getKeyIndex(Context context) {
        if (!TextUtils.isEmpty(keyIndex)){
            UpsLog.infoAll("get latestKeyIndex:", keyIndex);
            return keyIndex;
        }
        // Falls back to "key01" when preferences hold no index, and caches the result in the
        // static field.
        keyIndex=  MMKVPluginHelpUtils.change(context, "com.youku.youkuups.prefkey", Context.MODE_PRIVATE).getString("key_index", "key01");
        UpsLog.infoAll( "get latestKeyIndex:", keyIndex);
        return keyIndex;

    }


    public static String encryptWithGuard(Context context, String publicKey, String keyIndex, String apiName) {
        try {
            return SecurityGuardManager.getInstance(context).getStaticDataEncryptComp().staticSafeEncrypt(16, keyIndex, publicKey, apiName);
        } catch (Exception e) {
            UpsLog.info("encryptRSAByWsg key:" + keyIndex + " authCode:" + apiName + " fail:" + e.getMessage());
            e.printStackTrace();
            // Failures are logged and turned into "", never thrown, so callers must check for an
            // empty result.
            return "";
        }
    }


    // Six-digit random value in the range 100000..999999.
    public static String generateNonce() {
        return String.valueOf(100000 + new SecureRandom().nextInt(900000));
    }
}
