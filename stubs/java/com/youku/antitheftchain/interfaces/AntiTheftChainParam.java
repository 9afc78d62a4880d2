package com.youku.antitheftchain.interfaces;

import android.content.Context;

/**
 * Stand-in for the anti-theft SDK's request facts, from which a ckey is made.
 */
public class AntiTheftChainParam {
    private Context context;
    private int serverEnv;
    private AntiTheftChainClientType clientType;
    private String clientIP;
    private String clientTs;
    private String ccode;
    private String vid;
    private String authCode;
    private String utid;

    public void setContext(Context context) { this.context = context; }
    public void setServerEnv(int serverEnv) { this.serverEnv = serverEnv; }
    public int getServerEnv() { return serverEnv; }
    public void setAntiTheftChainClientType(AntiTheftChainClientType type) { this.clientType = type; }
    public AntiTheftChainClientType getAntiTheftChainClientType() { return clientType; }
    public void setClientIP(String clientIP) { this.clientIP = clientIP; }
    public String getClientIP() { return clientIP; }
    public void setClientTs(String clientTs) { this.clientTs = clientTs; }
    public String getClientTs() { return clientTs; }
    public void setCcode(String ccode) { this.ccode = ccode; }
    public String getCcode() { return ccode; }
    public void setVid(String vid) { this.vid = vid; }
    public String getVid() { return vid; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public String getAuthCode() { return authCode; }
    public void setUtid(String utid) { this.utid = utid; }
    public String getUtid() { return utid; }
}
