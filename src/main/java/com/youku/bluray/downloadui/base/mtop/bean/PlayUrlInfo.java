/*
 * Picks a video stream from per-quality maps of URLs and sizes, choosing between a 1080p entry and
 * a 4K entry based on whether 4K is supported. getUrl and getSize each return a single string,
 * while getVideoInfo bundles the URL, the parsed size and a 4K flag into a VideoInfo.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import app.bluray.playability.BlurayLog;

import java.util.Map;

@SuppressWarnings("unused")
@Keep
public class PlayUrlInfo {

    public static final String TAG = "PlayUrlInfo";

    /**
     * The 1080p URL and size share one key, while the two 4K keys differ in letter case, and every
     * key is looked up exactly as written.
     */
    public static final String KEY_1080P_URL = "v1080tv";
    public static final String KEY_1080P_SIZE = "v1080tv";

    public static final String KEY_4K_URL = "vBlueray4k";
    public static final String KEY_4K_SIZE = "vblueray4k";

    public Map<String, String> streamSize;
    public Map<String, String> sourceInfo;
    public String programId;
    public boolean vr;

    /**
     * Returns the 4K size only when 4K is supported and that entry is non-empty; otherwise the
     * 1080p entry, which may itself be null.
     */
    public String getSize(boolean is4KSupport) {
        if (streamSize != null) {
            String size1080p = streamSize.get(KEY_1080P_SIZE);
            String size4K = streamSize.get(KEY_4K_SIZE);

            if (is4KSupport && !TextUtils.isEmpty(size4K)) {
                return size4K;
            }
            return size1080p;
        }
        return null;
    }

    /**
     * Makes the same choice as getSize, applied to sourceInfo.
     */
    public String getUrl(boolean is4KSupport) {

        if (sourceInfo != null) {

            String url1080p = sourceInfo.get(KEY_1080P_URL);
            String url4K = sourceInfo.get(KEY_4K_URL);

            if (is4KSupport && !TextUtils.isEmpty(url4K)) {
                return url4K;
            }

            return url1080p;
        }
        return null;
    }

    /**
     * With 4K support, 4K is tried first and 1080p second; without it the order is reversed, so a
     * stream is still returned when only the other quality exists. Example: 4K supported, empty 4K
     * URL and a 1080p URL present gives the 1080p stream with is4K false. Returns null when
     * sourceInfo is null or both URLs are empty.
     */
    public VideoInfo getVideoInfo(boolean is4KSupport) {

        if (sourceInfo != null) {

            VideoInfo vi = new VideoInfo();

            String url1080p = sourceInfo.get(KEY_1080P_URL);
            String url4K = sourceInfo.get(KEY_4K_URL);
            // streamSize may be absent even when sourceInfo is present, so the sizes fall back to
            // null.
            String size1080p = streamSize != null ? streamSize.get(KEY_1080P_SIZE) : null;
            String size4K = streamSize != null ? streamSize.get(KEY_4K_SIZE) : null;

            if (is4KSupport) {
                if (!TextUtils.isEmpty(url4K)) {
                    vi.videoUrl = url4K;
                    if (!TextUtils.isEmpty(size4K)) {
                        // A non-numeric size makes Long.parseLong throw NumberFormatException,
                        // which this method does not catch; an empty size leaves videoSize
                        // untouched.
                        vi.videoSize = Long.parseLong(size4K);
                    }
                    vi.is4K = true;

                    return vi;
                } else if (!TextUtils.isEmpty(url1080p)) {
                    vi.videoUrl = url1080p;
                    if (!TextUtils.isEmpty(size1080p)) {
                        vi.videoSize = Long.parseLong(size1080p);
                    }
                    vi.is4K = false;

                    return vi;
                }
            } else {
                if (!TextUtils.isEmpty(url1080p)) {
                    vi.videoUrl = url1080p;
                    if (!TextUtils.isEmpty(size1080p)) {
                        vi.videoSize = Long.parseLong(size1080p);
                    }
                    vi.is4K = false;

                    return vi;

                } else if (!TextUtils.isEmpty(url4K)) {
                    vi.videoUrl = url4K;
                    if (!TextUtils.isEmpty(size4K)) {
                        vi.videoSize = Long.parseLong(size4K);
                    }
                    vi.is4K = true;

                    return vi;
                }
            }
        } else {

            BlurayLog.logDebug(TAG, "sourceInfo is null");

        }
        return null;
    }

}
