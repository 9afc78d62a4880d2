package app.player.ups.data;

import org.json.JSONObject;

/**
 * The "trial" section of a play-info answer: present only when the user may watch a part of the
 * video, with its restriction when one applies.
 */
public class TrialInfo {
    public JSONObject trial;
    public JSONObject restriction;

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            trial = obj;
            restriction = obj.optJSONObject("restriction");
        }
    }
}
