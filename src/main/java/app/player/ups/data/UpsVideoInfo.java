package app.player.ups.data;

import org.json.JSONObject;

/**
 * The "video" section of a play-info answer.
 */
public class UpsVideoInfo {
    public String id;
    public String title;
    /** The qualities on offer, by kind: {"<kind>":[{"code","name"}, ...]}. */
    public JSONObject types;

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            id = obj.optString("id");
            title = obj.optString("title");
            types = obj.optJSONObject("type");
        }
    }
}
