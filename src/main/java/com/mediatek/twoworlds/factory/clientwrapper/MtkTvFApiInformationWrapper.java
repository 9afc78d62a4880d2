/*
 * Wraps an information proxy from MtkTvFApiManagerProxy to read the FAPI software version, read
 * and write INI parameters and query IP support by index. One shared instance comes from
 * getInstance, and its constructor fetches the proxy once. The String and Boolean getters pass a
 * callback whose onValues records the status and keeps the data only when that status is 0, so a
 * failure shows up as an empty string or false. setIniParameter returns the remote int, or -1.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.Information;

public class MtkTvFApiInformationWrapper implements IMtkTvFApiInformationWrapper {
    public static final String TAG = "MtkTvFApiInformationWrapper";

    public static MtkTvFApiInformationWrapper mtkTvFApiInformation;
    public Information infoHidlProxy = null;

    public MtkTvFApiInformationWrapper() {
        infoHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiInformation();
    }

    public static MtkTvFApiInformationWrapper getInstance() {
        if (mtkTvFApiInformation == null)
            mtkTvFApiInformation = new MtkTvFApiInformationWrapper();
        return mtkTvFApiInformation;
    }

    /**
     * data stays "" unless ret is 0, so getFApiSwVersion returns "" both on an error status and on
     * a missing proxy.
     */
    public class MtkTvFApiGetFApiSwCb implements Information.ValuesCallback {
        public int ret = -1;
        public String data = "";

        @Override
        public void onValues(String data, int ret) {
            this.ret = ret;
            if (ret == 0) {
                this.data = data;
            }
        }
    }

    @Override
    public String getFApiSwVersion() {
        if (infoHidlProxy != null) {
            try {
                MtkTvFApiGetFApiSwCb callback = new MtkTvFApiGetFApiSwCb();
                infoHidlProxy.getAllValues(callback);
                // callback.data is read right after getAllValues returns, which relies on onValues
                // having run by then.
                LogProviderAsmProxy.d(TAG, "getFApiSwVersion result = " + callback.data);
                return callback.data;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public class MtkTvFApiIniParamCb implements Information.StringValuesCallback {
        public int ret = -1;
        public String data = "";

        @Override
        public void onValues(String data, int ret) {
            this.ret = ret;
            if (ret == 0) {
                this.data = data;
            }
        }
    }

    /**
     * Follows the same pattern as getFApiSwVersion: file and key pass through unchanged, and ""
     * stands for failure as well as for an empty value.
     */
    @Override
    public String getIniParameter(String file, String key) {
        if (infoHidlProxy != null) {
            try {
                MtkTvFApiIniParamCb callback = new MtkTvFApiIniParamCb();
                infoHidlProxy.fetchValues(file, key, callback);
                LogProviderAsmProxy.d(TAG, "getIniParameter result = " + callback.data);
                return callback.data;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * isSupported starts as null and status as 0, so if onValues has not run when getValues
     * returns, getIpSupportStatus returns null.
     */
    private class MtkTvFApiInfoIpStatusCb implements Information.BoolValuesCallback {
        public Boolean isSupported;
        public int status;

        @Override
        public void onValues(boolean isSupported, int status) {
            this.status = status;
            this.isSupported = isSupported;
        }
    }

    @Override
    public Boolean getIpSupportStatus(int index) {
        Boolean ret = false;
        MtkTvFApiInfoIpStatusCb cb = new MtkTvFApiInfoIpStatusCb();
        if (infoHidlProxy != null) {
            try {
                infoHidlProxy.getValues(index, cb);
                // A nonzero status keeps the default false.
                if (cb.status == 0) {
                    ret = cb.isSupported;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setIniParameter(String file, String key, String value) {
        int i4Ret = -1;
        if (infoHidlProxy != null) {
            try {
                // The remote int is returned unchanged; -1 also covers a missing proxy or a
                // RemoteException.
                i4Ret = infoHidlProxy.setInfo(file, key, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return i4Ret;
    }
}
