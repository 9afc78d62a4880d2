package com.youku.tv.playmenu.model;

import com.youku.tv.common.video.VideoMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the play menu: its tab (id and name) and its entries.
 */
public class PlayMenuPageItem {
    public final VideoMenuItem id;
    public final String name;
    public final List<PlayMenuItemBase> items = new ArrayList<PlayMenuItemBase>();

    public PlayMenuPageItem(VideoMenuItem id) {
        this.id = id;
        this.name = id.getName();
    }
}
