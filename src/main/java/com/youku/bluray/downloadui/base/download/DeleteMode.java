package com.youku.bluray.downloadui.base.download;

/**
 * Values cover one title's videos (MODE_MOVIE, MODE_EPISODE_*) or all titles (MODE_ALL*).
 */
public enum DeleteMode {
    /** 删除某电影 */
    MODE_MOVIE,
    /** 删除某电影的单集视频 */
    MODE_EPISODE_ONE,
    /** 删除某电影的正在缓存的所有视频 */
    MODE_EPISODE_DOWNLOADING,
    /** 删除某电影的本地缓存的所有视频 */
    MODE_EPISODE_LOCAL,
    /** 删除某电影的所有视频 */
    MODE_EPISODE_ALL,
    /** 删除所有正在缓存的视频 */
    MODE_ALL_DOWNLOADING,
    /** 删除所有本地缓存视频*/
    MODE_ALL_LOCAL,
    /** 删除所有本地电影缓存视频*/
    MODE_ALL_LOCAL_MOVIE,
    /** 删除所有本地剧集缓存视频 */
    MODE_ALL_LOCAL_EPISODE,
    /** 删除所有视频 */
    MODE_ALL,
}
