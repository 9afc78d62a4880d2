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
    public List<Definition> definitions = new ArrayList<>();
    public Map<String, List<Definition>> languageDefinitions = new HashMap<>();

    public List<Definition> getDefinitions() {
        return definitions;
    }

    public List<Definition> getDefinitions(String language) {
        return languageDefinitions.get(language);
    }
}
