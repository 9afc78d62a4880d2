// Stand-in for the maker's player SDK: the video's info (its definitions and languages) once known.
package com.yunos.tv.player.listener;

import com.yunos.tv.player.entity.OttVideoInfo;

public interface OnVideoInfoListener {
    void onVideoInfoReady(OttVideoInfo info);
}
