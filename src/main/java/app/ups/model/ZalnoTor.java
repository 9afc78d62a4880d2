/*
 * Mutable holder for the settings and identity values of one service endpoint, passed as a whole
 * to the code that builds and sends calls. The constructor fills thirteen fields. mtop, appId,
 * token, okHttpClient and requestType keep their defaults until they are set. appId, okHttpClient,
 * cacheKey, apiName and extraParams have setters, and mtop, token and requestType can only be
 * changed through their public fields. Every field is public, so the getters and setters add no
 * checks or copies.
 */
package app.ups.model;

import android.content.Context;

import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.ups.request.RequestType;

import mtopsdk.mtop.intf.Mtop;

import okhttp3.OkHttpClient;

public class ZalnoTor {
    public String domain;
    public Mtop mtop;
    public String apiName;
    public String cacheKey;

    public String appId;
    public String signature;
    public String ttid;
    public String appKey;
    public String token;
    public int timeout;
    public Context context;
    /**
     * Stays null until setOkHttpClient or a direct assignment provides a client, so
     * getOkHttpClient can return null.
     */
    public OkHttpClient okHttpClient = null;
    public int connectTimeout;
    public int maxRetry;
    public boolean httpsEnabled = false;
    public RequestType requestType;
    public String pid;
    /**
     * Starts as an empty string rather than null, so getExtraParams returns "" unless a caller
     * stores null through the setter or the field.
     */
    public String extraParams = "";
    /**
     * The constructor always overwrites this default with its argument, so a null argument leaves
     * the field null.
     */
    public AntiTheftChainClientType antiTheftClientType = AntiTheftChainClientType.Internal;


    /**
     * Sets domain last, after the other values. Because the body has no other steps, the order in
     * which fields are assigned has no effect.
     */
    public ZalnoTor(Context context, String apiName, String cacheKey, String ttid, String appKey, int timeout, String domain, String pid, boolean httpsEnabled,
             int maxRetry, int connectTimeout, AntiTheftChainClientType antiTheftClientType, String signature) {
        this.context = context;
        this.apiName = apiName;
        this.cacheKey = cacheKey;
        this.ttid = ttid;
        this.appKey = appKey;
        this.timeout = timeout;
        this.pid = pid;
        this.httpsEnabled = httpsEnabled;
        this.maxRetry = maxRetry;
        this.connectTimeout = connectTimeout;
        this.antiTheftClientType = antiTheftClientType;
        this.signature = signature;
        this.domain = domain;
    }


    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public String getPid() {
        return pid;
    }

    public String getDomain() {
        return domain;
    }


    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }


    public String getCacheKey() {
        return cacheKey;
    }


    public int getMaxRetry() {
        return maxRetry;
    }

    public Context getContext() {
        return context;
    }

    /**
     * No setter exists, so this returns null unless code assigns the public mtop field directly.
     */
    public Mtop getMtop() {
        return mtop;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Like getMtop, this has no matching setter and returns null unless the public token field is
     * assigned.
     */
    public String getToken() {
        return token;
    }


    public String getApiName() {
        return apiName;
    }

    public String getAppId() {
        return appId;
    }

    public String getSignature() {
        return signature;
    }

    public String getTtid() {
        return ttid;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public AntiTheftChainClientType getAntiTheftClientType() {
        return antiTheftClientType;
    }



    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }
}
