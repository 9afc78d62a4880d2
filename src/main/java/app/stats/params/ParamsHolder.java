/*
 * Lazily created shared holder for the page name, event type and common params that StatsManager
 * reads on every send. The defaults are empty strings and a fresh CommonParams.
 */
package app.stats.params;

public class ParamsHolder {
    public static ParamsHolder instance;

    public String pageName = "";
    public String eventType = "";
    public CommonParams commonParams = new CommonParams();

    public static ParamsHolder getInstance() {
        if (instance == null) {
            instance = new ParamsHolder();
        }
        return instance;
    }

    public CommonParams getCommonParams() {
        return commonParams;
    }

    public String getPageName() {
        return pageName;
    }

    public String getEventType() {
        return eventType;
    }
}
