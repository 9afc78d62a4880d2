/*
 * Maps each system key type to the file path or paths where that key or certificate sits on the
 * device. A single instance is created when the class loads, and its constructor sizes the static
 * filePaths array to the number of key types and fills it through buildPaths. getPath looks up a
 * type by ordinal, splits the stored entry on commas, trims each piece and logs every path it
 * returns. Because filePaths is static, every constructor call reallocates and refills the same
 * array that getPath reads.
 */
package com.mediatek.twoworlds.factory.common;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiKeyManager {
    /**
     * This is created eagerly during class initialization, which runs the constructor and so fills
     * filePaths before getInstance can return.
     */
    public static MtkTvFApiKeyManager mtkTvFapiKeyManager = new MtkTvFApiKeyManager();
    /**
     * MAX is not a key. Its ordinal, 16, is both the array length and the exclusive upper limit
     * that getPath accepts.
     */
    public enum EnumSystemKeyType {
        E_MTK_FAPI_SYSTEM_KEY_WVCLASSIC         ,
        E_MTK_FAPI_SYSTEM_KEY_HDCP2             ,
        E_MTK_FAPI_SYSTEM_KEY_WVCENC            ,
        E_MTK_FAPI_SYSTEM_KEY_PLAYREADY25       ,
        E_MTK_FAPI_SYSTEM_KEY_PLAYREADYPUB25    ,
        E_MTK_FAPI_SYSTEM_KEY_NETFLIX           ,
        E_MTK_FAPI_SYSTEM_KEY_CHINADRM          ,
        E_MTK_FAPI_SYSTEM_KEY_HDCP22RX          ,
        E_MTK_FAPI_SYSTEM_KEY_HDCP22TX          ,
        E_MTK_FAPI_SYSTEM_KEY_CIPLUS            ,
        E_MTK_FAPI_SYSTEM_KEY_HDCP14            ,
        E_MTK_FAPI_SYSTEM_KEY_PLAYREADY30       ,
        E_MTK_FAPI_SYSTEM_KEY_KEYMASTER         ,
        E_MTK_FAPI_SYSTEM_KEY_NETFLIX50         ,
        E_MTK_FAPI_SYSTEM_KEY_PLAYREADYPUB30    ,
        E_MTK_FAPI_SYSTEM_KEY_HASHKEY           ,
        E_MTK_FAPI_SYSTEM_KEY_MAX               ,
    }
    public static final String TAG = "MtkTvFApiKeyManager";
    public static String[] filePaths;
    public MtkTvFApiKeyManager() {
        filePaths = new String[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_MAX.ordinal()];
        buildPaths();
    }
    public static MtkTvFApiKeyManager getInstance() {
        return mtkTvFapiKeyManager;
    }

    /**
     * Each entry is indexed by ordinal, so it lands in the slot of its own type. This method
     * writes into filePaths without allocating it, so the constructor must have run first, which
     * class loading already ensures through the eager instance.
     */
    public static void buildPaths() {
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_WVCLASSIC.ordinal()] = "/vendor/tvcertificate/WVCLASSIC/KeyBox.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_HDCP2.ordinal()] = "/vendor/tvcertificate/hdcp2_key.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_WVCENC.ordinal()] = "/vendor/tvcertificate/WVCENC/KeyBox.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_PLAYREADY25.ordinal()] = "/vendor/tvcertificate/PLAYREADY25/zgpriv.dat";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_PLAYREADYPUB25.ordinal()] = "/vendor/tvcertificate/PLAYREADY25/bgroupcert.dat";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_NETFLIX.ordinal()] = "/vendor/tvcertificate/netflix/KpeKph";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_CHINADRM.ordinal()] = "/vendor/tvcertificate/CHINADRM/key.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_HDCP22RX.ordinal()] = "/vendor/tvcertificate/HDCP2/hdcp2_key_22.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_HDCP22TX.ordinal()] = "/vendor/tvcertificate/HDCP2/hdcp2_tx_key_22.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_CIPLUS.ordinal()] = "/vendor/tvcertificate/ciplus.key";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_HDCP14.ordinal()] = "/vendor/tvcertificate/hdcp_key.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_PLAYREADY30.ordinal()] = "/vendor/tvcertificate/PLAYREADY30/zgpriv_protected.dat";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_KEYMASTER.ordinal()] = "/vendor/tvcertificate/keymaster/attestkey.bin";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_NETFLIX50.ordinal()] = "/vendor/tvcertificate/netflix50/KpeKph";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_PLAYREADYPUB30.ordinal()] = "/vendor/tvcertificate/PLAYREADY30/bgroupcert.dat";
        filePaths[EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_HASHKEY.ordinal()] = "/vendor/tvcertificate/hashkey.sign";
    }

    /**
     * Returns the trimmed pieces of the stored entry, one element per comma-separated path. No
     * entry built here contains a comma, so HDCP14, for example, yields a one-element array.
     * Passing MAX fails the ordinal check, logs an error and returns null, and a null argument
     * throws NullPointerException when ordinal is called.
     */
    public String[] getPath(EnumSystemKeyType enumSystemKeyType) {
        if (enumSystemKeyType.ordinal() < EnumSystemKeyType.E_MTK_FAPI_SYSTEM_KEY_MAX.ordinal()) {
            String[] paths = filePaths[enumSystemKeyType.ordinal()].split(",");
            for (int i = 0; i < paths.length; i++) {
                paths[i] = paths[i].trim();
            }
            for (String p : paths) {
                LogProviderAsmProxy.d(TAG, "path: " + p);
            }
            return paths;
        } else {
            LogProviderAsmProxy.e(TAG, "Invalid keytype path.");
        }
        return null;
    }
}
