package app.player.ups.data;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "video" section of a play-info answer.
 */
public class VideoInfo2 {
    public String id;
    public String title;
    public JSONArray types;

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            id = obj.optString("id");
            title = obj.optString("title");
            types = obj.optJSONArray("type");
        }
    }
}
