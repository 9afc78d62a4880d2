package stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The small catalogue (stubs/data/catalogue.json) that the gateway and play-info server
 * stand-ins answer from: tab nodes, and shows with their videos.
 */
public class Catalogue {
    private static JSONObject sData;

    public static synchronized JSONObject data() {
        if (sData == null) {
            try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                sData = new JSONObject(out.toString("UTF-8"));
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

    /** The show that holds this video, or null. */
    public static JSONObject showOfVideo(String vid) {
        JSONArray shows = shows();
        for (int i = 0; i < shows.length(); i++) {
            if (videoIn(shows.optJSONObject(i), vid) != null) {
                return shows.optJSONObject(i);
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
