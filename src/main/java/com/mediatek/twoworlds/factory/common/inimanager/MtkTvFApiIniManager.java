/*
 * Base class for per-module ini managers. Subclasses supply validation, getPath and getKey, and
 * this class uses them to read and write values through the information wrapper's ini calls.
 * getData checks the type pair, then picks the nested cache that matches the module type fixed at
 * construction. From that cache it returns a stored value, or else reads the file. _setData only
 * fills that cache; saveIni later writes every cached entry through setIniParameter. setData skips
 * the cache and writes straight away.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public abstract class MtkTvFApiIniManager implements IMtkTvFApiIniManager {
    public static final String TAG = "MtkTvFApiIniManager";

    /**
     * The MAX entry has no case in getData or saveIni, so it falls to their default branches.
     */
    public enum MTKTV_FAPI_MODULE_TYPE_ENUM {
        E_MTK_FAPI_AUDIO,
        E_MTK_FAPI_DISPLAY,
        E_MTK_FAPI_DISPLAY_TEST,
        E_MTK_FAPI_INFORMATION,
        E_MTK_FAPI_INPUT_SOURCE,
        E_MTK_FAPI_NETWORK,
        E_MTK_FAPI_PERIPHERAL,
        E_MTK_FAPI_SYSTEM,
        E_MTK_FAPI_TV,
        E_MTK_FAPI_MODULE_TYPE_MAX,
    }

    /**
     * Set once by the constructor; it alone decides which of the nine caches getData and saveIni
     * use.
     */
    public MTKTV_FAPI_MODULE_TYPE_ENUM type;

    private MTKTV_FAPI_MODULE_TYPE_ENUM getType() {
        return type;
    }

    public MtkTvFApiIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM type) {
        this.type = type;
    }

    /**
     * Each cache maps an ini-type number to an inner table. That table maps key-type numbers to
     * string values. Each instance owns its own caches, but only the one matching its type is read
     * or saved.
     */
    public Hashtable<Integer, Hashtable> audioPathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> displayPathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> displaytestPathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> informationPathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> inputsourcePathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> networkPathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> peripheralPathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> systemPathDict = new Hashtable<Integer, Hashtable>();
    public Hashtable<Integer, Hashtable> tvPathDict = new Hashtable<Integer, Hashtable>();

    /**
     * Finds the path and key first, then prefers a value cached for this exact pair. If there is
     * none, it asks the wrapper's getIniParameter. A value read from the wrapper is not stored in
     * the cache.
     */
    public String _getData(Hashtable<Integer, Hashtable> PathDict, int iniType, int keyType) {
        IMtkTvFApiInformationWrapper iInformationWrapper;
        iInformationWrapper = MtkTvFApiInformationWrapper.getInstance();
        String path = getPath(iniType);
        String key  = getKey(keyType);
        // Integer compares by value, so these boxed keys match entries that _setData stored
        // through autoboxing.
        Integer objIniType = new Integer(iniType);
        Integer objKeyType = new Integer(keyType);

        Hashtable dict = null;
        String value = "";
        dict = PathDict.get(objIniType);
        LogProviderAsmProxy.d(TAG, "getIniParameter path: " + path + " key: " + key);
        // No table for this ini type yet, so the file is read directly.
        if (dict == null) {
            value = iInformationWrapper.getIniParameter(path, key);
            LogProviderAsmProxy.d(TAG, "getIniParameter value: " + value);
        } else {
            // The table exists but holds nothing for this key type, so this also falls back to the
            // file.
            if (dict.get(objKeyType) == null) {
                value = iInformationWrapper.getIniParameter(path, key);
            } else {
                value = (String)dict.get(objKeyType);
                LogProviderAsmProxy.d(TAG, "getIniParameter value: " + value);
            }
        }
        return value;
    }


    /**
     * Records a pending value for saveIni without touching the file. A second call for the same
     * pair overwrites the first value.
     */
    public void _setData(Hashtable<Integer, Hashtable> PathDict, int iniType, int keyType, String value) {
        Integer objIniType = new Integer(iniType);
        Integer objKeyType = new Integer(keyType);
        Hashtable dict = null;

        // The int is autoboxed; it equals objIniType, which is built but not used here.
        dict = PathDict.get(iniType);

        if (dict == null) {
            Hashtable dictNew = new Hashtable();
            dictNew.put(keyType, value);
            PathDict.put(iniType, dictNew);
        } else
                dict.put(keyType, value);
    }

    /**
     * Returns "" when validation fails and for the MAX module type, whose default branch leaves
     * value empty.
     */
    public String getData(int iniType, int keyType) {
        String value = "";
        MTKTV_FAPI_MODULE_TYPE_ENUM type = getType();
        // Runs before any cache or file access, so out-of-range types never reach getPath or
        // getKey from here.
        int ret = validation(iniType, keyType);

        if (ret != 0) {
            LogProviderAsmProxy.d(TAG, "IniManager validation failed!");
            return "";
        }

        switch (type){
            case E_MTK_FAPI_AUDIO:
                value = _getData(audioPathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_DISPLAY:
                value = _getData(displayPathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_DISPLAY_TEST:
                value = _getData(displaytestPathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_INFORMATION:
                value = _getData(informationPathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_INPUT_SOURCE:
                value = _getData(inputsourcePathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_NETWORK:
                value = _getData(networkPathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_PERIPHERAL:
                value = _getData(peripheralPathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_SYSTEM:
                value = _getData(systemPathDict, iniType, keyType);
                break;
            case E_MTK_FAPI_TV:
                value = _getData(tvPathDict, iniType, keyType);
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Writes one value at once and returns the wrapper's result, or -1 on bad input. The cache is
     * not updated, so a value cached for the same pair still wins in getData.
     */
    public int setData(int iniType, int keyType, String value) {
        IMtkTvFApiInformationWrapper iInformationWrapper;
        iInformationWrapper = MtkTvFApiInformationWrapper.getInstance();
        int ret = -1;
        String path = getPath(iniType);
        String key = getKey(keyType);

        // An empty value is also rejected, so this method cannot write an empty string; unknown
        // types show up here as empty path or key strings.
        if (key.isEmpty() || value.isEmpty() || path.isEmpty()) {
            LogProviderAsmProxy.d(TAG, "Invalid parameter");
            return ret;
        } else {
            ret = iInformationWrapper.setIniParameter(path, key, value);
            if (ret != 0) {
                LogProviderAsmProxy.d(TAG, "Set ini fail");
            }
        }
        return ret;
    }

    /**
     * Writes every cached entry of this module and returns 0, including when the cache is empty.
     * It stops at the first empty string (-1) or failed write (the wrapper's code), and writes
     * made before that stay applied. Hashtable iteration order is unspecified, so which entries
     * were written before a stop can vary.
     */
    private int _saveIni(Hashtable<Integer, Hashtable> PathDict) {
        int ret = 0;
        IMtkTvFApiInformationWrapper iInformationWrapper;

        iInformationWrapper = MtkTvFApiInformationWrapper.getInstance();

        for (Map.Entry<Integer, Hashtable> iniTable : PathDict.entrySet()) {
            Hashtable dict = null;
            String path = getPath(iniTable.getKey());

            dict = iniTable.getValue();

            for (Iterator keyTable = dict.entrySet().iterator(); keyTable.hasNext();) {
                Map.Entry entry = (Map.Entry) keyTable.next();

                String key = getKey((Integer)entry.getKey());
                String value = (String)entry.getValue();

                if (key.isEmpty() || value.isEmpty() || path.isEmpty()) {
                    ret = -1;
                    LogProviderAsmProxy.d(TAG, "Invalid parameter");
                    return ret;
                } else {
                    ret = iInformationWrapper.setIniParameter(path, key, value);

                    if (ret != 0) {
                        LogProviderAsmProxy.d(TAG, "Set ini fail");
                        return ret;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns -1 for the MAX module type, because no cache is chosen for it.
     */
    public int saveIni() {
        int ret = -1;
        MTKTV_FAPI_MODULE_TYPE_ENUM type = getType();

        switch (type){
            case E_MTK_FAPI_AUDIO:
                ret = _saveIni(audioPathDict);
                LogProviderAsmProxy.d(TAG, "AUDIO ret = " + ret);
                break;
            case E_MTK_FAPI_DISPLAY:
                ret = _saveIni(displayPathDict);
                LogProviderAsmProxy.d(TAG, "DISPLAY ret = " + ret);
                break;
            case E_MTK_FAPI_DISPLAY_TEST:
                ret = _saveIni(displaytestPathDict);
                LogProviderAsmProxy.d(TAG, "DISPLAY_TEST ret = " + ret);
                break;
            case E_MTK_FAPI_INFORMATION:
                ret = _saveIni(informationPathDict);
                LogProviderAsmProxy.d(TAG, "INFORMATION ret = " + ret);
                break;
            case E_MTK_FAPI_INPUT_SOURCE:
                ret = _saveIni(inputsourcePathDict);
                LogProviderAsmProxy.d(TAG, "INPUT_SOURCE ret = " + ret);
                break;
            case E_MTK_FAPI_NETWORK:
                ret = _saveIni(networkPathDict);
                LogProviderAsmProxy.d(TAG, "NETWORK ret = " + ret);
                break;
            case E_MTK_FAPI_PERIPHERAL:
                ret = _saveIni(peripheralPathDict);
                LogProviderAsmProxy.d(TAG, "PERIPHERAL ret = " + ret);
                break;
            case E_MTK_FAPI_SYSTEM:
                ret = _saveIni(systemPathDict);
                LogProviderAsmProxy.d(TAG, "SYSTEM ret = " + ret);
                break;
            case E_MTK_FAPI_TV:
                ret = _saveIni(tvPathDict);
                LogProviderAsmProxy.d(TAG, "TV ret = " + ret);
                break;
            default:
                break;
        }
        return ret;
    }
}
