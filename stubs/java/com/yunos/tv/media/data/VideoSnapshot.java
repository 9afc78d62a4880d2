// Stand-in for the player SDK's seek preview: where a video's thumbnails are and how many.
package com.yunos.tv.media.data;

public class VideoSnapshot {
    public String vid;
    public String domainName;
    public String thumbIdPrefix;
    public int sectiontime;
    public int thumbNum;
}
