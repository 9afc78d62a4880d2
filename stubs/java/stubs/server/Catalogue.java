package stubs.server;

import com.yunos.tv.common.utils.IOUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The small catalogue (stubs/data/catalogue.json) that the gateway and play-info server
 * stand-ins answer from: tab nodes, and shows with their videos; the unlisted shows (the app's
 * own check and sample videos) only play, no list names them.
 */
public class Catalogue {
    private static JSONObject sData;

    public static synchronized JSONObject data() {
        if (sData == null) {
            try {
                sData = new JSONObject(IOUtils.readString(Catalogue.class.getResourceAsStream("/catalogue.json")));
            } catch (Exception e) {
                throw new IllegalStateException("catalogue.json unreadable", e);
            }
        }
        return sData;
    }

    public static JSONArray nodes() {
        return data().optJSONArray("nodes");
    }

    public static JSONArray shows() {
        return data().optJSONArray("shows");
    }

    /** The show that holds this video, or null: one that is listed, or one that only plays (unlisted). */
    public static JSONObject showOfVideo(String vid) {
        for (JSONArray shows : new JSONArray[] {shows(), data().optJSONArray("unlisted")}) {
            for (int i = 0; shows != null && i < shows.length(); i++) {
                if (videoIn(shows.optJSONObject(i), vid) != null) {
                    return shows.optJSONObject(i);
                }
            }
        }
        return null;
    }

    public static JSONObject videoIn(JSONObject show, String vid) {
        JSONArray videos = show.optJSONArray("videos");
        for (int i = 0; videos != null && i < videos.length(); i++) {
            if (videos.optJSONObject(i).optString("vid").equals(vid)) {
                return videos.optJSONObject(i);
            }
        }
        return null;
    }
}
