/*
 * Implements IYKCacheApi by passing every call except setDataTrafficMode, with its arguments
 * unchanged, to a static method of DownloaderJniFacade and returning that method's result. Several
 * interface methods map to facade methods with different names, as noted below. setDataTrafficMode
 * calls FlashDownloaderJni directly, while getDataTrafficMode still goes through the facade. Apart
 * from a TAG string, the object keeps no state of its own.
 */
package com.youku.flash.downloader.jni;

import android.support.annotation.Keep;

import com.youku.flash.downloader.jni.component.NetworkDetectCallback;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class IYKCacheImpl implements IYKCacheApi {
  private final String TAG = "DownloaderNativeV2";

  @Override
  public boolean isInited() {
    return DownloaderJniFacade.isInitialized();
  }

  /**
   * The starting entry point for the downloader; it maps to the facade's initDownloader.
   */
  @Override
  public void init() {
    DownloaderJniFacade.initDownloader();
  }

  @Override
  public void setCacheListener(CacheListener cacheInfo) {
    DownloaderJniFacade.setCacheListener(cacheInfo);
  }

  @Override
  public void addCacheTasks(List<CacheTaskItem> cacheTaskItems) {
    DownloaderJniFacade.addCacheTasks(cacheTaskItems);
  }

  @Override
  public void removeCacheTasks(List<CacheTaskItem> cacheTaskItems) {
    DownloaderJniFacade.removeCacheTasks(cacheTaskItems);
  }

  @Override
  public void startAllTask(boolean isAuto) {
    // The facade names are plural: startAllTask calls startAllTasks, and pauseAllTask and
    // removeAllTask follow the same pattern.
    DownloaderJniFacade.startAllTasks(isAuto);
  }

  @Override
  public void startTask(CacheTaskItem cacheTaskItem) {
    DownloaderJniFacade.startTask(cacheTaskItem);
  }

  @Override
  public void pauseAllTask() {
    DownloaderJniFacade.pauseAllTasks();
  }

  @Override
  public void pauseTask(CacheTaskItem cacheTaskItem) {
    DownloaderJniFacade.pauseTask(cacheTaskItem);
  }

  @Override
  public void removeAllTask() {
    DownloaderJniFacade.removeAllTasks();
  }

  @Override
  public void removeTask(CacheTaskItem cacheTaskItem) {
    DownloaderJniFacade.removeTask(cacheTaskItem);
  }

  @Override
  public List<CacheTaskItem> getAllTasks() {
    return DownloaderJniFacade.getAllTasks();
  }

  @Override
  public boolean hasDownloadingTasks() {
    return DownloaderJniFacade.hasDownloadingTasks();
  }

  @Override
  public boolean hasLavingTasks() {
    // The interface's hasLavingTasks maps to hasLivingTask on the facade.
    return DownloaderJniFacade.hasLivingTask();
  }

  @Override
  public void setRootPath(String path) {
    // The root path is forwarded as the SD card download path.
    DownloaderJniFacade.setDownloadSDCardPath(path);
  }

  @Override
  public void setNetworkTool(IYKNetwork iYNetwork) {
    DownloaderJniFacade.setNetworkTool(iYNetwork);
  }

  @Override
  public void setDownloadMaxCount(int maxSize) {
    DownloaderJniFacade.setDownloadMaxCount(maxSize);
  }

  @Override
  public void setDownloadMaxCountV2(int maxSize, String networkType) {
    DownloaderJniFacade.setDownloadMaxCountV2(maxSize, networkType);
  }

  @Override
  public int getDownloadMaxCount() {
    return DownloaderJniFacade.getDownloadMaxCount();
  }

  @Override
  public void setSpeedUp(boolean enabled) {
    DownloaderJniFacade.setSpeedUp(enabled);
  }

  @Override
  public boolean isUsingVip() {
    return DownloaderJniFacade.isUsingVip();
  }

  @Override public void setDataTrafficMode(boolean isDataTrafficMode) {
    // Calls FlashDownloaderJni directly, so if that class has not been used yet, its static
    // initializer runs first and loads the libraries and calls native init.
    FlashDownloaderJni.setDataTrafficMode(isDataTrafficMode);
  }

  @Override
  public boolean getDataTrafficMode() {
    return DownloaderJniFacade.getDataTrafficMode();
  }

  @Override
  public void setHttpHeaderInfo(Map<String, String> map) {
    DownloaderJniFacade.setHttpHeaderInfo(map);
  }

  @Override
  public String dumpTaskInfo() {
    return DownloaderJniFacade.dumpTaskInfo();
  }

  @Override
  public String dumpConfigInfo() {
    return DownloaderJniFacade.dumpConfigInfo();
  }

  @Override
  public void setNetworkState(int netState) {
    DownloaderJniFacade.setNetworkState(netState);
  }

  @Override
  public void setUtilTool(IUtilTool iUtilTool) {
    DownloaderJniFacade.setUtilTool(iUtilTool);
  }

  @Override public String getCodeGitCommit() {
    // The git commit string comes from the facade's getBuildHash.
    return DownloaderJniFacade.getBuildHash();
  }

  @Override public String getVersionName() {
    // The version name comes from the facade's getVersion.
    return DownloaderJniFacade.getVersion();
  }

  @Override public void detectNetwork(int i, NetworkDetectCallback networkDetectCallback) {
    // The int, named testCount in the interface, is passed unchanged as the facade's first
    // detectNetwork argument.
    DownloaderJniFacade.detectNetwork(i, networkDetectCallback);
  }

  @Override public void setAppForeground(boolean isForeground) {
    DownloaderJniFacade.setAppForeground(isForeground);
  }

  @Override
  public void refreshTasksFromDisk() {
    DownloaderJniFacade.refreshTasksFromDisk();
  }

  @Override public int parseJavaFormatToCpp(int format) {
    // Format and state codes are converted by the facade's convertFormatToCpp and
    // convertStateToCpp, whose int result is returned unchanged.
    return DownloaderJniFacade.convertFormatToCpp(format);
  }

  @Override public int parseJavaStateToCpp(int state) {
    return DownloaderJniFacade.convertStateToCpp(state);
  }

  @Override public void setSlowdownSpeed(boolean isSlowdownSpeed) {
    DownloaderJniFacade.setSlowdownSpeed(isSlowdownSpeed);
  }

  @Override public void setH265Support(boolean isDManagerSupportH265) {
    DownloaderJniFacade.setH265Support(isDManagerSupportH265);
  }

  @Override public void setDChannelState(boolean isDChannel) {
    DownloaderJniFacade.setDChannelState(isDChannel);
  }

  @Override public void setNetworkCardName(String name, String available) {
    DownloaderJniFacade.setNetworkCardName(name, available);
  }

  @Override public void setLogAndReport(ILogAndReport iLogAndReport) {
    DownloaderJniFacade.setLogAndReport(iLogAndReport);
  }

  @Override public byte[] getEncryptHeaderBytes() {
    return DownloaderJniFacade.getEncryptHeaderBytes();
  }

  @Override public void loadPcdnCachePaths(List<String> cachePaths) {
    DownloaderJniFacade.loadPcdnCachePaths(cachePaths);
  }

  @Override public String PCDNCheckCompletion(String filePath, int type) {
    // The PCDN calls are renamed: PCDNCheckCompletion goes to checkPcdnCompletion, and
    // pcdnRepairFinishTasks goes to repairPcdnFinishTasks.
    return DownloaderJniFacade.checkPcdnCompletion(filePath, type);
  }

  @Override public void pcdnRepairFinishTasks(ArrayList<String> paths) {
    DownloaderJniFacade.repairPcdnFinishTasks(paths);
  }

  @Override public String getCppInfoByVid(String vid) {
    return DownloaderJniFacade.getCppInfoByVid(vid);
  }
}
