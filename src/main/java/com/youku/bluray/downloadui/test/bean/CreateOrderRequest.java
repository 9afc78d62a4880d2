/*
 * Holds the parameters of an order-creation request as a serializable bean with public fields and
 * matching accessors, and builds a filled-in instance from the current environment. createRequest
 * takes the subject ids and coupon from the caller and fetches the token, account id, auth code,
 * system info and license from the account, security, device and license proxies at the moment of
 * the call. pkgId, qrcodeSession and cardNo are not set there and keep their field defaults unless
 * the caller sets them afterwards. toString renders all thirteen instance fields in a fixed order.
 */
package com.youku.bluray.downloadui.test.bean;

import android.support.annotation.Keep;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.LicenseProxy;
import com.youku.android.mws.provider.env.SecurityEnvProxy;

import java.io.Serializable;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so the public
 * field and accessor names stay as written wherever they are mapped by name.
 */
@Keep
public class CreateOrderRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    public static final long serialVersionUID = -8496695146020895874L;

    public String token;
    public String yktk;
    public String license;
    /**
     * Defaults to "0" for instances built directly, but createRequest always overwrites it with
     * its argument, null included.
     */
    public String couponNo = "0";
    public String subjectId;
    public String authCode;
    public String subSubjectId;

    public String channel;
    /**
     * Starts false, and createRequest also sets it to false explicitly, so only a later setter
     * call turns it on.
     */
    public boolean openAutoRenewal = false;

    public String qrcodeSession;
    /**
     * Boxed Long so it can stay null when unset, which is its state after createRequest.
     */
    public Long pkgId;

    /**
     * Defaults to an empty string rather than null, and createRequest leaves it unchanged.
     */
    public String cardNo = "";

    public String systemInfo;

    public String getAuthCode() {
        return authCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getChannel() {
        return channel;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getLicense() {
        return license;
    }

    public Long getPkgId() {
        return pkgId;
    }

    public String getQrcodeSession() {
        return qrcodeSession;
    }

    public String getSubSubjectId() {
        return subSubjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public String getToken() {
        return token;
    }

    public String getYktk() {
        return yktk;
    }

    public boolean isOpenAutoRenewal() {
        return openAutoRenewal;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setOpenAutoRenewal(boolean openAutoRenewal) {
        this.openAutoRenewal = openAutoRenewal;
    }

    public void setPkgId(Long pkgId) {
        this.pkgId = pkgId;
    }

    public void setQrcodeSession(String qrcodeSession) {
        this.qrcodeSession = qrcodeSession;
    }

    public void setSubSubjectId(String subSubjectId) {
        this.subSubjectId = subSubjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setYktk(String yktk) {
        this.yktk = yktk;
    }

    /**
     * Stores the three arguments without checks, so null or empty ids pass straight through, and
     * re-reads every environment value on each call rather than caching it.
     */
    public static CreateOrderRequest createRequest(String subjectId, String subSubjectId, String couponNo) {
        CreateOrderRequest request = new CreateOrderRequest();
        request.setToken(AccountProxy.getProxy().getSToken());
        request.setYktk(getYouKuID());
        request.setAuthCode(SecurityEnvProxy.getProxy().getAuthCode());
        request.setCouponNo(couponNo);
        request.setSubjectId(subjectId);
        request.setSubSubjectId(subSubjectId);
        request.setSystemInfo(DeviceEnvProxy.getProxy().getSystemInfoStr());
        request.setOpenAutoRenewal(false);
        // The "tv@" prefix is joined to the license as text, so a license of 7 yields channel
        // "tv@7" and, on the next line, license "7".
        request.setChannel("tv@" + LicenseProxy.getProxy().getLicense());
        // Concatenating with "" turns whatever getLicense returns into a String, including a null,
        // which becomes the text "null".
        request.setLicense("" + LicenseProxy.getProxy().getLicense());
        return request;
    }

    /**
     * Returns an empty string when no account info is available, otherwise the account's id field
     * as is, which may itself be null.
     */
    public static String getYouKuID() {
        String uid = "";
        Account.AccountInfo accountInfo = AccountProxy.getProxy().getAccountInfo();
        if (accountInfo != null) {
            uid = accountInfo.id;
        }
        return uid;
    }

    @Override
    public String toString() {
        return "CreateOrderRequest{" +
                "token='" + token + '\'' +
                ", license='" + license + '\'' +
                ", couponNo='" + couponNo + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", subSubjectId='" + subSubjectId + '\'' +
                ", channel='" + channel + '\'' +
                ", openAutoRenewal=" + openAutoRenewal +
                ", pkgId=" + pkgId +
                ", cardNo='" + cardNo + '\'' +
                ", systemInfo='" + systemInfo + '\'' +
                ", yktk='" + yktk + '\'' +
                ", qrcodeSession='" + qrcodeSession + '\'' +
                ", authCode='" + authCode + '\'' +
                '}';
    }
}
