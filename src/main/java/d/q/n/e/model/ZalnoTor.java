package d.q.n.e.model;

import app.ups.model.ZalnoTorParams;

/**
 * One play-info request: the anti-theft and client fields that go into its URL, and the
 * request parameters.
 */
public class ZalnoTor {
    public ZalnoTorParams requestParams;
    public String ckey;
    public String clientIp;
    public String clientTs;
    public String utid;
    public String vid;
    public String ccode;
    public String appKey;
    public String encryptRClient;
    public String keyIndex;
    public String tmallPid;

    public ZalnoTor(String ckey, String clientIp, String clientTs, String utid, String vid, String ccode, String appKey) {
        this.ckey = ckey;
        this.clientIp = clientIp;
        this.clientTs = clientTs;
        this.utid = utid;
        this.vid = vid;
        this.ccode = ccode;
        this.appKey = appKey;
    }
}
