package com.yunos.tv.player.entity;

/**
 * The player kinds: the engine's own hardware player, its software player, Android's player.
 */
public enum PlayerType {
    PRIVATE, SOFT, SYSTEM;

    /** The kind's number in reports: its place in this list. */
    public int getIndex() {
        return ordinal();
    }
}
