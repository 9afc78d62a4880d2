package app.player.ups.data;

import org.json.JSONObject;

/**
 * The "user" section of a play-info answer.
 */
public class UserInfo {
    public String uid;
    public boolean vip;

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            uid = obj.optString("uid");
            vip = obj.optBoolean("vip");
        }
    }
}
