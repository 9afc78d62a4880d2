/*
 * Reads per-task metadata for cached downloads. isTrial parses the task's extra JSON for a trial
 * flag. getStreamMode maps a stream-type name to a small integer mode by matching it, ignoring
 * case, against two fixed groups of names.
 */
package app.cache.disk.settings;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.string.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheTaskUtils {

    /**
     * Returns false in three cases: the extra JSON is empty, it cannot be parsed (the stack trace
     * is printed), or it has no isTrial key, since optBoolean then falls back to false.
     */
    public static boolean isTrial(CacheTaskItem item) {
        try {
            if (!StringUtils.isEmpty(item.extraJsonStr)) {
                JSONObject jsonObject = new JSONObject(item.extraJsonStr);
                return jsonObject.optBoolean("isTrial", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null stream throws NullPointerException because equalsIgnoreCase is called on it. The four
     * hls5hd4 HQ names give 9, the seven dolby/atmos/vision names give 6, and any other name, for
     * example "mp4hd2v2", gives 8.
     */
    public static int getStreamMode(String stream){
        if(stream.equalsIgnoreCase("hls5hd4_sdr_hbr_hq") || stream.equalsIgnoreCase("hls5hd4_sdr_hbr_bit10_hq")
                ||stream.equalsIgnoreCase("hls5hd4_sdr_hfr_hbr_hq") ||stream.equalsIgnoreCase("hls5hd4_sdr_hfr_hbr_bit10_hq"))
            return 9;
        else if(stream.equalsIgnoreCase("mp4hd3v2sdr_dolby")
                ||stream.equalsIgnoreCase("mp4hd3v2sdr_atmos") || stream.equalsIgnoreCase("mp5hd3v2vision_atmos")
                ||stream.equalsIgnoreCase("mp5hd3v2vision_dolby") ||stream.equalsIgnoreCase("mp5hd3v2hdr_dolby")
                ||stream.equalsIgnoreCase("hls5hd4_dolby_hq") || stream.equalsIgnoreCase("mp5hd3v2hdr_atmos"))
            return 6;
        else
            return 8;
    }
}
