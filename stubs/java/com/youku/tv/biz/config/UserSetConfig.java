// Stand-in for the maker's user-set player configuration: the player type set, 0 (system) by default.
package com.youku.tv.biz.config;

public class UserSetConfig {
    private static int sPlayerType;

    public static int getPlayerType() {
        return sPlayerType;
    }

    public static void setPlayerType(int playerType) {
        sPlayerType = playerType;
    }
}
