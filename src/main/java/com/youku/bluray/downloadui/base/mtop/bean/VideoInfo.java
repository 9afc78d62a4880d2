/*
 * Holds one video's playback and download details. hasUrl and isEmpty test videoUrl and videoId
 * for null or empty text, and upsResultChange copies stream fields from an UpsResultInfo over the
 * current values.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.youku.bluray.ups.bean.UpsResultInfo;

@Keep
public class VideoInfo {
    
    public String copyright_key;
    public String encryptR_server;
    public String R1;
    public String dynKEY;
    public String drmType;
    public String streamType;
    public String videoType;
    public String videoUrl;
    public String videoTypesJson;
    
    public String videoId;	// 视频ID
    public long videoSize = 0;  	// 视频大小
    public boolean isVR = false;    // 是否VR
    public boolean is4K;  	// 是否4K
    public boolean needPurchase = false; // 是否需要购买
    
    public String vid;
    public String showId;
    public String showName;
    public String defTry;

    public boolean hasUrl() {
        return !TextUtils.isEmpty(videoUrl);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(videoId);
    }

    @Override
    public String toString() {
        return "videoId = " + videoId + ", videoSize = " + videoSize + ", streamType = " + streamType +", videoUrl = " + videoUrl + ", key = " + dynKEY + ", isVR = " + isVR + ", is4K = " + is4K + ", needPurchase = " + needPurchase + ", videoTypes = " + videoTypesJson;
    }

    /**
     * Overwrites eight fields, mapping m3u8 to videoUrl and videoTypes to videoTypesJson; videoId,
     * dynKEY, vid, the show fields and the boolean flags keep their values. The argument must be
     * non-null.
     */
    public void upsResultChange(UpsResultInfo upsResultInfo) {
        this.copyright_key = upsResultInfo.copyright_key;
        this.encryptR_server = upsResultInfo.encryptR_server;
        this.R1 = upsResultInfo.R1;
        this.drmType = upsResultInfo.drmType;
        this.streamType = upsResultInfo.streamType;
        this.videoUrl = upsResultInfo.m3u8;
        this.videoSize = upsResultInfo.videoSize;
        this.videoTypesJson = upsResultInfo.videoTypes;
    }
}
