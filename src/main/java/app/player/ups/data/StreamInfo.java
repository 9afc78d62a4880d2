package app.player.ups.data;

import org.json.JSONObject;

/**
 * One entry of the "stream" list of a play-info answer: a playable stream of the video.
 */
public class StreamInfo {
    public String streamType;
    public long size;
    public String m3u8;
    public long milliSecondsVideo;
    public String drmType;
    public String audioLanguage;
    public String encryptRServer;
    /**
     * Created with the stream, so getCopyright returns a non-null object unless the public field
     * is reassigned.
     */
    public Copyright copyright = new Copyright();

    public static class Copyright {
        public String key;

        public String getKey() {
            return key;
        }
    }

    /**
     * A missing string key becomes an empty string through optString and a missing number becomes
     * 0; a null object leaves every field as it was.
     */
    public void fromJson(JSONObject obj) {
        if (obj != null) {
            streamType = obj.optString("stream_type");
            size = obj.optLong("size");
            m3u8 = obj.optString("m3u8_url");
            milliSecondsVideo = obj.optLong("milliseconds_video");
            drmType = obj.optString("drm_type");
            audioLanguage = obj.optString("audio_lang");
            encryptRServer = obj.optString("encryptR_server");
            copyright.key = obj.optString("copyright_key");
        }
    }

    public String getStreamType() {
        return streamType;
    }

    public String getM3u8() {
        return m3u8;
    }

    public long getVideoSize() {
        return size;
    }

    public long getMilliSecondsVideo() {
        return milliSecondsVideo;
    }

    public Copyright getCopyright() {
        return copyright;
    }
}
