/*
 * Keeps at most one float view per VideoFloatType in an enum map, opens the left or right one on a
 * D-pad key-down, and passes video state, list, view and media-center changes to each distinct
 * view. Lookups walk the map in the enum's declared order. release destroys every view and empties
 * the map, so the manager holds nothing until views are added again.
 */
package app.player.api;

import android.view.KeyEvent;

import com.youku.tv.common.video.VideoFloatType;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.media.view.IMediaCenterView;
import com.yunos.tv.media.view.TVBoxVideoView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The float views beside a full-screen video, one for each side. Left and right keys show the
 * float of that side; the video's changes reach every float.
 */
public class FloatViewManager {
    /**
     * EnumMap iterates in the ordinal order of VideoFloatType, which decides which float
     * getShowingItem finds first; null values are allowed and skipped everywhere.
     */
    public final Map<VideoFloatType, VideoFloatView> floatViews = new EnumMap<>(VideoFloatType.class);

    /**
     * A second view for the same type replaces the first without destroying it.
     */
    public void addFloatView(VideoFloatType type, VideoFloatView floatView) {
        floatViews.put(type, floatView);
    }

    /** The first float that shows, with its side's index, or null. */
    public VideoFloatItem getShowingItem() {
        for (Map.Entry<VideoFloatType, VideoFloatView> entry : floatViews.entrySet()) {
            if (entry.getValue() != null && entry.getValue().isShowing()) {
                // The index is the side's ordinal in VideoFloatType, not a position among the
                // registered views.
                return new VideoFloatItem(entry.getKey().ordinal(), entry.getValue());
            }
        }
        return null;
    }

    public boolean handleShowKeyEvent(KeyEvent event) {
        // Only key-down events may open a float; other actions return false so the caller can pass
        // the key on.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        VideoFloatView floatView = null;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            floatView = floatViews.get(VideoFloatType.FLOAT_TYPE_LEFT);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            floatView = floatViews.get(VideoFloatType.FLOAT_TYPE_RIGHT);
        }
        // Keys other than left and right, or a side with no view, are not consumed.
        if (floatView == null) {
            return false;
        }
        floatView.show(event);
        return true;
    }

    public boolean hasShowViewFloat() {
        return getShowingItem() != null;
    }

    public void hideViewFloat() {
        // Only views that are showing are dismissed.
        for (VideoFloatView floatView : distinctViews()) {
            if (floatView.isShowing()) {
                floatView.dismiss();
            }
        }
    }

    public void onVideoStateChanged(int state) {
        for (VideoFloatView floatView : distinctViews()) {
            floatView.onVideoStateChanged(state);
        }
    }

    public void updateVideoList(VideoList videoList) {
        for (VideoFloatView floatView : distinctViews()) {
            floatView.updateVideoList(videoList);
        }
    }

    public void updateVideoView(TVBoxVideoView videoView) {
        for (VideoFloatView floatView : distinctViews()) {
            floatView.updateVideoView(videoView);
        }
    }

    public void updateMediaCenterView(IMediaCenterView centerView) {
        for (VideoFloatView floatView : distinctViews()) {
            floatView.updateMediaCenterView(centerView);
        }
    }

    public void release() {
        for (VideoFloatView floatView : distinctViews()) {
            floatView.destroy();
        }
        // Cleared after destroying, so no destroyed view is told of later changes.
        floatViews.clear();
    }

    /** One view may fill both sides; it is told each change once. */
    public List<VideoFloatView> distinctViews() {
        List<VideoFloatView> views = new ArrayList<>();
        for (VideoFloatView floatView : floatViews.values()) {
            // contains compares with equals, so a view registered under both sides is kept once;
            // the list stays short as there is one map entry per enum constant.
            if (floatView != null && !views.contains(floatView)) {
                views.add(floatView);
            }
        }
        return views;
    }
}
