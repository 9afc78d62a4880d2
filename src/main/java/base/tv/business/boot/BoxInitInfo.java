package base.tv.business.boot;

/** The box's partner ids handed to BusinessConfig.init: pid and ttid, either may be empty. */
public class BoxInitInfo {
    public String pid;
    public String ttid;

    public BoxInitInfo(String pid, String ttid) {
        this.pid = pid;
        this.ttid = ttid;
    }

    public String getPid() {
        return pid;
    }

    public String getTtid() {
        return ttid;
    }
}
