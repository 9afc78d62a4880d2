// Stand-in for the player SDK's video view proxy: the stand-in video view (over Android's
// VideoView) with the proxy's extra calls; release stops playback, and the by-code channel keeps
// what is set for a code and answers it back.
package com.yunos.tv.player.proxy;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.media.view.TVBoxVideoView;

import java.util.concurrent.ConcurrentHashMap;

public class VideoViewProxy extends TVBoxVideoView {
    private final ConcurrentHashMap<Integer, Object> mApiValues = new ConcurrentHashMap<Integer, Object>();

    public VideoViewProxy(Context context) {
        super(context);
    }

    public VideoViewProxy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object commonApi(int code, Object value) {
        if (value == null || value.getClass() == Object.class) {
            return mApiValues.get(code);
        }
        mApiValues.put(code, value);
        return value;
    }

    public void release() {
        stopPlayback();
    }

    private String mVideoName;

    /** The name of the video to play, which the controller shows. */
    @Override
    public void setToPlayVideoName(String name) {
        super.setToPlayVideoName(name);
        mVideoName = name;
    }

    public String getVideoName() {
        return mVideoName;
    }
}
