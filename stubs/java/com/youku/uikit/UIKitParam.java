// Stand-in for the maker's UI kit (uikit): switches of the kit; this app has no smart-home entry.
package com.youku.uikit;

public class UIKitParam {
    private static final UIKitParam sInstance = new UIKitParam();

    public static UIKitParam get() {
        return sInstance;
    }

    public boolean isEnableSmartHomeItem() {
        return false;
    }
}
