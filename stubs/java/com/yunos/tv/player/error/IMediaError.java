// Stand-in for the maker's player SDK: a playback error with its code and extra value.
package com.yunos.tv.player.error;

public interface IMediaError {
    int getCode();

    int getExtra();

    String getErrorMsg();

    String getErrorReason();
}
