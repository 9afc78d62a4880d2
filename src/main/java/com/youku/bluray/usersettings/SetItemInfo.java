/*
 * Serializable model of one setting row, filled from a JSON object whose keys mostly match the
 * field names. The constructor reads strings and flags directly and parses the numeric fields
 * through SetDataProvider.parseIntOrDefault. From the layout and extra arrays it takes only the
 * first usable entry. SetItemContainer uses itemType to choose the row view and layout to size and
 * place it.
 */
package com.youku.bluray.usersettings;

import com.youku.raptor.framework.model.entity.ELayout;

import app.setting.ability.SetDataProvider;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetItemInfo implements Serializable {

    /**
     * Stored in itemType as an ordinal number, so reordering these constants changes which row
     * class a given number selects.
     */
    public static enum ItemType {
        CHECK_BOX, SWITCH, COMMON, BUTTON, SELECT, GUIDE_BTN
    }

    public static enum SwitchStatus {
        NEED_CHECK, ABILITY_ENABLE, ABILITY_DISABLE, CHECK_PASS, CHECK_FAIL
    }

    public static enum CommonStatus {
        EMPTY, DEFAULT_SELECT
    }

    public static enum RelatedType {
        NONE, STRONG, WEEK
    }

    public String spValue;

    public String setType;

    public String name;

    public String descName;

    public String subName;

    /**
     * Starts at -1, which matches no ItemType ordinal, so a row is only made once a valid type is
     * parsed.
     */
    public int itemType = -1;

    public int clickType = -1;

    public ELayout layout;

    public int statusValue;

    public String mark;

    public String tip;

    public String uri;

    public String spmCnt;

    public String spmExtra;

    public String utEventId;

    public boolean isSelect = false;

    public boolean isClickable = true;

    public SetItemExtra extra;

    public SetItemInfo() {
    }

    public SetItemInfo(JSONObject obj) {
        if (null != obj) {
            spValue = obj.optString("spValue");
            name = obj.optString("name");
            setType = obj.optString("setType");
            mark = obj.optString("mark");
            descName = obj.optString("descName");
            subName = obj.optString("subName");
            uri = obj.optString("uri");
            // Here the keys differ from the field names: spmCnt reads "spm-cnt", and isClickable
            // reads "isClick" and defaults to true when that key is absent.
            spmCnt = obj.optString("spm-cnt");
            spmExtra = obj.optString("spmExtra");
            utEventId = obj.optString("utEventId");
            isSelect = obj.optBoolean("isSelect", false);
            isClickable = obj.optBoolean("isClick", true);
            try {
                tip = obj.optString("tip");
            }catch (Exception e) {
            }
            itemType = SetDataProvider.parseIntOrDefault(obj.optString("itemType"));
            clickType = SetDataProvider.parseIntOrDefault(obj.optString("clickType"));

            //init layout info.
            if (obj.has("layout")) {
                // The first entry whose width parses above zero becomes the layout, and entries
                // with a zero or missing width are passed over. If none qualifies, layout stays
                // null and the container does not add the row.
                JSONArray layoutArr = obj.optJSONArray("layout");
                if (null != layoutArr && layoutArr.length() > 0) {
                    for (int i = 0; i < layoutArr.length(); i++) {
                        JSONObject layoutObj = layoutArr.optJSONObject(i);
                        if (null != layoutObj && SetDataProvider.parseIntOrDefault(layoutObj.optString("width")) > 0) {
                            int marginLeft =
                                SetDataProvider.parseIntOrDefault(layoutObj.optString("marginLeft"));
                            int marginTop =
                                SetDataProvider.parseIntOrDefault(layoutObj.optString("marginTop"));
                            int width = SetDataProvider.parseIntOrDefault(layoutObj.optString("width"));
                            int height = SetDataProvider.parseIntOrDefault(layoutObj.optString("height"));

                            layout = new ELayout(marginLeft, marginTop, width, height);
                            break;
                        }
                    }
                }
            }

            if (obj.has("extra")) {
                // Only the first array element that is a JSON object is used. A value under
                // "extra" that is not an array gives null here, so extra stays null.
                JSONArray extraArr = obj.optJSONArray("extra");
                if (null != extraArr && extraArr.length() > 0) {
                    for (int i = 0; i < extraArr.length(); i++) {
                        JSONObject extraObj = extraArr.optJSONObject(i);
                        if (null != extraObj) {
                            extra = new SetItemExtra(extraObj);
                            break;
                        }
                    }
                }
            }
        }
    }
}
