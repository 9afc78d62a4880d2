package com.yunos.tv.player.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the player knows of a video: its definitions in the default language and in each other
 * language.
 */
public class OttVideoInfo {
    /** The video's id, and the ads inside its stream. */
    public String videoId;
    public List<BaricFlowAdInfo> bfAdInfos = new ArrayList<>();
    public List<Definition> definitions = new ArrayList<>();
    public Map<String, List<Definition>> languageDefinitions = new HashMap<>();

    public String getVideoId() {
        return videoId;
    }

    public List<BaricFlowAdInfo> getBFAdInfo() {
        return bfAdInfos;
    }

    public List<Definition> getDefinitions() {
        return definitions;
    }

    public List<Definition> getDefinitions(String language) {
        return languageDefinitions.get(language);
    }

    /** The audio languages of the stream. */
    public List<Audiolang> audiolangs = new ArrayList<>();
    /** Other values of the play info by name, such as cmafVersion, video_types and audio_types. */
    public Map<String, Object> extendValues = new HashMap<>();
    /** "TIME" when only a timed trial may be watched; times in milliseconds, preview in seconds. */
    public String trialType;
    public int previewTime;
    public int headTime;
    public int tailTime;

    public List<Audiolang> getAudiolangs() {
        return audiolangs;
    }

    public Object getOtherExtendValue(String key) {
        return extendValues.get(key);
    }

    public int getInt(String key, int defValue) {
        Object value = extendValues.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }

    public boolean isPreview() {
        return previewTime > 0;
    }

    public int getPreviewTime() {
        return previewTime;
    }

    public String getTrialType() {
        return trialType;
    }

    public int getHeadTime() {
        return headTime;
    }

    public int getTailTime() {
        return tailTime;
    }
}
