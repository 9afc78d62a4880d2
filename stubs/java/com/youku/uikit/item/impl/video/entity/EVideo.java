// Stand-in for the maker's UI framework (uikit): one video of a video list, as the video holders
// play it.
package com.youku.uikit.item.impl.video.entity;

import com.youku.raptor.framework.model.entity.BaseEntity;

public class EVideo extends BaseEntity {
    public String videoId;
    public String videoName;
    public String videoType;
    public String programId;
    public String fileIndex;
    public String playUrl;
    public String liveId;
    public String liveUrl;
    public String channelId;
    public String channelName;
    public Object adInfo;
    public org.json.JSONObject extra;
    public boolean isMute;
    public int videoFrom;
    public int playType;
    public int cardType;
    public int currTime;
    public int startTime;
    public int duration;

    /** A video plays from its id, its url or its live stream. */
    @Override
    public boolean isValid() {
        return videoId != null || playUrl != null || liveId != null || liveUrl != null || adInfo != null;
    }

    /** Playback resumes at currTime once it has moved past the start. */
    public boolean isEnableContinuePlay() {
        return currTime > 0;
    }
}
