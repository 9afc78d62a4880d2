/*
 * Loads the two native libraries and starts the native downloader once, from the static
 * initializer, then exposes the native downloader as static native methods. loadSo must run before
 * initDownload because init is itself native. On pre-install builds a load failure is swallowed,
 * so the later init call throws inside initDownload's catch and isInited stays false. Apart from
 * the TAG constant, isInited is the only Java-side state.
 */
package com.youku.flash.downloader.jni;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.youku.core.context.YoukuContext;
import com.youku.core.egg.EggDialog;
import com.youku.flash.downloader.jni.component.NetworkDetectCallback;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.List;
import java.util.Map;

/**
 * 下载器底层so库加载
 */
@Keep final class FlashDownloaderJni {
  private static final String TAG = "DownloaderJniV2";

  /**
   * Set to true only after native init returns without throwing, and never reset to false in this
   * class.
   */
  static boolean isInited = false;

  /**
   * 调用PreInstallChecker.isPreInstall()，如果是预装版本，就不抛出异常，让功能继续走
   */
  static void loadSo() {
    // If the first library fails to load, the second load is not attempted.
    try {
      System.loadLibrary("dnautils");
      System.loadLibrary("flash-downloader-lib");
    } catch (Throwable t) {
      t.printStackTrace();
      // throw t compiles without a throws clause because the try block can raise only unchecked
      // throwables. On pre-install builds the native methods stay unlinked, so calling them throws
      // UnsatisfiedLinkError.
      if (!PreInstallChecker.isPreInstall()) {
        throw t;
      }
    }
  }

  static void initDownload() {
    boolean isTest = false;
    try {
      boolean isOfficialYouku = false;
      // A null or empty egg_dialog_api, or the exact value official, counts as the official
      // environment. Any other value counts as non-official.
      if (TextUtils.isEmpty(EggDialog.egg_dialog_api) || "official".equals(EggDialog.egg_dialog_api)) {
        isOfficialYouku = true;
      }
      // For example, api official on a non-debuggable build gives false, and any other api value
      // gives true even on a release build.
      isTest = YoukuContext.isDebuggable() || !isOfficialYouku;
    } catch (Throwable t) {
      // 环境判断失败时按正式环境处理
    }
    try {
      // The isTest decision reaches native code as its withLog flag.
      init(isTest);
      isInited = true;
    } catch (Throwable t) {
      // 初始化失败时isInited保持false
    }
  }

  private static native void init(boolean withLog);

  static {
    // Runs once, when the class is first initialized. An error rethrown by loadSo fails
    // initialization, and later uses of the class then throw NoClassDefFoundError.
    loadSo();
    initDownload();
  }

  static native void loadPcdnCachePaths(List<String> paths);

  /**
   * PCDN接口：检查文件是否下载完成 filePath:文件路径
   */
  static native String PCDNCheckCompletion(String filePath, int type);

  /**
   * PCDN接口：把一些PCDN下载完成的数据写到下载列表
   */
  static native void pcdnRepairFinishTasks(List<String> paths);

  static native void setAppForeground(boolean isAppForeground);

  static native void setDownloadMaxCountV2(int count, String networkType);

  static native void setDownloadSDCardPath(String path);

  static native void setH265Support(boolean isDManagerSupportH265);

  static native void setSlowdownSpeed(boolean enabled);

  static native void addCacheTasks(List<CacheTaskItem> ids);

  /**
   * 开启所有任务
   */
  static native void startAllTask(boolean isAuto);

  static native void startTask(CacheTaskItem task);

  static native void pauseAllTask();

  static native void pauseTask(CacheTaskItem task);

  /**
   * 删除全部任务
   */
  static native void removeAllTask();

  static native void removeTask(CacheTaskItem task);

  static native void removeCacheTasks(List<CacheTaskItem> ids);

  static native void setNetworkState(int state);

  static native void setCacheListener(CacheListener listener);

  static native void refreshTasksFromDisk();

  static native int getDownloadMaxCount();

  static native void setDownloadMaxCount(int max);

  static native boolean isUsingVip();

  /**
   * true是流量模式
   */
  static native void setDataTrafficMode(boolean isDataTrafficMode);

  /**
   * true是流量模式
   */
  static native boolean getDataTrafficMode();

  static native void setNetworkTool(IYKNetwork util);

  /**
   * 设置http通用头
   */
  static native void setHttpHeaderInfo(Map<String, String> keyValues);

  static native String dumpTaskInfo();

  static native String dumpConfigInfo();

  static native void setUtilTool(IUtilTool util);

  /**
   * 设置LogAndReport外部接口
   */
  static native void setLogAndReport(ILogAndReport logAndReport);

  /**
   * 返回全部表征任务组成的任务列表
   */
  static native List<CacheTaskItem> getAllTasks();

  /**
   * cpp层是否还有正在下载的任务
   */
  static native boolean hasDownloadingTasks();

  static native boolean hasLivingTask();

  static native void detectNetwork(int networkPriority, NetworkDetectCallback callback);

  static native byte[] getEncryptHeaderBytes();

  /**
   * 设置网卡别名和可用性
   */
  static native void setNetworkCardName(String name, String available);

  static native void setSpeedUp(boolean isSpeedUp);

  /**
   * 缓存系统内部接口转换
   */
  static native int parseJavaFormatToCpp(int format);

  static native int parseJavaStateToCpp(int state);

  static native void setDChannelState(boolean isDChannel);

  static native String getCppInfoByVid(String vid);
}
