/*
 * Base class for subtitle controllers: it keeps the shared state (container view, enabled flag,
 * language, size, vip flag, preferred vid, pending codes) and parses a JSON subtitle list into
 * subtitlesByVid, grouped by vid. getSubtitleList picks one group from that map, either the
 * preferred vid when a cloud switch allows it, or the largest group, or all entries merged, and
 * getSubtitleTypes derives a per-language mark from that choice. Subclasses supply loading,
 * visibility and size-to-type mapping. The static report methods write subtitle values into
 * VpmLogManager for playback logging. setSubtitleInfoJson must run before the list and type
 * queries, because they read the map it fills.
 */
package com.yunos.tv.player.media.subtitle;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.yunos.tv.player.OTTPlayer;
import com.yunos.tv.player.config.CloudPlayerConfig;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.entity.SubtitleInfo;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.media.IMediaPlayer;
import com.yunos.tv.player.media.view.OTTVideoView;
import com.yunos.tv.player.tools.SystemProUtils;
import com.yunos.tv.player.ut.vpm.VpmLogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsSubtitle {
    public static final String KEY_REQ_SUBTITLE_CODE = "reqSubtitleCode";
    public static final String KEY_CUR_SUBTITLE_CODE = "curSubtitleCode";
    public static final String KEY_SWITCH_SUBTITLE_CODE = "switchSubtitleCode";
    public static final String KEY_SUBTITLE_CLOSE = "subtitle_close";

    public static final String KEY_EXT_SUBTITLE_TYPE = "extSubtitleType";
    public static final String KEY_EXT_SUBTITLE_CODE = "extSubtitleCode";
    public static final String KEY_EXT_SUBTITLE_EXTRA_CODE = "extSubtitleExtraCode";
    public static final String KEY_EXT_SUBTITLE_URL = "extSubtitleUrl";
    public static final String KEY_HAS_SUBTITLE = "hasSubtitle";
    public static final String KEY_SUBTITLE_LIST = "subtitleList";

    public static final String KEY_SUBTITLE_START_TS = "subtitleStartTs";
    public static final String KEY_SUBTITLE_END_TS = "subtitleEndTs";

    public static final String KEY_SUBTITLE_ERROR = "subtitle_error";

    public static final int SUBTITLE_SIZE_SMALL = 1;
    public static final int SUBTITLE_SIZE_MEDIUM = 2;
    public static final int SUBTITLE_SIZE_LARGE = 3;

    public interface IMidAdPointsUpdateListener {
        void updateMidAdPoints(String vid);
    }

    public ViewGroup container;
    public IMediaPlayer.OnErrorListener errorListener;
    protected OTTVideoView videoView;
    public boolean loaded = false;
    public boolean subtitleVisible = false;
    /**
     * Only setSubtitleInfoJson fills this, clearing it first; a key is "" when the JSON entry has
     * no vid, since optString yields "" for absent keys.
     */
    public Map<String, ArrayList<SubtitleInfo>> subtitlesByVid = new HashMap<String, ArrayList<SubtitleInfo>>();
    public boolean subtitleEnabled = false;
    public boolean vip = false;
    public String subtitleLang = "";
    public String preferVid = "";
    protected PlaybackInfo playbackInfo = null;
    /**
     * reset() clears pendingCode and secondaryCode together; setPendingCode is the only setter
     * here.
     */
    protected String pendingCode = null;
    protected String secondaryCode = null;
    /**
     * Holds one of the SUBTITLE_SIZE constants (1..3), medium by default.
     */
    public int subtitleSize = SUBTITLE_SIZE_MEDIUM;

    public abstract void loadExternalSubtitle(String url);
    public abstract void loadSubtitle(String subtitleLang, String preferVid, boolean vip);
    public abstract void setSubtitleVisible(boolean subtitleVisible);
    public abstract void setSubtitleShown(boolean shown);
    public abstract int getSubtitleType(int subtitleSize);

    // No-op hooks for subclasses
    public void onSizeChanged(int newSize) {}

    public void onAttached() {}

    public void onDetached() {}

    public void onShow() {}

    public void onHide() {}

    public ViewGroup getContainer() {
        return container;
    }

    public void refreshLayout() {
        // Asks for a layout pass only when a container has been set; otherwise nothing happens.
        if (container != null) {
            container.requestLayout();
            SLog.d("AbsSubtitle", "requestLayout");
        }
    }

    public String getSubtitleLang() {
        // While subtitles are disabled this returns "" whatever language is stored, so callers see
        // no language.
        return subtitleEnabled ? subtitleLang : "";
    }

    public int getSubtitleSize() {
        // -1 signals disabled; otherwise the stored size, e.g. 2 for SUBTITLE_SIZE_MEDIUM.
        int size = -1;
        if (subtitleEnabled) {
            size = subtitleSize;
        }
        return size;
    }

    public Map<String, ArrayList<SubtitleInfo>> getSubtitleMap() {
        // Returns the live map rather than a copy, so changes made by the caller show up in later
        // list queries.
        return subtitlesByVid;
    }

    public boolean hasSubtitles() {
        return subtitlesByVid != null && subtitlesByVid.size() > 0;
    }

    /**
     * @param pendingCode
     *            subtitle code
     */
    public void setPendingCode(String pendingCode) {
        this.pendingCode = pendingCode;
    }

    public void reset() {
        pendingCode = null;
        secondaryCode = null;
    }

    public void setPlaybackInfo(PlaybackInfo info) {
        playbackInfo = info;
    }

    public boolean isEnabled() {
        return subtitleEnabled;
    }

    /**
     * Parses the subtitle list and groups the entries by vid.
     *
     * @param subtitleInfoJSON subtitle info json string
     */
    public void setSubtitleInfoJson(String subtitleInfoJSON) {
        if (SLog.isEnable()) {
            SLog.d("AbsSubtitle", "setSubtitleInfo:" + subtitleInfoJSON);
        }

        // The map is cleared even for null or empty input, which leaves no subtitles and reports
        // nothing.
        subtitlesByVid.clear();
        if (!TextUtils.isEmpty(subtitleInfoJSON)) {
            try {
                JSONArray jsonArray = new JSONArray(subtitleInfoJSON);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    // An entry is kept if it has a language or a url; an entry with only a url
                    // gets subtitle_lang "" from optString.
                    if (jsonObj != null && (!TextUtils.isEmpty(jsonObj.optString("subtitle_lang"))
                            || !TextUtils.isEmpty(jsonObj.optString("url")))) {
                        SubtitleInfo subtitleInfo = new SubtitleInfo();
                        subtitleInfo.url = jsonObj.optString("url");
                        subtitleInfo.subtitle_lang = jsonObj.optString("subtitle_lang");
                        subtitleInfo.vid = jsonObj.optString("vid");
                        JSONArray strAr = jsonObj.optJSONArray("subtitle_info");
                        if (strAr != null) {
                            for (int j = 0; j < strAr.length(); j++) {
                                subtitleInfo.subtitle_info.add(strAr.optString(j));
                            }
                        }
                        strAr = jsonObj.optJSONArray("subtitle_info_code");
                        if (strAr != null) {
                            for (int j = 0; j < strAr.length(); j++) {
                                subtitleInfo.subtitle_info_code.add(strAr.optString(j));
                            }
                        }

                        // In debug mode, when property debug.subtitle.url.error is "true" and the
                        // entry language matches debug.subtitle.url.error.lang, "xxx" is appended
                        // to the url, giving a broken url that exercises the subtitle error path.
                        if (OTTPlayer.getInstance().isDebug()
                                && "true".equalsIgnoreCase(SystemProUtils.getSystemProperties("debug.subtitle.url.error"))
                                && subtitleInfo.subtitle_lang.equalsIgnoreCase(SystemProUtils.getSystemProperties("debug.subtitle.url.error.lang"))) {
                            subtitleInfo.url += "xxx";
                            if (SLog.isEnable()) {
                                SLog.i("AbsSubtitle", "setSubtitleInfo debug.subtitle.url.error lang=" + subtitleInfo.subtitle_lang + " url=" + subtitleInfo.url);
                            }
                        }

                        // Groups entries by vid; entries sharing a vid keep their JSON order
                        // inside the group.
                        if (!subtitlesByVid.containsKey(subtitleInfo.vid)) {
                            subtitlesByVid.put(subtitleInfo.vid, new ArrayList<SubtitleInfo>());
                        }
                        subtitlesByVid.get(subtitleInfo.vid).add(subtitleInfo);
                    } else {
                        if (SLog.isEnable()) {
                            SLog.i("AbsSubtitle", "setSubtitleInfo jsonObj is null or subtitle_lang&url is empty");
                        }
                    }

                }
                // Reports only when at least one entry was kept, and reports the
                // getSubtitleList(preferVid) selection, so the logged languages match what the
                // list queries return.
                if (hasSubtitles()) {
                    if (SLog.isEnable()) {
                        SLog.d("AbsSubtitle", "setSubtitleInfo size: " + subtitlesByVid.size() + " map=" + subtitlesByVid);
                    }
                    reportSubtitleList(getSubtitleList(preferVid));
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("AbsSubtitle", "setSubtitleInfo error: " + e.toString());
                }
                // Any parse exception, such as malformed JSON, reports the parse error code;
                // entries added before the failure remain in the map.
                reportReqSubtitleCode(SubtitleErrorCode.Subtitle_Err_Parse.getCode());
            }
        }
    }

    public ArrayList<SubtitleInfo> getSubtitleList(String vid) {
        // Stays null when the map is empty, so callers must handle a null list.
        ArrayList<SubtitleInfo> subtitleList = null;
        if (subtitlesByVid != null && subtitlesByVid.size() != 0) {
            // The preferred vid is used only when it is non-empty, present in the map, and the
            // switch subtitle_ctrl/get_subtitle_prefer_vid is true (default true).
            if (!TextUtils.isEmpty(vid)
                    && subtitlesByVid.containsKey(vid)
                    && CloudPlayerConfig.getApsOrDebugBoolNameSpace("subtitle_ctrl", "get_subtitle_prefer_vid", true)) {
                subtitleList = subtitlesByVid.get(vid);
            } else {
                // pick the vid with the most subtitles
                int maxSubtitles = 0;
                // The strict < keeps the first largest group met in HashMap iteration order, which
                // is unspecified; with sizes A:3, B:5, C:5 either B or C may win.
                for (ArrayList<SubtitleInfo> subtitles : subtitlesByVid.values()) {
                    if (maxSubtitles < subtitles.size()) {
                        maxSubtitles = subtitles.size();
                        subtitleList = subtitles;
                    }
                }
                // If main-vid selection is switched off or no group was picked, every group is
                // merged into a new list; groups A:2 and B:3 give 5 entries.
                if (!CloudPlayerConfig.getInstance().enableSubtitleMainVid(true) || subtitleList == null) {
                    subtitleList = new ArrayList<SubtitleInfo>();
                    for (List<SubtitleInfo> tmp : subtitlesByVid.values()) {
                        subtitleList.addAll(tmp);
                    }
                }
            }
        }
        return subtitleList;
    }

    public void setVip(boolean vip) {
        if (SLog.isEnable()) {
            SLog.d("AbsSubtitle", "setSubtitleVip: " + vip);
        }
        this.vip = vip;
    }

    public Map<String, Integer> getSubtitleTypes() {
        Map<String, Integer> subtitleTypes = new HashMap<String, Integer>();
        // Uses the same selection as the reported list, so marks and logged languages agree.
        ArrayList<SubtitleInfo> subtitleList = getSubtitleList(preferVid);
        if (subtitleList != null) {
            for (int i = 0; i < subtitleList.size(); i++) {
                String lang = subtitleList.get(i).subtitle_lang;
                // "default" and "chs" always get 0, matched case-insensitively; a repeated
                // language keeps the value from its last entry.
                if (lang.equalsIgnoreCase("default") || lang.equalsIgnoreCase("chs")) {
                    subtitleTypes.put(lang, 0);
                } else {
                    // A non-vip user with a url for this language gets 1.
                    if (!TextUtils.isEmpty(subtitleList.get(i).url) && !vip) {
                        subtitleTypes.put(lang, 1);
                    } else {
                        // A vip user, or an entry with no url, gets 1 while
                        // subtitle_ctrl/subtitle_corner_mark_exclude_vip is true (default), else
                        // 2.
                        if (CloudPlayerConfig.getApsOrDebugBoolNameSpace("subtitle_ctrl", "subtitle_corner_mark_exclude_vip", true)) {
                            subtitleTypes.put(lang, 1);
                        } else {
                            subtitleTypes.put(lang, 2);
                        }
                    }
                }
            }
        }

        if (SLog.isEnable()) {
            SLog.d("AbsSubtitle", "getSubtitleTypes: " + subtitleTypes);
        }

        return subtitleTypes;
    }

    //--------埋点逻辑---------------

    public static void reportReqSubtitleCode(String subtitleCodes) {
        // setSubtitleInfoJson uses this to log the parse error code.
        VpmLogManager.getInstance().updateSubtitleData(KEY_REQ_SUBTITLE_CODE, subtitleCodes);
    }

    /**
     * 设置当前使用的字幕语言
     *
     * @param subtitleCode 字幕语言码
     */
    public static void reportCurSubtitleCode(String subtitleCode) {
        VpmLogManager.getInstance().updateSubtitleData(KEY_CUR_SUBTITLE_CODE, subtitleCode);
    }

    /**
     * 设置字幕切换时的语言
     *
     * @param subtitleCode 字幕语言码
     */
    public static void reportSwitchSubtitleCode(String subtitleCode) {
        // The new code is appended to the stored value, so a stored "en," plus "chs" becomes
        // "en,chs,", keeping the whole switch history.
        String oldSwitchSubtitleLangcode = VpmLogManager.getInstance().getSubtitleData(KEY_SWITCH_SUBTITLE_CODE);

        StringBuffer switchSubtitleCodes = new StringBuffer();
        switchSubtitleCodes.append(oldSwitchSubtitleLangcode).append(subtitleCode).append(",");

        if (SLog.isEnable()) {
            SLog.d("AbsSubtitle", "report subtitle switch lancodes:" + switchSubtitleCodes.toString());
        }

        VpmLogManager.getInstance().updateSubtitleData(KEY_SWITCH_SUBTITLE_CODE, switchSubtitleCodes.toString());
    }

    public static void reportSubtitleClose(boolean close) {
        // A closed subtitle is logged as "1", an open one as "0".
        VpmLogManager.getInstance().updateSubtitleData(KEY_SUBTITLE_CLOSE, close ? "1" : "0"); //0打开 1关闭
    }

    public static void reportExtSubtitleType(int type) {
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_EXT_SUBTITLE_TYPE, String.valueOf(type));
    }

    public static void reportExtSubtitleCode(int code) {
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_EXT_SUBTITLE_CODE, String.valueOf(code));
    }

    public static void reportExtSubtitleExtraCode(int extraCode) {
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_EXT_SUBTITLE_EXTRA_CODE, String.valueOf(extraCode));
    }

    public static void reportExtSubtitleUrl(String url) {
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_EXT_SUBTITLE_URL, url);
    }

    public static void reportHasSubtitle(boolean bHasSubtitle) {
        // The mapping is inverted: having subtitles logs "0", having none logs "1".
        String hasSubtitle = bHasSubtitle ? "0" : "1";
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_HAS_SUBTITLE, hasSubtitle);
    }

    public static void reportSubtitleList(List<SubtitleInfo> subtitleInfo) {
        StringBuilder allSubtitleList = new StringBuilder();
        // Entries with a null language are skipped and commas go only between written names; [en,
        // null, chs] gives "en,chs".
        for (SubtitleInfo info: subtitleInfo) {
            if (info.subtitle_lang != null) {
                if (!allSubtitleList.toString().isEmpty()) {
                    allSubtitleList.append(",");
                }
                allSubtitleList.append(info.subtitle_lang);
            }
        }

        if(SLog.isEnable()){
            SLog.d("AbsSubtitle", "report subtitleInfo all lancodes:" + allSubtitleList.toString());
        }
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_SUBTITLE_LIST, allSubtitleList.toString());
    }

    public static void reportSubtitleStartTs(long ts) {
        // The timestamp is stored as its decimal string; the unit is whatever the caller passes.
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_SUBTITLE_START_TS, String.valueOf(ts));
    }

    public static void reportSubtitleEndTs(long ts) {
        VpmLogManager.getInstance().updateSubtitleDataExtraVideoInfo(KEY_SUBTITLE_END_TS, String.valueOf(ts));
    }
}
