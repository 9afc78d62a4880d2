package com.youku.bluray.downloadui.history;

/**
 * The tabs of the history page, by the tab id that the page loads ("0" is the watch history).
 */
public enum TabItem {
    ITEM_TYPE_HIS("0");

    private final String id;

    TabItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
