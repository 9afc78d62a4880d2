// Stand-in for the maker's user-set player configuration: nothing here sets a player type, so it
// is 0 (system).
package com.youku.tv.biz.config;

public class UserSetConfig {
    public static int getPlayerType() {
        return 0;
    }
}
