/*
 * Builds the detail player's play-menu pages from the video holder's list and the controller's
 * loop flag, and carries out the actions of their entries. setMenuData rebuilds mItems and
 * recommendItems from scratch, so the episode page appears only once setVideoHolder has run. Each
 * entry's Runnable calls back into this factory. Toggling the loop rebuilds the data and refreshes
 * the dialog; release drops the dialog and holder.
 */
package core.tv.app.detail.menu;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.detailV2.video.DetailV2MediaController;
import com.youku.tv.playmenu.PlayMenuDialog;
import com.youku.tv.playmenu.factory.MenuPageFactory;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.playmenu.model.RecommendMenuItem;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;

import java.util.ArrayList;
import java.util.List;

import app.plugin.detail.data.DetailDataHolder;
import core.tv.app.detail.video.VideoHolder;

/**
 * The detail player's menu: the episodes of a program with more than one (one picked plays), and
 * the recommended settings (playing one episode in a loop), which the seek bar names too.
 */
public class MenuFactory extends MenuPageFactory {
    public final DetailV2MediaController controller;
    public PlayMenuDialog menuDialog;
    public VideoHolder videoHolder;
    /**
     * The recommend page's entries, returned by getRecommendItems; setMenuData refills them and
     * release empties them.
     */
    public final List<RecommendMenuItem> recommendItems = new ArrayList<RecommendMenuItem>();

    public MenuFactory(RaptorContext raptorContext, DetailV2MediaController controller) {
        super(raptorContext);
        this.controller = controller;
    }

    public void setMenuDialog(PlayMenuDialog menuDialog) {
        this.menuDialog = menuDialog;
    }

    public void setVideoHolder(VideoHolder videoHolder) {
        this.videoHolder = videoHolder;
    }

    public List<RecommendMenuItem> getRecommendItems() {
        return recommendItems;
    }

    @Override
    public void setMenuData() {
        // Clearing both lists first means a repeated call, as toggleSingleLoop makes, replaces the
        // entries instead of appending to them.
        mItems.clear();
        recommendItems.clear();
        VideoList videos = videoHolder == null ? null : videoHolder.getVideoList();
        // A list of zero or one video gets no episode page; with size 1 only the recommend page is
        // built.
        if (videos != null && videos.getVideoListSize() > 1) {
            PlayMenuPageItem episodes = new PlayMenuPageItem(VideoMenuItem.ITEM_TYPE_xuanji);
            for (int i = 0; i < videos.getVideoListSize(); i++) {
                EVideo video = videos.getList().get(i);
                RecommendMenuItem item = new RecommendMenuItem();
                // The id is the list index, and only the holder's selected index gets the playing
                // subtitle; with index 2 selected, just the third entry has it.
                item.id = i;
                item.name = video.videoName;
                item.subName = i == videoHolder.getSelectedIndex() ? "正在播放" : null;
                // Each action keeps its own index, so the chosen entry plays that episode.
                item.action = new PlayEpisodeAction(this, i);
                episodes.items.add(item);
            }
            mItems.add(episodes);
        }
        PlayMenuPageItem recommend = new PlayMenuPageItem(VideoMenuItem.ITEM_TYPE_recommend);
        RecommendMenuItem loop = new RecommendMenuItem();
        loop.name = "单集循环";
        // Value and subtitle both read the controller's loop flag at build time.
        loop.value = controller.isSingleLoop() ? "on" : "off";
        loop.subName = controller.isSingleLoop() ? "已开启" : "已关闭";
        loop.action = new SingleLoopAction(this);
        recommend.items.add(loop);
        recommendItems.add(loop);
        mItems.add(recommend);
    }

    /** Plays the episode at the index from its start, and closes the menu. */
    public void playEpisode(int index) {
        DetailDataHolder.setPlayingPosition(index);
        if (videoHolder != null) {
            videoHolder.playVideoAt(index);
        }
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    /** Turns the one-episode loop on or off; the menu's entries follow. */
    public void toggleSingleLoop() {
        // The flag changes on the controller first so the rebuilt entries show the new state
        // before the dialog redraws.
        controller.setSingleLoop(!controller.isSingleLoop());
        setMenuData();
        if (menuDialog != null) {
            menuDialog.updateMenu(false);
            menuDialog.menuPageAdapter.refresh();
        }
    }

    @Override
    public void release() {
        // Without the dialog and holder, later playEpisode or toggleSingleLoop calls skip those
        // steps; the controller is kept.
        super.release();
        recommendItems.clear();
        menuDialog = null;
        videoHolder = null;
    }

    public static class PlayEpisodeAction implements Runnable {
        public final MenuFactory factory;
        public final int index;

        public PlayEpisodeAction(MenuFactory factory, int index) {
            this.factory = factory;
            this.index = index;
        }

        @Override
        public void run() {
            factory.playEpisode(index);
        }
    }

    public static class SingleLoopAction implements Runnable {
        public final MenuFactory factory;

        public SingleLoopAction(MenuFactory factory) {
            this.factory = factory;
        }

        @Override
        public void run() {
            factory.toggleSingleLoop();
        }
    }
}
