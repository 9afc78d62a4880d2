package app.player.ups.data;

import org.json.JSONObject;

/**
 * The "security" section of a play-info answer: the index of the key the client encrypts with.
 */
public class SecurityInfo {
    public String keyIndex;

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            keyIndex = obj.optString("key_index", null);
        }
    }
}
