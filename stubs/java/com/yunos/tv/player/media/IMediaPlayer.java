// Stand-in for the maker's player SDK: the player's callbacks.
package com.yunos.tv.player.media;

import com.yunos.tv.player.error.IMediaError;

import java.util.HashMap;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(Object mediaPlayer);
    }

    interface OnCompletionListener {
        void onCompletion(Object mediaPlayer);
    }

    interface OnErrorListener {
        boolean onError(IMediaError error);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /** The playing position and the duration, in milliseconds. */
    interface OnCurrentPositionChanged {
        void onPositionChanged(int position, int duration);
    }

    /** Extended player info; true when taken. */
    interface OnInfoExtListener {
        boolean onInfoExt(int what, int extra, Object info, Object extraInfo);
    }

    /** The player's extended info, such as its playing statistics (code 2019); true when taken. */
    interface OnInfoExtendListener {
        boolean onInfoExtend(Object player, int param, int index, Object info);
    }

    interface OnFirstFrameListener {
        void onFirstFrame();
    }

    interface OnAdRemainTimeListener {
        void onAdRemainTime(int seconds);
    }

    /** Analytics of a playback command, which the listener may add properties to. */
    interface OnPlayerUTListener {
        void onPlayerUT(int cmdType, HashMap<String, String> properties);
    }
}
