/*
 * Copies four values of the "show" object into fields; a null object leaves all of them at their
 * defaults.
 */
package app.player.ups.data;

import org.json.JSONObject;

/**
 * The "show" section of a play-info answer.
 */
public class ShowInfo {
    public String id;
    public String name;
    public String showVideoType;
    public int startClarity;

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            id = obj.optString("id");
            name = obj.optString("title");
            showVideoType = obj.optString("show_videotype");
            // optInt gives 0 when the key is absent or is not a number.
            startClarity = obj.optInt("start_clarity");
        }
    }
}
