/*
 * Builds the tabs of the in-playback video menu and turns each tab into a FeedbackData panel that
 * holds its options. buildMenuItems picks which tabs appear, in a fixed order. It decides from the
 * episode JSON tag, the player's current video and playback info, and per-device capability flags
 * stored in a shared preferences file. buildTabs then fills each tab with options and sets
 * selectedIndex from the player's current state. The advice strings and the preferences handle are
 * static, so every instance shares them, and they are loaded on first use.
 */
package app.menu.panel;

import android.text.TextUtils;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.media.view.TVBoxVideoView;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.entity.Audiolang;
import com.yunos.tv.player.entity.OttVideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.player.common.video.config.RatioHelper;
import play.menu.factory.PageFactory;
import play.menu.model.FeedbackData;
import play.menu.model.PlayMenuItem;

public class VideoMenuFactory extends PageFactory {

    /**
     * Choices offered by the speed tab. buildTabs matches the player's speed against them by exact
     * float equality, so a speed such as 1.1 matches none and selectedIndex is left unset.
     */
    public final static Float[] speedOptions = {1f, 1.25f, 1.5f};

    /**
     * Created lazily by getCheckState on the first lookup and reused after that by every instance.
     */
    public static SharePreferenceUtils sharedPrefs = null;

    /**
     * Comma-separated format tokens from remote config. While a string stays empty, buildMenuItems
     * fetches it again on each call, and the advice entries are skipped.
     */
    public static String videoCheckAdvice = "";
    public static String audioCheckAdvice = "";
    public VideoMenuFactory(RaptorContext context) {
        super(context);
    }

    /**
     * FullPanelProvider also gets the player view; both providers get the dialog.
     */
    public void registerListeners(MenuDialog menuDialog, TVBoxVideoView playerView) {
        registerCreator(new FullPanelProvider(this, menuDialog, playerView));
        registerCreator(new FactoryPanelProvider(this, menuDialog));
    }

    /**
     * The result is false when any token needs a capability whose stored state is -1, meaning the
     * key is unset or was stored as -1. Tokens that match none of the three substrings are
     * ignored, so an empty array gives true. For example, ["hdr10","x"] with the HDR10 state at -1
     * gives false.
     */
    public boolean checkVideoTypes(String[] videoTypes) {
        boolean isHave = true;
        for (String videoType: videoTypes) {
            // A token is tested against the substrings in this order, and only the first match is
            // checked.
            if (videoType.contains("dolbyvision")) {
                int checkState = getCheckState("zRealDolbyVisionCheckState");
                if (checkState == -1) {
                    isHave = false;
                }
            } else if (videoType.contains("hdr10")) {
                int checkState = getCheckState("zRealHDR10CheckState");
                if (checkState == -1) {
                    isHave = false;
                }
            } else if (videoType.contains("hdrvivid")) {
                int checkState = getCheckState("zRealHDRVividCheckState");
                if (checkState == -1) {
                    isHave = false;
                }
            }
        }
        return isHave;
    }

    /**
     * Tabs are added in the order episode, language, HDR type and audio effect, and ratio and more
     * always come last. Tabs depend on the tag, the player's video info and the device capability
     * advice.
     */
    public List<VideoMenuItem> buildMenuItems(JSONObject tag, TVBoxVideoView playerView) {
        // Fetched only while empty, so a config value that arrives later is picked up on a later
        // call.
        if (videoCheckAdvice.equals("")) {
            videoCheckAdvice = ConfigProxy.getProxy().getValue("bluray_video_check_advice", "");
        }
        if (audioCheckAdvice.equals("")) {
            audioCheckAdvice = ConfigProxy.getProxy().getValue("bluray_audio_check_advice", "");
        }
        List<VideoMenuItem> listTab = new ArrayList<VideoMenuItem>();

        boolean playBlurayOnline = false;
        if(tag != null){
            // optInt gives 0 when "index" is missing, so the episode tab needs a positive index.
            int curEpisode = tag.optInt("index");
            if (curEpisode > 0)
                listTab.add(VideoMenuItem.ITEM_TYPE_xuanji);
            // This flag gates the HDR type tab, both when it comes from stream data and when it
            // comes from the capability advice.
            playBlurayOnline = tag.optBoolean("playBlurayOnline");
        }

        OttVideoInfo videoInfo = playerView.getVideoInfo();
        if(videoInfo != null){
            // The language tab and the data-driven audio effect tab appear only for streams with a
            // positive cmafVersion.
            int cmafVersion = videoInfo.getInt("cmafVersion", 0);
            if (cmafVersion > 0) {
                List<Audiolang> audiolangsList = videoInfo.getAudiolangs();
                // One language gives nothing to switch to, so at least two are needed.
                if (audiolangsList != null && audiolangsList.size() > 1) { //cmaf的判断
                    listTab.add(VideoMenuItem.ITEM_TYPE_lanuage);
                }
            }

            PlaybackInfo playbackInfo = playerView.getPlaybackInfo();
            if (playbackInfo != null) {
                // "video_types" is expected to be a JSONObject keyed by language code, each value
                // an array of alternatives. With {"zh":[a,b]} and current language "zh", the array
                // has two entries and the tab is added.
                Object objectVideoTypes = videoInfo.getOtherExtendValue("video_types");
                if (playBlurayOnline &&  objectVideoTypes instanceof JSONObject) {
                    JSONObject videoTypesJO = (JSONObject) objectVideoTypes;
                    JSONArray videoTypesArray = videoTypesJO.optJSONArray(playbackInfo.getLanguage());
                    if (videoTypesArray != null && videoTypesArray.length() > 1) {
                        listTab.add(VideoMenuItem.ITEM_TYPE_hdr_type);
                    }
                }
                if (cmafVersion > 0) {
                    // Keyed the same way as video_types: the tab is added only when the current
                    // language has more than one audio alternative.
                    Object objectAudioTypes = videoInfo.getOtherExtendValue("audio_types");
                    if (objectAudioTypes instanceof JSONObject) {
                        JSONObject audioTypesJO = (JSONObject) objectAudioTypes;
                        JSONArray audioTypesArray = audioTypesJO.optJSONArray(playbackInfo.getLanguage());
                        if (audioTypesArray != null && audioTypesArray.length() > 1) {
                            listTab.add(VideoMenuItem.ITEM_TYPE_audio_effect);
                        }
                    }
                }
            }
        }
        //原画视频
        if (playBlurayOnline && !videoCheckAdvice.isEmpty()) {
            // When the device lacks a capability listed in the advice, the tab is added even
            // without alternatives, so buildTabs can show the advice entry. The scan keeps the tab
            // from being added twice.
            if (!checkVideoTypes(videoCheckAdvice.split(","))) {
                boolean isHaveHdrType = false;
                for (VideoMenuItem funcMenuTab: listTab) {
                    if (funcMenuTab.equals(VideoMenuItem.ITEM_TYPE_hdr_type))
                        isHaveHdrType = true;
                }
                if (!isHaveHdrType)
                    listTab.add(VideoMenuItem.ITEM_TYPE_hdr_type);
            }
        }
       //原画音频
        if (!audioCheckAdvice.isEmpty()) {
           // Unlike the video check, this is not gated by playBlurayOnline or cmafVersion, so any
           // stream can get the audio effect tab through the advice.
           if (!checkAudioTypes(audioCheckAdvice.split(","))) {
               boolean isHaveAudioEffect = false;
               for (VideoMenuItem funcMenuTab: listTab) {
                   if (funcMenuTab.equals(VideoMenuItem.ITEM_TYPE_audio_effect))
                       isHaveAudioEffect = true;
               }
               if (!isHaveAudioEffect)
                   listTab.add(VideoMenuItem.ITEM_TYPE_audio_effect);
           }
        }


        // Always appended, so the returned list is never empty.
        listTab.add(VideoMenuItem.ITEM_TYPE_ratio);
        listTab.add(VideoMenuItem.ITEM_TYPE_more);

        if (DebugConfig.DEBUG) {
            Log.d("ZRealPageFactory", "listTab size:" + listTab.size());
        }

        return listTab;
    }

    /**
     * Each capability has a direct key and a passthrough key, and it counts as missing only when
     * both are -1. The "atmos" test comes first, so a token containing both "atmos" and the
     * broader substring is judged by the atmos keys alone.
     */
    public boolean checkAudioTypes(String[] audioTypes) {
        boolean isHave = true;
        for (String audioType: audioTypes) {
           if (audioType.contains("atmos")) {
               int checkState = getCheckState("zRealAtmosCheckState");
               int checkStateThrough = getCheckState("zRealAtmosCheckState_Through");
               if (checkState == -1 && checkStateThrough == -1) {
                   isHave = false;
               }
           } else if (audioType.contains("dolby")) {
               int checkState = getCheckState("zRealDolbyCheckState");
               int checkStateThrough = getCheckState("zRealDolbyCheckState_Through");
               if (checkState == -1  && checkStateThrough == -1) {
                   isHave = false;
               }
           } else if (audioType.contains("dtsc")) {
               int checkState = getCheckState("zRealDtsCCheckState");
               int checkStateThrough = getCheckState("zRealDtsCCheckState_Through");
                if (checkState == -1 && checkStateThrough == -1) {
                    isHave = false;
                }
           }
        }
        return isHave;
    }

    /**
     * Returns the stored int, or -1 when the key is absent.
     */
    public int getCheckState(String key) {
        if (sharedPrefs == null)
            sharedPrefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        if (sharedPrefs != null) {
            return sharedPrefs.getIntValue(key, -1);
        }
        return -1;
    }

    /**
     * Produces one FeedbackData per tab, in the same order as listTab. ukkey is attached only to
     * the second entry of the more tab.
     */
    public List<FeedbackData> buildTabs(List<VideoMenuItem> listTab, TVBoxVideoView playerView, String ukkey) {
        List<FeedbackData> list = new ArrayList<FeedbackData>();
        for (VideoMenuItem funcMenuTab : listTab) {
            FeedbackData objTab = new FeedbackData();
            objTab.itemType = funcMenuTab;
            objTab.title = funcMenuTab.getName();
            List<PlayMenuItem> listItem = new ArrayList<PlayMenuItem>();
            // The episode tab gets panelType 11 and an empty item list.
            if (funcMenuTab == VideoMenuItem.ITEM_TYPE_xuanji) {
                // 选集
                objTab.panelType = 11;
            } else if (funcMenuTab == VideoMenuItem.ITEM_TYPE_speed) {
                float defaultSpeed = playerView.getPlaySpeed();
                Log.d("ZRealPageFactory", "defaultSpeed =" + defaultSpeed);
                // A reported speed of 0 is treated as normal speed, so the 1x entry at index 0 is
                // selected.
                if (defaultSpeed == 0f) {
                    defaultSpeed = 1f;
                }
                objTab.panelType = 0;
                for (int i = 0; i < VideoMenuFactory.speedOptions.length; i++) {
                    float speed = VideoMenuFactory.speedOptions[i];
                    if (defaultSpeed == speed)
                        objTab.selectedIndex = i;
                    PlayMenuItem func = new PlayMenuItem();
                    // For 1.25 this gives the label "1.25倍" and the value "1.25".
                    func.name = speed + "倍";
                    func.value = String.valueOf(speed);
                    listItem.add(func);
                }
            } else if (funcMenuTab == VideoMenuItem.ITEM_TYPE_lanuage) {
                // Stays 0 when the current language code matches no entry. When codes repeat, the
                // last match wins.
                objTab.selectedIndex = 0;
                objTab.panelType = 0;
                PlaybackInfo playbackInfo = playerView.getPlaybackInfo();
                OttVideoInfo videoInfo = playerView.getVideoInfo();
                if (playbackInfo != null && videoInfo != null) {
                    List<Audiolang> audiolangsList = videoInfo.getAudiolangs();
                    if (audiolangsList != null && audiolangsList.size() > 0) {
                        for (int i = 0, count = audiolangsList.size(); i < count; i++) {
                            PlayMenuItem menuItem = new PlayMenuItem();
                            menuItem.name = audiolangsList.get(i).getLang();
                            menuItem.value = audiolangsList.get(i).getLangcode();
                            listItem.add(menuItem);
                            if (TextUtils.equals(playbackInfo.getLanguage(), menuItem.value)) {
                                objTab.selectedIndex = i;
                            }
                        }
                    }
                }
            } else if(funcMenuTab == VideoMenuItem.ITEM_TYPE_ratio){
                // Two fixed entries with values 0 and 1. Ratio mode 1 selects index 1, and any
                // other mode keeps index 0.
                objTab.selectedIndex = 0;
                PlayMenuItem menuItem2 = new PlayMenuItem();
                menuItem2.name = "原始比例";
                menuItem2.groupName = "画面比例";
                menuItem2.subName = "yuanshibili";
                menuItem2.value = String.valueOf(0);
                listItem.add(menuItem2);

                PlayMenuItem menuItem3 = new PlayMenuItem();
                menuItem3.name = "拉伸全屏";
                menuItem3.groupName = "画面比例";
                menuItem3.subName = "lashengquanping";
                menuItem3.value = String.valueOf(1);
                listItem.add(menuItem3);


                if (RatioHelper.getRatioMode() == 1) {
                    objTab.selectedIndex = 1;
                }
            } else if(funcMenuTab == VideoMenuItem.ITEM_TYPE_more){
                // Both entries share group 1. Only the second carries ukkey, as vid.
                PlayMenuItem menuItem2 = new PlayMenuItem();
                menuItem2.name = "问题反馈";
                menuItem2.groupId = 1;
                menuItem2.groupName = "其他";
                listItem.add(menuItem2);

                PlayMenuItem menuItem3 = new PlayMenuItem();
                menuItem3.name = "内容举报";
                menuItem3.groupId = 1;
                menuItem3.groupName = "其他";//分类
                menuItem3.vid = ukkey;//一些特殊业务需要的数据
                listItem.add(menuItem3);
            } else if(funcMenuTab == VideoMenuItem.ITEM_TYPE_audio_effect){
                // Options come from the current language's array under "audio_types", the same
                // data buildMenuItems counted.
                objTab.panelType = 0;
                PlaybackInfo playbackInfo = playerView.getPlaybackInfo();
                OttVideoInfo videoInfo = playerView.getVideoInfo();
                if (playbackInfo != null && videoInfo != null) {
                    Object objectTypes = videoInfo.getOtherExtendValue("audio_types");
                    if (objectTypes instanceof JSONObject) {
                        JSONObject typesJO = (JSONObject) objectTypes;
                        JSONArray typesArray = typesJO.optJSONArray(playbackInfo.getLanguage());
                        if (typesArray != null) {
                            for (int i = 0, length = typesArray.length(); i < length; i++) {
                                JSONObject typejo = typesArray.optJSONObject(i);
                                PlayMenuItem menuItem2 = new PlayMenuItem();
                                menuItem2.name = typejo.optString("display_name");
                                menuItem2.value = typejo.optString("audio_stream_type");
                                // The default subName depends on the display name. The
                                // value-specific overrides below can then replace the name and
                                // subName.
                                if (!menuItem2.name.equals("DOLBY") && !menuItem2.name.equals("DTS")) {
                                    menuItem2.subName = ResUtil.getString(2131623964);
                                } else {
                                    menuItem2.subName = ResUtil.getString(2131623965);
                                }
                                try {
                                    if (!TextUtils.isEmpty(menuItem2.value)) {
                                        if (menuItem2.value.contains("atmos51")) {
                                            menuItem2.name = ResUtil.getString(2131623967);
                                            menuItem2.subName = ResUtil.getString(2131623966);
                                        } else if (menuItem2.value.contains("cmfa4hd")) {
                                            menuItem2.name = ResUtil.getString(2131623968);
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                // Entries with an empty value are skipped. selectedIndex therefore
                                // uses the list position, not i. For example, with three entries
                                // where the first has no value, a match at i=2 selects index 1.
                                if (!TextUtils.isEmpty(menuItem2.value)) {
                                    listItem.add(menuItem2);
                                    // Compared with the player's current "audio_streamtype";
                                    // TextUtils.equals gives false when only one side is null.
                                    if (TextUtils.equals(playbackInfo.getString("audio_streamtype", null), menuItem2.value)) {
                                        objTab.selectedIndex = listItem.size() - 1;
                                    }
                                }
                            }
                        }
                    }

                    try{
                        // The advice entry is added only when the device lacks a listed
                        // capability. Its value is the whole advice string. If no real option was
                        // added, a placeholder goes first at index 0 so the advice entry is never
                        // alone.
                        if (!audioCheckAdvice.isEmpty()) {
                            String[] audios = audioCheckAdvice.split(",");
                            if (!checkAudioTypes(audios) && audios != null && audios.length >  0) {
                                if (listItem.size() == 0) {
                                    PlayMenuItem menu = new PlayMenuItem();
                                    menu.name = ResUtil.getString(2131623970);
                                    menu.value = ResUtil.getString(2131623971);
                                    menu.subName = ResUtil.getString(2131623964);
                                    objTab.selectedIndex = 0;
                                    listItem.add(menu);
                                }
                                PlayMenuItem menu = new PlayMenuItem();
                                menu.name = ResUtil.getString(2131624615);
                                menu.value = audioCheckAdvice;
                                menu.subName = ResUtil.getString(2131624616);
                                listItem.add(menu);
                            }
                        }
                    } catch (Exception ex) {}
                }
            } else if(funcMenuTab == VideoMenuItem.ITEM_TYPE_hdr_type){
                // Options come from the current language's array under "video_types". Each entry's
                // stream_type decides its frame-rate label.
                objTab.panelType = 0;

                PlaybackInfo playbackInfo = playerView.getPlaybackInfo();
                OttVideoInfo videoInfo = playerView.getVideoInfo();
                Object objectTypes = videoInfo != null ? videoInfo.getOtherExtendValue("video_types") : null;
                if (playbackInfo != null && objectTypes instanceof JSONObject) {
                    JSONObject typesJO = (JSONObject) objectTypes;
                    JSONArray typesArray = typesJO.optJSONArray(playbackInfo.getLanguage());
                    if (typesArray != null) {
                        // 是否每一项都带有 stream_type
                        boolean isMaybeHfrStreamType = true;
                        // 是否没有任何高帧率项
                        boolean noHfrEntry = true;
                        // Every entry is added to listItem, so i lines up with list positions,
                        // unlike in the audio tab.
                        for (int i = 0, length = typesArray.length(); i < length; i++) {
                            JSONObject typejo = typesArray.optJSONObject(i);
                            PlayMenuItem menuItem2 = new PlayMenuItem();
                            menuItem2.name = typejo.optString("name");
                            menuItem2.value = typejo.optString("code");
                            // Starts with the source-frame-rate label. A "_hfr120_" marker gives
                            // 120 and a "_hfr_" marker gives 60; either one clears noHfrEntry.
                            menuItem2.subName = "源帧率";

                            try {
                                String streamType = typejo.optString("stream_type");
                                if (!TextUtils.isEmpty(streamType)) {
                                    if (streamType.contains("_hfr120_")) {
                                        menuItem2.subName = "120帧";
                                        noHfrEntry = false;
                                    } else if (streamType.contains("_hfr_")) {
                                        menuItem2.subName = "60帧";
                                        noHfrEntry = false;
                                    }
                                } else {
                                    isMaybeHfrStreamType = false;
                                }
                            } catch (Exception ex) {
                                isMaybeHfrStreamType = false;
                            }

                            listItem.add(menuItem2);
                            String hdrStr = playbackInfo.getString("hdr_type", null);
                            // A substring test against the current "hdr_type": when it contains
                            // several codes, the last matching entry is selected.
                            if (!TextUtils.isEmpty(hdrStr) && hdrStr.contains(menuItem2.value)) {
                                objTab.selectedIndex = i;
                            }
                        }

                        // If any entry has no stream_type, or none is high frame rate, all labels
                        // are cleared. For example, two entries that both have stream_type but no
                        // hfr marker end up with no subName at all.
                        if (!isMaybeHfrStreamType || noHfrEntry) { //帧率信息不完整或没有高帧率时，不显示帧率说明
                            for (PlayMenuItem menuItem2 : listItem) {
                                menuItem2.subName = null;
                            }
                        }
                    }
                }


                    try{
                        // This mirrors the audio fallback. When a listed video capability is
                        // missing, the advice entry is appended. If the list is empty, an SDR
                        // entry with value "sdr" goes first and is selected.
                        if (!videoCheckAdvice.isEmpty()) {
                            String[] videos = videoCheckAdvice.split(",");
                            if (!checkVideoTypes(videos) && videos != null && videos.length > 0) {
                                if (listItem.size() == 0) {
                                    PlayMenuItem menu = new PlayMenuItem();
                                    menu.name = "SDR";
                                    menu.value = "sdr";
                                    objTab.selectedIndex = 0;
                                    listItem.add(menu);
                                }
                                PlayMenuItem menu = new PlayMenuItem();
                                menu.name = ResUtil.getString(2131624615);
                                menu.value = videoCheckAdvice;
                                menu.subName = ResUtil.getString(2131624616);
                                listItem.add(menu);
                            }
                        }
                    } catch (Exception ex) {}
            }
            // Items are attached even when empty, which happens for the episode tab and for tabs
            // whose data was missing.
            objTab.items = listItem;
            list.add(objTab);
        }
        // Logged on every call, unlike the DEBUG-guarded log in buildMenuItems.
        Log.d("ZRealPageFactory", list.toString());

        return list;
    }
}
