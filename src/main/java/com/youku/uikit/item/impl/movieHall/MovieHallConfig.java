/*
 * Static settings for movie hall items: a debug flag read from a system property, plus keyed
 * values with defaults, two of which depend on the app environment mode.
 */
package com.youku.uikit.item.impl.movieHall;

import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.tv.uiutils.properties.SystemProperties;

import d.q.e.G.j_2;

public class MovieHallConfig {
    /**
     * Evaluated once at class load; true only when debug.movie.hall is 1, and false when the
     * property is unset, since it falls back to 0.
     */
    public static boolean DEBUG = SystemProperties.getInt("debug.movie.hall", 0) == 1;
    public static j_2<Boolean> ENABLE_MOVIE_HALL_ITEM_PLAY = new j_2<>("movie_hall_item_play", true);
    public static j_2<Boolean> ENABLE_MOVIE_HALL_CYCLE = new j_2<>("movie_hall_item_cycle", true);
    public static j_2<Integer> DELAY_MOVIE_HALL_PLAY = new j_2<>("movie_hall_item_play_delay", new j_2.a_2<Integer>() {
        @Override
        public Integer getDefaultValue() {
            // For example, mode 2 gives 500 and mode 1 gives 1000.
            return AppEnvProxy.getProxy().getMode() > 1 ? 500 : 1000;
        }
    });

    public static j_2<Integer> LEVEL_MOVIE_HALL_ITEM_ENCIRCLE = new j_2<>("movie_hall_item_encircle", 1);

    public static j_2<Integer> LEVEL_MOVIE_HALL_ITEM_EXPAND = new j_2<>("movie_hall_item_expand", new j_2.a_2<Integer>() {
        @Override
        public Integer getDefaultValue() {
            // Mode above 1 gives level 1, otherwise 0.
            return AppEnvProxy.getProxy().getMode() > 1 ? 1 : 0;
        }
    });
}
