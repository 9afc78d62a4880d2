package app.player.ups.data;

import org.json.JSONObject;

/**
 * The "error" section of a play-info answer: code 0 means no error.
 */
public class ErrorInfo {
    public int code;
    public String message;

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            code = obj.optInt("code");
            message = obj.optString("note");
        }
    }
}
