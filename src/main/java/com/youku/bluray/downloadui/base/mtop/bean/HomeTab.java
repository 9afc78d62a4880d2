/*
 * Describes one home tab by id, name, picture, nodeSet flags, business type and a 4K flag, with
 * getters and setters that expose id as the tab id and name as the title.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class HomeTab {
    /**
     * Values of bizType for film and serial tabs.
     */
    public static final String BIZTYPE_FILM = "1";
    public static final String BIZTYPE_SERIAL = "2"; // 剧集

    public String id;
    public String name;
    public String picUrl;
    public long nodeSet;
    public String bizType;
    public boolean is4K;

    public HomeTab() {}

    public String getTabId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public String getTitlePic() {
        return picUrl;
    }

    public void setTabId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public long getNodeSet() {
        return nodeSet;
    }

    public void setNodeSet(long nodeSet) {
        this.nodeSet = nodeSet;
    }

    public void setIs4K(boolean is4K) {
        this.is4K = is4K;
    }

    public boolean getIs4K() {
        return is4K;
    }

    /**
     * True only for a non-null, non-empty id.
     */
    public boolean isValidate() {
        return (id != null && !id.isEmpty());
    }

    /**
     * True for either of the two fixed ids, or when the name contains "剧集"; a null id, or a null
     * name when the id matches neither, throws NullPointerException.
     */
    public boolean isSerial() {
        return id.equals("944369") || id.equals("944365") || name.contains("剧集");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[HomeTab] ");
        sb.append(" id=").append(id);
        sb.append(", name=").append(name);
        return sb.toString();
    }
}
