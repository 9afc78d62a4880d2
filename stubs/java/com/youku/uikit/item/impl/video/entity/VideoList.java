// Stand-in for the maker's UI framework (uikit): the videos a video holder plays, with the one
// playing now.
package com.youku.uikit.item.impl.video.entity;

import java.util.ArrayList;
import java.util.List;

public class VideoList {
    public String id;
    public Object extraObj;
    private final List<EVideo> mList;
    private int mCurrentIndex;

    public VideoList() {
        this(new ArrayList<EVideo>());
    }

    public VideoList(List<EVideo> list) {
        mList = list == null ? new ArrayList<EVideo>() : list;
    }

    public List<EVideo> getList() {
        return mList;
    }

    public int getVideoListSize() {
        return mList.size();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
    }

    /** The video at the current index, or null when the index is outside the list. */
    public EVideo getCurrentVideo() {
        return mCurrentIndex >= 0 && mCurrentIndex < mList.size() ? mList.get(mCurrentIndex) : null;
    }

    /** Moves to the next video when there is one; returns the current video either way. */
    public EVideo switchToNext() {
        if (mCurrentIndex + 1 < mList.size()) {
            mCurrentIndex++;
        }
        return getCurrentVideo();
    }

    /** Starts the list again at the given index, each video from its start time. */
    public void resetVideoList(int index) {
        mCurrentIndex = index;
        for (EVideo video : mList) {
            video.currTime = video.startTime;
        }
    }

    @Override
    public String toString() {
        return "VideoList{id=" + id + ", size=" + mList.size() + ", current=" + mCurrentIndex + "}";
    }
}
