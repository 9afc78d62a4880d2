package com.youku.tv.home.profile.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The user's preferences: the content categories to choose from, each chosen or not. */
public class EProfilePrefs implements Serializable {
    public static class Category implements Serializable {
        public String id;
        public String name;
        public boolean selected;
    }

    public List<Category> categories = new ArrayList<>();

    public boolean isValid() {
        return categories != null && !categories.isEmpty();
    }
}
