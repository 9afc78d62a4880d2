/*
 * Pairs a channel id with an event id, both zero by default and reachable directly or through
 * getters and setters.
 */
package com.mediatek.twoworlds.tv.model;

public class MtkTvEventComom {
    public int channelId = 0;
    public int eventId = 0;

    public int getChannelId() {
        return this.channelId;
    }

    public int getEventId() {
        return this.eventId;
    }

    public void setChannelId(int newVal) {
        this.channelId = newVal;
    }

    public void setEventId(int newVal) {
        this.eventId = newVal;
    }

    /**
     * For example, channelId=3 and eventId=7 give "MtkTvEventComom: channelId=3, eventId=7".
     */
    @Override
    public String toString() {
        return "MtkTvEventComom: " + "channelId=" + this.channelId + ", eventId=" + this.eventId;

    }
}
