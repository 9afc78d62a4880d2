/*
 * Builds and holds the data behind a settings page as three lists of setting containers (video,
 * audio and "more"), parsed from one JSON settings document. getSetDataJson picks that document:
 * the saved last settings when present and a remote switch allows it, otherwise a built-in
 * default, with a reduced default for four listed device models. parseSetItemContainers turns each
 * container object into a SetItemContainerInfo and passes every item through addSetItem, which
 * lets SettingAbility fill the item and keeps it only if it then has a layout. The reload and
 * reset methods refresh device abilities or re-read the document before rebuilding lists.
 * refreshTabNode rebuilds only the list for one pending tab node and then drops that node.
 */
package app.setting.ability;

import android.os.Build;
import android.text.TextUtils;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.bluray.selfcheck.LabAbilityUtils;
import com.youku.bluray.usersettings.SetItemContainerInfo;
import com.youku.bluray.usersettings.SetItemInfo;
import com.youku.bluray.usersettings.SetPageForm;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.model.entity.ETabNode;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state is in public mutable fields, and the getters return the same list instances, so a
 * clear() in any reset method empties the list a caller already holds.
 */
public class SetDataProvider {

    public interface Listener {
    }

    /**
     * Video tab containers, filled from the "videoSet" array by loadSetData and resetVideoSetData.
     */
    public List<SetItemContainerInfo> videoSetList = new ArrayList<SetItemContainerInfo>();
    /**
     * Audio tab containers, filled from the "audioSet" array by loadSetData and resetAudioSetData.
     */
    public List<SetItemContainerInfo> audioSetList = new ArrayList<SetItemContainerInfo>();
    /**
     * Filled only by resetMoreSetData from a "moreSet" array; neither built-in JSON string has
     * that key, so this list stays empty unless the saved settings document contains it.
     */
    public List<SetItemContainerInfo> moreSetList = new ArrayList<SetItemContainerInfo>();

    /**
     * Within this class entries are never added, only removed all at once by
     * resetUserSelectHighSet.
     */
    public Map<String, Object> userSelectHighSet = new HashMap<>();

    /**
     * 默认设置数据，没有上一次的设置数据时使用
     */
    public String defaultSetJson = "{\"videoSet\":[{" +
            "\"name\":\"播放能力\"," +
            "\"setType\":\"\"," +
            "\"list\":[" +
            "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_VA_DOLBYVISION\",\"spm-cnt\":\"a2o4r.yingshi_setting.video.dolbyvison.1\",\"utEventId\":\"click_videoSet_playability_dolbyvision\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比视界\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}," +
            "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_VA_60FPS\",\"spm-cnt\":\"a2o4r.yingshi_setting.video.60fps.1\",\"utEventId\":\"click_videoSet_playability_60fps\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"60帧\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}," +
            "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_VA_HDR10\",\"spm-cnt\":\"a2o4r.yingshi_setting.video.hdr10.1\",\"utEventId\":\"click_videoSet_playability_hdr10\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"\",\"extra\":[],\"name\":\"HDR10\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}" +
            "]},{" +
            "\"name\":\"默认偏好\"," +
            "\"secondName\":\"画质\"," +
            "\"setType\":\"SET_VIDEO_PREFERENCE\"," +
            "\"list\":[" +
            "{\"spValue\":\"dolbyvision\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_HDR\",\"spm-cnt\":\"a2o4r.yingshi_setting.Video_setting_pref_dolbyvision.1\",\"utEventId\":\"click_videoSet_Prefer_dolbyvision\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"110\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比视界\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
            "{\"spValue\":\"hdr10\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_HDR\",\"spm-cnt\":\"a2o4r.yingshi_setting.Video_setting_pref_hdr10.1\",\"utEventId\":\"click_videoSet_Prefer_hdr10\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"110\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"HDR10\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
            "{\"spValue\":\"sdr\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_HDR\",\"spm-cnt\":\"a2o4r.yingshi_setting.Video_setting_pref_sdr.1\",\"utEventId\":\"click_videoSet_Prefer_sdr\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"110\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"\",\"extra\":[],\"name\":\"SDR\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
            "]},{" +
            "\"name\":\"\"," +
            "\"secondName\":\"流畅度\"," +
            "\"setType\":\"SET_V_PREF_FPS\"," +
            "\"list\":[" +
            "{\"spValue\":\"60\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_FPS\",\"spm-cnt\":\"a2o4r.yingshi_setting.fps.0\",\"utEventId\":\"click_moreSet_Prefer_watermark_0\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"60帧\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
            "{\"spValue\":\"25\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_FPS\",\"spm-cnt\":\"a2o4r.yingshi_setting.fps.1\",\"utEventId\":\"click_moreSet_Prefer_watermark_1\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"25帧\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
            "]},{" +
            "\"name\":\"\"," +
            "\"secondName\":\"沉浸感\"," +
            "\"setType\":\"SET_WATERMARK\"," +
            "\"list\":[" +
            "{\"spValue\":\"low\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_WATERMARK\",\"spm-cnt\":\"a2o4r.yingshi_setting.watermark.0\",\"utEventId\":\"click_moreSet_Prefer_watermark_0\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"超弱水印\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
            "{\"spValue\":\"normal\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_WATERMARK\",\"spm-cnt\":\"a2o4r.yingshi_setting.watermark.1\",\"utEventId\":\"click_moreSet_Prefer_watermark_1\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"常规水印\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
            "]}" +
            "]" +
            ",\"audioSet\":[{" +
            "\"name\":\"播放能力\"," +
            "\"setType\":\"\"," +
            "\"list\":[" +
            "{\"spValue\":\"\",\"itemType\":\"5\",\"isSelect\":\"false\",\"setType\":\"SET_AA_REDETECT\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.detect.1\",\"utEventId\":\"click_audioSet_playability_detect\",\"layout\":[{\"width\":\"643\",\"marginTop\":\"66\",\"height\":\"50\",\"marginLeft\":\"0\"}],\"subName\":\"当前已外接音箱，需重新检测播放能力\",\"extra\":[],\"name\":\"一键检测\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"\"}," +
            "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_AA_DOLBYATMOS\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.dolbyatoms.1\",\"utEventId\":\"click_audioSet_playability_dolbyatmos\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比全景声\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}," +
            "{\"spValue\":\"cmfa4\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_AA_DOLBYDDPLUS\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.dolbyddplus.1\",\"utEventId\":\"click_audioSet_playability_dolbyddplus\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比音效\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}," +
            "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_AA_DTSHD\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.dtshd.1\",\"utEventId\":\"click_audioSet_playability_dtshd\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"去检测\",\"extra\":[],\"name\":\"DTS HD\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}" +
            "]},{" +
            "\"name\":\"播放模式\"," +
            "\"setType\":\"SET_PLAYMODE_PREFERENCE\"," +
            "\"list\":[" +
            "{\"spValue\":\"auto\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF_MODE\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.playmode.0\",\"utEventId\":\"click_audioSet_playmode\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"自动\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"建议默认选择该模式\"}," +
            "{\"spValue\":\"pass\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF_MODE\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.playmode.1\",\"utEventId\":\"click_audioSet_playmode\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"透传\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"如果您的设备外接音响，杜比/DTS无法点亮，请切换到这个模式\"}," +
            "{\"spValue\":\"pcm\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF_MODE\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.playmode.2\",\"utEventId\":\"click_audioSet_playmode\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"\",\"extra\":[],\"name\":\"PCM\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机解码双声道，出现播放无声建议此模式\"}" +
            "]},{" +
            "\"name\":\"默认偏好\"," +
            "\"setType\":\"SET_AUDIO_PREFERENCE\"," +
            "\"list\":[" +
            "{\"spValue\":\"cmfa4\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF\",\"spm-cnt\":\"a2o4r.yingshi_setting.Audio_setting_pref_dolby.1\",\"utEventId\":\"click_audioSet_Prefer_dolby\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
            "{\"spValue\":\"cmfa3\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF\",\"spm-cnt\":\"a2o4r.yingshi_setting.Audio_setting_pref_dts.1\",\"utEventId\":\"click_audioSet_Prefer_dts\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"DTS\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
            "{\"spValue\":\"cmfa1\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF\",\"spm-cnt\":\"a2o4r.yingshi_setting.Audio_setting_pref_aac.1\",\"utEventId\":\"click_audioSet_Prefer_aac\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"\",\"extra\":[],\"name\":\"立体声\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
            "]}" +
            "]" +
            "}";

    /**
     * Stored by setListener; nothing in this class calls into it.
     */
    public Listener listener;
    /**
     * Key passed to SettingEnvConfig.getParam by readLastSetData to fetch the saved settings
     * document.
     */
    public String dataKey = "set_data_key";
    /**
     * Tab nodes waiting for a data rebuild; addTabNode keeps them free of null and equal
     * duplicates, and refreshTabNode removes each one after handling it.
     */
    public List<ETabNode> tabNodes = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<SetItemContainerInfo> getAudioSetList() {
        return audioSetList;
    }

    public final void loadSetData(String jsonStr) {
        try {
            // A malformed string throws here, before the clears below run, so the old video and
            // audio lists survive a failed load.
            JSONObject dataJSON = new JSONObject(jsonStr);
            JSONArray videoArray = dataJSON.optJSONArray("videoSet");
            JSONArray audioArray = dataJSON.optJSONArray("audioSet");
            // Clearing only after the document parsed keeps the lists intact on bad input;
            // parseSetItemContainers clears again, so these calls also make the reset explicit at
            // this level.
            videoSetList.clear();
            audioSetList.clear();
            // A missing "videoSet" or "audioSet" key gives a null array from optJSONArray, which
            // leaves that list empty; moreSetList is not touched by this method.
            parseSetItemContainers(videoSetList, videoArray, false);
            parseSetItemContainers(audioSetList, audioArray, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first equal entry; since addTabNode refuses duplicates there is at most one.
     */
    public void removeTabNode(ETabNode node) {
        if (node != null) {
            tabNodes.remove(node);
        }
    }

    public List<SetItemContainerInfo> getMoreSetList() {
        return moreSetList;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SetItemContainerInfo> getVideoSetList() {
        return videoSetList;
    }

    /**
     * Abilities are refreshed first so that SettingAbility.refreshAllAbilities has run before the
     * parse calls SettingAbility.fillItemInfo on each item.
     */
    public void reloadSetData() {
        try {
            refreshAbility(false);
            String jsonStr = getSetDataJson();
            loadSetData(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves userSelectHighSet, tabNodes and the saved document untouched.
     */
    public void clearSetData() {
        videoSetList.clear();
        audioSetList.clear();
        moreSetList.clear();
    }

    public void resetAudioSetData() {
        try {
            // Unlike loadSetData, the list is cleared before parsing, so if the document fails to
            // parse the audio list is left empty.
            audioSetList.clear();
            String jsonStr = getSetDataJson();
            JSONObject dataJSON = new JSONObject(jsonStr);
            // Only the audio section is rebuilt; video and more lists keep their current contents.
            JSONArray audioArray = dataJSON.optJSONArray("audioSet");
            parseSetItemContainers(audioSetList, audioArray, false);

            if (DebugConfig.isDebug()) {
                LogProviderAsmProxy.d(SetDataProvider.class.getSimpleName(), "resetAudioSetData=");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetMoreSetData() {
        try {
            // Cleared before parsing, so a parse failure leaves the list empty.
            moreSetList.clear();
            String jsonStr = getSetDataJson();
            JSONObject dataJSON = new JSONObject(jsonStr);
            // With either built-in document there is no "moreSet" key, the array is null, and the
            // list ends up empty.
            JSONArray moreArray = dataJSON.optJSONArray("moreSet");
            parseSetItemContainers(moreSetList, moreArray, false);

            if (DebugConfig.isDebug()) {
                LogProviderAsmProxy.d(SetDataProvider.class.getSimpleName(), "resetMoreSetData=");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetUserSelectHighSet() {
        // Drops every stored selection at once.
        userSelectHighSet.clear();
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(SetDataProvider.class.getSimpleName(), "resetUserSelectHighSet=");
        }
    }

    public void resetVideoSetData() {
        try {
            // Cleared before parsing, so a parse failure leaves the video list empty.
            videoSetList.clear();
            String jsonStr = getSetDataJson();
            JSONObject dataJSON = new JSONObject(jsonStr);
            // Only the video section is rebuilt here.
            JSONArray videoArray = dataJSON.optJSONArray("videoSet");
            parseSetItemContainers(videoSetList, videoArray, false);

            if (DebugConfig.isDebug()) {
                LogProviderAsmProxy.d(SetDataProvider.class.getSimpleName(), "resetVideoSetData=");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshAbility(boolean isUpdate) {
        // Refreshes all ability state held by SettingAbility, then starts the HDMI audio support
        // query with a LabAbilityCallback bound to this provider.
        SettingAbility.refreshAllAbilities();
        LabAbilityUtils.queryHdmiAudioSupport(new LabAbilityCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 获取上一次的偏好设置
     */
    public final String readLastSetData() {
        // Returns whatever was stored under dataKey; getSetDataJson treats a null or empty result
        // as no saved data.
        return SettingEnvConfig.getParam(dataKey);
    }

    /**
     * 解析json到设置容器列表
     */
    public final void parseSetItemContainers(List<SetItemContainerInfo> setItemContainerInfoList, JSONArray containerArray, boolean isLastSettingData) {
        if (setItemContainerInfoList == null) {
            setItemContainerInfoList = new ArrayList<SetItemContainerInfo>();
        }
        // The target is always emptied first, so a second parse into the same list replaces rather
        // than appends.
        setItemContainerInfoList.clear();
        // A null or empty array leaves the list empty and skips the debug size log below.
        if (containerArray != null && containerArray.length() > 0) {
            for (int j = 0; j < containerArray.length(); j++) {
                JSONObject setJson = containerArray.optJSONObject(j);
                SetItemContainerInfo s = new SetItemContainerInfo();
                // optString yields "" for a missing key, so a container without "secondName" (such
                // as the first video container) gets an empty mSecName.
                s.setType = setJson.optString("setType");
                s.mName = setJson.optString("name");
                s.mSecName = setJson.optString("secondName");
                // Each container gets its own fresh item list.
                s.mListData = new ArrayList<>();
                JSONArray listItem = setJson.optJSONArray("list");
                // A container with a missing or empty "list" never reaches the add below, so it is
                // dropped.
                if (listItem != null && listItem.length() > 0) {
                    for (int k = 0; k < listItem.length(); k++) {
                        // Each item is built from its JSON object and handed to addSetItem, which
                        // may reject it.
                        SetItemInfo setItemInfo = new SetItemInfo(listItem.optJSONObject(k));
                        addSetItem(s.mListData, setItemInfo, isLastSettingData);
                    }
                    // 列表中已有相等的容器时不再添加，除非配置允许重复添加
                    int index = setItemContainerInfoList.indexOf(s);
                    // Remote switch "open_set_add_item", default false; when on, index is forced
                    // to -1 so equal containers are added again.
                    if (ConfigProxy.getProxy().getBoolValue("open_set_add_item", false))
                        index = -1;
                    // Two conditions must hold: at least one item survived addSetItem, and no
                    // equal container is already present. Example: a container with three items
                    // where one has an empty setType keeps two items and is added; if all three
                    // are rejected it is dropped.
                    if (s.mListData.size() > 0 && index < 0) {
                        setItemContainerInfoList.add(s);
                    }

                    // Logs only when an equal container was skipped; with the switch on, index is
                    // -1 and this never fires.
                    if (index >= 0 && DebugConfig.DEBUG) {
                        LogProviderAsmProxy.w(SetDataProvider.class.getSimpleName(), "resultList size="
                                + setItemContainerInfoList.size() + ",index=" + index);
                    }
                }

            }
            // Debug log of how many containers were kept.
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d(SetDataProvider.class.getSimpleName(), "resultList size="
                        + setItemContainerInfoList.size());
            }
        }
    }

    public final String getSetDataJson() {
        // Start from the public default string; the field can be replaced by callers before this
        // runs.
        String json = defaultSetJson;
        // Saved settings win over every built-in default, including the per-model one.
        String lastSettingData = readLastSetData();
        // Both conditions are needed: a non-empty saved string and the remote switch
        // "make_set_last_data", which defaults to true. Example: saved string present and switch
        // unset gives the saved string; switch set to false falls through to the built-in choice
        // even with saved data.
        if (!TextUtils.isEmpty(lastSettingData) && ConfigProxy.getProxy().getBoolValue("make_set_last_data", true)) {
            json = lastSettingData;
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d(SetDataProvider.class.getSimpleName(), "has lastSettingData");
            }
            return json;
        }
        // For these four Build.MODEL values a reduced default replaces the field: it has no Dolby
        // Vision capability item and no Dolby Vision preference item, so 60FPS and HDR10, and
        // HDR10 and SDR, move to marginLeft 0 and 432.
        if ("MagicBox_M_31_T".equals(Build.MODEL) || "MagicBox_M_31_G".equals(Build.MODEL) ||
                "MagicProjector_U2".equals(Build.MODEL) || "MagicProjector_NEW_U2".equals(Build.MODEL)) {
            // Apart from the removed Dolby Vision items, the watermark, frame rate and whole audio
            // sections match the default field.
            json = "{\"videoSet\":[{" +
                    "\"name\":\"播放能力\"," +
                    "\"setType\":\"\"," +
                    "\"list\":[" +
                    "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_VA_60FPS\",\"spm-cnt\":\"a2o4r.yingshi_setting.video.60fps.1\",\"utEventId\":\"click_videoSet_playability_60fps\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"60帧\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}," +
                    "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_VA_HDR10\",\"spm-cnt\":\"a2o4r.yingshi_setting.video.hdr10.1\",\"utEventId\":\"click_videoSet_playability_hdr10\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"HDR10\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}" +
                    "]},{" +
                    "\"name\":\"默认偏好\"," +
                    "\"secondName\":\"画质\"," +
                    "\"setType\":\"SET_VIDEO_PREFERENCE\"," +
                    "\"list\":[" +
                    "{\"spValue\":\"hdr10\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_HDR\",\"spm-cnt\":\"a2o4r.yingshi_setting.Video_setting_pref_hdr10.1\",\"utEventId\":\"click_videoSet_Prefer_hdr10\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"110\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"HDR10\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
                    "{\"spValue\":\"sdr\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_HDR\",\"spm-cnt\":\"a2o4r.yingshi_setting.Video_setting_pref_sdr.1\",\"utEventId\":\"click_videoSet_Prefer_sdr\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"110\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"SDR\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
                    "]},{" +
                    "\"name\":\"\"," +
                    "\"secondName\":\"流畅度\"," +
                    "\"setType\":\"SET_V_PREF_FPS\"," +
                    "\"list\":[" +
                    "{\"spValue\":\"60\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_FPS\",\"spm-cnt\":\"a2o4r.yingshi_setting.fps.0\",\"utEventId\":\"click_moreSet_Prefer_watermark_0\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"60帧\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
                    "{\"spValue\":\"25\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_V_PREF_FPS\",\"spm-cnt\":\"a2o4r.yingshi_setting.fps.1\",\"utEventId\":\"click_moreSet_Prefer_watermark_1\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"25帧\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
                    "]},{" +
                    "\"name\":\"\"," +
                    "\"secondName\":\"沉浸感\"," +
                    "\"setType\":\"SET_WATERMARK\"," +
                    "\"list\":[" +
                    "{\"spValue\":\"low\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_WATERMARK\",\"spm-cnt\":\"a2o4r.yingshi_setting.watermark.0\",\"utEventId\":\"click_moreSet_Prefer_watermark_0\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"超弱水印\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
                    "{\"spValue\":\"normal\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_WATERMARK\",\"spm-cnt\":\"a2o4r.yingshi_setting.watermark.1\",\"utEventId\":\"click_moreSet_Prefer_watermark_1\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"常规水印\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
                    "]}" +
                    "]" +
                    ",\"audioSet\":[{" +
                    "\"name\":\"播放能力\"," +
                    "\"setType\":\"\"," +
                    "\"list\":[" +
                    "{\"spValue\":\"\",\"itemType\":\"5\",\"isSelect\":\"false\",\"setType\":\"SET_AA_REDETECT\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.detect.1\",\"utEventId\":\"click_audioSet_playability_detect\",\"layout\":[{\"width\":\"643\",\"marginTop\":\"66\",\"height\":\"50\",\"marginLeft\":\"0\"}],\"subName\":\"当前已外接音箱，需重新检测播放能力\",\"extra\":[],\"name\":\"一键检测\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"\"}," +
                    "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_AA_DOLBYATMOS\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.dolbyatoms.1\",\"utEventId\":\"click_audioSet_playability_dolbyatmos\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比全景声\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}," +
                    "{\"spValue\":\"cmfa4\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_AA_DOLBYDDPLUS\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.dolbyddplus.1\",\"utEventId\":\"click_audioSet_playability_dolbyddplus\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比音效\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}," +
                    "{\"spValue\":\"\",\"itemType\":\"1\",\"isSelect\":\"false\",\"setType\":\"SET_AA_DTSHD\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.dtshd.1\",\"utEventId\":\"click_audioSet_playability_dtshd\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"去检测\",\"extra\":[],\"name\":\"DTS HD\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机支持\"}" +
                    "]},{" +
                    "\"name\":\"播放模式\"," +
                    "\"setType\":\"SET_PLAYMODE_PREFERENCE\"," +
                    "\"list\":[" +
                    "{\"spValue\":\"auto\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF_MODE\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.playmode.0\",\"utEventId\":\"click_audioSet_playmode\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"自动\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"建议默认选择该模式\"}," +
                    "{\"spValue\":\"pass\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF_MODE\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.playmode.1\",\"utEventId\":\"click_audioSet_playmode\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"透传\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"如果您的设备外接音响，杜比/DTS无法点亮，请切换到这个模式\"}," +
                    "{\"spValue\":\"pcm\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF_MODE\",\"spm-cnt\":\"a2o4r.yingshi_setting.audio.playmode.2\",\"utEventId\":\"click_audioSet_playmode\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"\",\"extra\":[],\"name\":\"PCM\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\",\"tip\":\"本机解码双声道，出现播放无声建议此模式\"}" +
                    "]},{" +
                    "\"name\":\"默认偏好\"," +
                    "\"setType\":\"SET_AUDIO_PREFERENCE\"," +
                    "\"list\":[" +
                    "{\"spValue\":\"cmfa4\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF\",\"spm-cnt\":\"a2o4r.yingshi_setting.Audio_setting_pref_dolby.1\",\"utEventId\":\"click_audioSet_Prefer_dolby\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"0\"}],\"subName\":\"\",\"extra\":[],\"name\":\"杜比\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
                    "{\"spValue\":\"cmfa3\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF\",\"spm-cnt\":\"a2o4r.yingshi_setting.Audio_setting_pref_dts.1\",\"utEventId\":\"click_audioSet_Prefer_dts\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"432\"}],\"subName\":\"\",\"extra\":[],\"name\":\"DTS\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}," +
                    "{\"spValue\":\"cmfa1\",\"itemType\":\"0\",\"isSelect\":\"false\",\"setType\":\"SET_A_PREF\",\"spm-cnt\":\"a2o4r.yingshi_setting.Audio_setting_pref_aac.1\",\"utEventId\":\"click_audioSet_Prefer_aac\",\"layout\":[{\"width\":\"408\",\"marginTop\":\"70\",\"height\":\"120\",\"marginLeft\":\"864\"}],\"subName\":\"\",\"extra\":[],\"name\":\"立体声\",\"tag\":\"\",\"descName\":\"\",\"clickType\":\"\",\"mark\":\"\"}" +
                    "]}" +
                    "]" +
                    "}";
        }
        // For any other model this is defaultSetJson, or the per-model string chosen above.
        return json;
    }

    /**
     * Returns -1 whenever Integer.valueOf throws, which covers null, non-numeric text and values
     * beyond the int range. Example: "25" gives 25, "abc" and "99999999999" give -1, and a real
     * "-1" cannot be told apart from a failure.
     */
    public static int parseIntOrDefault(String str) {
        int n = -1;
        try {
            // Integer.valueOf returns a boxed Integer that is unboxed into n; any exception leaves
            // n at -1.
            n = Integer.valueOf(str);
        } catch (Exception e) {
        }
        return n;
    }

    /**
     * A null list, a null item or an item with an empty setType is skipped without calling
     * SettingAbility. Otherwise fillItemInfo runs first and the layout check comes after it, so
     * the check sees the item as filled. Items whose layout is still null after filling are
     * dropped, and a container left with no items is then dropped by parseSetItemContainers.
     */
    public final void addSetItem(List<SetItemInfo> listData, SetItemInfo item, boolean isLastSettingData) {
        if (listData != null && item != null && !TextUtils.isEmpty(item.setType)) {
            SettingAbility.fillItemInfo(item);
            if (item.layout != null) {
                listData.add(item);
            }
        }
    }


    /**
     * Acts only for a node currently queued in tabNodes; any other node, including null, is
     * ignored.
     */
    public void refreshTabNode(ETabNode mChangedTabNode) {
        if (mChangedTabNode != null && tabNodes.indexOf(mChangedTabNode) >= 0) {
            // Abilities are refreshed before the matching list is rebuilt, so the rebuilt items
            // are filled after refreshAllAbilities.
            refreshAbility(false);
            // The node's int type is compared with PageType ordinals, so reordering that enum
            // changes which list gets rebuilt. A type matching none of the three still refreshes
            // abilities and removes the node.
            if (mChangedTabNode.type == SetPageForm.PageType.VIDEO_SET.ordinal()) {
                resetVideoSetData();
            } else if (mChangedTabNode.type == SetPageForm.PageType.MORE_SET.ordinal()) {
                resetMoreSetData();
            } else if (mChangedTabNode.type == SetPageForm.PageType.AUDIO_SET.ordinal()) {
                resetAudioSetData();
            }
            // Removing the node makes a repeat call for it do nothing until addTabNode queues it
            // again.
            removeTabNode(mChangedTabNode);
        }
    }

    public void addTabNode(ETabNode node) {
        // Duplicates are detected through ETabNode equality via indexOf, so an equal node already
        // queued is not added twice.
        if (node != null && tabNodes.indexOf(node) < 0) {
            tabNodes.add(node);
        }
    }
}
