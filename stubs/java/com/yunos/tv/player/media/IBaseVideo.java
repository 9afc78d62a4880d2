// Stand-in for the maker's player SDK: the video's callbacks as the base video sees them.
package com.yunos.tv.player.media;

public interface IBaseVideo {
    interface OnFirstFrameListener extends IMediaPlayer.OnFirstFrameListener {
    }
}
