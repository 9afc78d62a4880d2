package app.ups.model;

/**
 * What one play-info request knows of its video, its ckey and its user.
 */
public class ZalnoTorContext {
    public String vid;
    public String language;
    public boolean failed;
    public String errorMessage;
    public String ckey;
    public String utid;
    public String showName;
    public String showId;
    public int sourceType;
    public String ccode;
    public String uid;
    public int vip;
}
