/*
 * Builds the detail page's list around one reused head item, with a player placed behind the list.
 * Binding a program fills the player's episode list. Global and page events switch between the
 * page and full-screen play, and while full screen the keys go to the player's controller.
 * setActivity must be called before bindData, because without an activity no player is built.
 * onCreate registers the head's component and item creators and subscribes to events; onDestroy
 * undoes this and releases the head, the controller and the player.
 */
package app.media.page.detailv2.form;

import android.view.ViewGroup;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.event.EventKit;
import com.youku.tv.common.activity.BusinessActivity;
import com.youku.tv.detailV2.video.DetailV2MediaController;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.entity.SequenceRBO;

import java.util.ArrayList;
import java.util.List;

import app.plugin.detail.data.DetailDataHolder;
import app.tv.module.detail.button.ButtonManager;
import app.tv.module.detail.head.SequenceItemClickListener;
import core.tv.app.detail.video.VideoHolder;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.uikit.component.impl.ComponentSingle;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.ItemBase;
import com.yunos.tv.entity.ProgramRBO;

import java.util.HashMap;

import app.tv.module.detail.util.ProgramRboUtil;

/**
 * The detail page's form: the page's list with the program's head (component 161, item 2001, one
 * head the page keeps) and the rows below it, and the page's player: the program's episodes in a
 * video window behind the list with the page version's controller. The head's play button and a
 * picked episode play full screen (the playing episode first); BACK out of full screen ends it.
 * While full screen the controller takes the keys.
 */
public abstract class DetailPageForm extends TabPageForm implements ISubscriber {
    /**
     * Full-screen play from the head's button and leaving full screen arrive on the app-wide event
     * bus; an episode pick arrives only on this page's own bus.
     */
    public static final String[] GLOBAL_EVENTS = {ButtonManager.EVENT_FULLSCREEN_PLAY, "event.detail.unfullscreen.play"};
    public static final String[] PAGE_EVENTS = {SequenceItemClickListener.EVENT_PLAY};
    /**
     * Created once, when the first program is bound, and null until then; every full-screen path
     * checks it before doing anything.
     */
    public VideoHolder videoHolder;
    public DetailV2MediaController mediaController;
    /**
     * The video view's parent. Bringing it forward, or putting it back at child index 0, is how
     * play moves between full screen and behind the list.
     */
    public ViewGroup videoLayout;
    public static final String COMPONENT_HEAD = "161";
    public static final int ITEM_HEAD = 2001;
    public final ViewGroup contentView;
    public BaseActivity activity;
    public HashMap<String, String> params;
    /**
     * The single head item the item creator hands out; it also gets resume, pause and destroy from
     * this form.
     */
    public ItemBase headItem;

    public DetailPageForm(RaptorContext raptorContext, ViewGroup rootView, RecyclerView listView, ViewGroup contentView) {
        super(raptorContext, rootView, listView);
        this.contentView = contentView;
    }

    /** The page version's head item. */
    public abstract ItemBase createHeadItem(RaptorContext raptorContext);

    /** The page version's player controller. */
    public DetailV2MediaController createMediaController() {
        return new DetailV2MediaController(activity, mRaptorContext);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribed on both buses here and unsubscribed from both in onDestroy, so events reach
        // the form only between the two.
        EventKit.getGlobalInstance().subscribe(this, GLOBAL_EVENTS, 1, false, 0);
        mRaptorContext.getEventKit().subscribe(this, PAGE_EVENTS, 1, false, 0);
        mRaptorContext.getComponentFactory().registerComponent(COMPONENT_HEAD, new ComponentCreator() {
            @Override
            public Component createComponent(RaptorContext raptorContext) {
                Component component = new ComponentSingle(raptorContext);
                component.setLayoutPadding(0, 0, 0, 0);
                return component;
            }
        });
        mRaptorContext.getItemFactory().registerItem(ITEM_HEAD, new ItemCreator() {
            @Override
            public Item createItem(RaptorContext raptorContext) {
                // Created on first request and then reused: every request for the head type
                // returns this same item, so the head keeps its state across rebinds.
                if (headItem == null) {
                    headItem = createHeadItem(raptorContext);
                    // the focus coming to the head goes on to its buttons and episodes
                    headItem.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                }
                return headItem;
            }

            @Override
            public int getCachedSize() {
                // A cache size of one matches the single head instance.
                return 1;
            }
        });
    }

    /** Shows the page; its head's program then goes to onProgramBound. */
    @Override
    public void bindData(ENode pageNode) {
        super.bindData(pageNode);
        // mComponents holds the page's component nodes once super.bindData has run. For each head
        // component with nodes, only its first node is parsed, and a program that fails to parse
        // is skipped.
        for (ENode component : mComponents) {
            if (COMPONENT_HEAD.equals(component.type) && component.hasNodes()) {
                ProgramRBO program = ProgramRboUtil.parseProgram(component.nodes.get(0));
                if (program != null) {
                    onProgramBound(program);
                }
            }
        }
    }

    /** The page's program came (or came again): its episodes go to the player; the head shows it itself. */
    public void onProgramBound(ProgramRBO program) {
        // With no activity the program is ignored and no player is built, so setActivity has to
        // come before binding.
        if (activity == null) {
            return;
        }
        if (videoHolder == null) {
            videoHolder = new VideoHolder(mRaptorContext);
            // Added at child index 0, so the video sits behind the list, and the controller added
            // next sits above it.
            videoHolder.addToParent(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            videoLayout = (ViewGroup) videoHolder.getVideoView().getParent();
            mediaController = createMediaController();
            mediaController.setVideoHolder(videoHolder);
            contentView.addView(mediaController, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            videoHolder.getVideoView().setMediaController(mediaController);
            if (activity instanceof BusinessActivity) {
                ((BusinessActivity) activity).mVideoHolderManager.setVideoHolder(0, videoHolder);
            }
        }
        // Each binding replaces the player's episode list. With no sequences the list is empty,
        // and playFullScreen then does nothing.
        mediaController.setProgramRBO(program);
        List<EVideo> videos = new ArrayList<EVideo>();
        List<SequenceRBO> sequences = program.getVideoSequenceRBO_ALL();
        for (int i = 0; sequences != null && i < sequences.size(); i++) {
            EVideo video = new EVideo();
            video.videoId = sequences.get(i).getVideoId();
            video.programId = program.getShow_showId();
            // An episode without a title takes the show's name, so every entry has a name.
            video.videoName = sequences.get(i).title != null ? sequences.get(i).title : program.getShow_showName();
            videos.add(video);
        }
        videoHolder.setVideoList(new VideoList(videos));
    }

    /** Plays the episode full screen over the page. */
    public void playFullScreen(int index) {
        if (videoHolder == null || videoHolder.getVideoList() == null || videoHolder.getVideoList().getVideoListSize() == 0) {
            return;
        }
        // Clamps the index into range: with 5 episodes, index 9 plays episode 4 and index -3 plays
        // episode 0.
        index = Math.max(0, Math.min(index, videoHolder.getVideoList().getVideoListSize() - 1));
        // The video's layout and then the controller move above the list; the controller goes last
        // so it stays on top.
        videoLayout.bringToFront();
        mediaController.bringToFront();
        videoHolder.setFullScreen(true);
        videoHolder.getVideoView().setIsFullScreen(true);
        videoHolder.setSelected(true);
        videoHolder.playVideoAt(index);
        // Focus moves to the video so that keys stop reaching the list.
        videoLayout.requestFocus();
    }

    /** Back from full screen: play ends and the page shows again. */
    public void exitFullScreen() {
        // Has no effect unless play is full screen, so an unfullscreen event on the page does
        // nothing.
        if (videoHolder == null || !videoHolder.getVideoView().isFullScreen()) {
            return;
        }
        // The menu and the controller hide before play stops, so no controller UI is left over the
        // page.
        mediaController.hideMenu();
        mediaController.hide(true, false);
        videoHolder.stopPlay();
        videoHolder.setFullScreen(false);
        videoHolder.getVideoView().setIsFullScreen(false);
        // Removing the layout and re-adding it at index 0 undoes bringToFront, which puts the
        // video back behind the list.
        contentView.removeView(videoLayout);
        contentView.addView(videoLayout, 0);
        requestFocus();
    }

    public boolean isFullScreen() {
        return videoHolder != null && videoHolder.getVideoView().isFullScreen();
    }

    @Override
    public void onEvent(Event event) {
        if (ButtonManager.EVENT_FULLSCREEN_PLAY.equals(event.eventType)) {
            // The playing position is -1 when no episode plays (page set-up sets it so); Math.max
            // turns that into the first episode.
            playFullScreen(Math.max(0, DetailDataHolder.getPlayingPosition()));
        } else if (SequenceItemClickListener.EVENT_PLAY.equals(event.eventType) && event.param instanceof Integer) {
            playFullScreen((Integer) event.param);
        } else if ("event.detail.unfullscreen.play".equals(event.eventType)) {
            exitFullScreen();
        }
    }

    /** While full screen the player's controller takes the keys (and its menu). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isFullScreen()) {
            // While full screen, every key except BACK is consumed. BACK is consumed only when the
            // controller handles it; otherwise the false result leaves it to the caller.
            return mediaController.dispatchKeyEvent(event.getKeyCode(), event) || event.getKeyCode() != KeyEvent.KEYCODE_BACK;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headItem != null) {
            headItem.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headItem != null) {
            headItem.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventKit.getGlobalInstance().unsubscribeAll(this);
        mRaptorContext.getEventKit().unsubscribeAll(this);
        if (headItem != null) {
            headItem.onDestroy();
        }
        if (mediaController != null) {
            mediaController.onDestroy();
        }
        if (videoHolder != null) {
            videoHolder.releasePlay();
        }
    }

    /** Whether the page keeps its video stopped: the config detail_auto_play (on) turned off. */
    public boolean needStopVideoOnNotPlayConfig() {
        // The default is true, so when the key is absent auto play stays on and this returns
        // false.
        return !ConfigProxy.getProxy().getBoolValue("detail_auto_play", true);
    }

    /**
     * Hooks with no behaviour here, for subclasses to override.
     */
    public void onNetworkChanged(boolean isConnected, boolean isWifi) {
    }

    public void onTabContentOffset(String tabId, boolean showScrollAnim) {
    }
}
