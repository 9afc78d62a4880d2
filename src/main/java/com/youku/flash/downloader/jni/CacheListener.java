/*
 * Callback interface through which the native download layer reports task progress, state changes,
 * finished segments, received m3u8 playlists and errors. An instance is passed in through
 * setCacheListener, and @Keep stops code shrinking from removing or renaming its methods.
 */
package com.youku.flash.downloader.jni;

import android.support.annotation.Keep;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.flash.downloader.jni.model.DataItem;

@Keep
public interface CacheListener {
  /**
   * 进度更新
   */
  void onTaskProgress(CacheTaskItem task);

  /**
   * 状态更新
   */
  void onTaskStateChange(CacheTaskItem task);

  /**
   * 分段更新（分段下载完成）
   */
  void onDataItemFinish(CacheTaskItem task, DataItem dataItem);

  /**
   * 获取到m3u8文件
   */
  void onM3u8Response(CacheTaskItem task, String response, String redirectUrl);

  /**
   * 错误回调
   */
  void onTaskError(String error);
}
