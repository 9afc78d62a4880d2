// Stand-in for the maker's analytics (UT) service: one custom event to send.
package com.youku.android.mws.provider.ut;

import java.util.Map;

/**
 * Each setter stores its value and returns this, so calls chain.
 */
public class UTParams {
    public String eventId;
    public String pageId;
    public TBSInfo tbsInfo;
    public Map<String, String> props;

    public UTParams eventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public UTParams pageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public UTParams tbsInfo(TBSInfo tbsInfo) {
        this.tbsInfo = tbsInfo;
        return this;
    }

    public UTParams props(Map<String, String> props) {
        this.props = props;
        return this;
    }
}
