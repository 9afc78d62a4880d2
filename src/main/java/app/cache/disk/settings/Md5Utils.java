/*
 * Computes the MD5 digest of a string as lowercase hex and logs both the input and the result.
 */
package app.cache.disk.settings;

import android.util.Log;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.security.MessageDigest;

public class Md5Utils {

    /**
     * Each of the 16 digest bytes becomes two hex digits through %02X (byte -1 gives "FF"), and
     * the 32-character result is then lowercased. getBytes uses the platform default charset. If
     * hashing throws, the source string itself is returned.
     */
    public final static String md5(String source) {
        LogProviderAsmProxy.d("StringUtils", "StringUtils md5, source=" + source);
        String result = source;
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            md5.update(source.getBytes());
            byte[] md5bytes = md5.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < md5bytes.length; i++) {
                stringBuilder.append(String.format("%02X", md5bytes[i]));
            }
            result = stringBuilder.toString().toLowerCase();
        } catch (Exception e) {
            Log.d("StringUtils", "md5 failed, e=" + e, e);
        }
        LogProviderAsmProxy.d("StringUtils", "result=" + result);
        return result;
    }

}
