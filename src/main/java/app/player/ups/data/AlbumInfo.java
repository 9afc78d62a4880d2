package app.player.ups.data;

import org.json.JSONObject;

/**
 * One section of a play-info answer, kept as its JSON object (null when the answer lacks it).
 */
public class AlbumInfo {
    public JSONObject json;

    public void fromJson(JSONObject obj) {
        json = obj;
    }
}
