/*
 * Java-facing contract for the native cache downloader. It covers setup (init, listener, network
 * and util tools, logging), task control (add, start, pause, remove, list), download limits and
 * network modes, PCDN helpers and diagnostic dumps. IYKCacheImpl implements it by forwarding each
 * call, and IYKCacheApiProxy holds the instance that callers obtain. The task-control calls return
 * void; progress and state come back asynchronously through the CacheListener passed to
 * setCacheListener.
 */
package com.youku.flash.downloader.jni;

import com.youku.flash.downloader.jni.component.NetworkDetectCallback;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IYKCacheApi {

    /**
     * 是否已经初始化过Native缓存层
     */
    boolean isInited();

    /**
     * 初始化，认为是启动缓存的入口
     */
    void init();

    /**
     * 传入缓存进度回调的接口
     */
    void setCacheListener(CacheListener cacheInfo);

    /**
     * 获取git提交版本
     */
    String getCodeGitCommit();

    /**
     * 获取版本
     */
    String getVersionName();

    /**
     * 添加缓存项
     */
    void addCacheTasks(List<CacheTaskItem> cacheTaskItems);

    /**
     * 删除特定的多项缓存项
     */
    void removeCacheTasks(List<CacheTaskItem> cacheTaskItems);

    /**
     * Cache模块开启所有下载
     */
    void startAllTask(boolean isAuto);

    /**
     * 开启特定的一项缓存项
     */
    void startTask(CacheTaskItem cacheTaskItem);

    /**
     * Counterpart of startAllTask, but it takes no isAuto flag.
     */
    void pauseAllTask();

    /**
     * 暂停特定的一项缓存项
     */
    void pauseTask(CacheTaskItem cacheTaskItem);

    /**
     * 取消所有的缓存
     */
    void removeAllTask();

    /**
     * 取消特定的一项缓存项
     */
    void removeTask(CacheTaskItem cacheTaskItem);

    /**
     * IYKCacheImpl forwards this with no arguments to the facade's refreshTasksFromDisk.
     */
    void refreshTasksFromDisk();

    /**
     * 返回全部缓存项
     */
    List<CacheTaskItem> getAllTasks();

    /**
     * Cache模块判断是否还有Downloading的任务
     */
    boolean hasDownloadingTasks();

    /**
     * Cache模块判断是否还有Living的任务
     */
    boolean hasLavingTasks();

    /**
     * 设置下载到哪个sd卡
     */
    void setRootPath(String path);

    /**
     * 传入NetworkTool接口
     */
    void setNetworkTool(IYKNetwork iyuNetworkApi);

    /**
     * 设置下载最大数量
     */
    void setDownloadMaxCount(int maxSize);

    /**
     * Variant of setDownloadMaxCount that also carries a network type string; IYKCacheImpl passes
     * both arguments unchanged.
     */
    void setDownloadMaxCountV2(int maxSize, String networkType);

    /**
     * 获取当前最大的下载数量
     */
    int getDownloadMaxCount();

    /**
     * setSpeedUp and setSlowdownSpeed are separate boolean switches, and IYKCacheImpl forwards
     * each to its own facade method.
     */
    void setSpeedUp(boolean enable);

    void setSlowdownSpeed(boolean enable);

    /**
     * 是否是Vip用户
     */
    boolean isUsingVip();

    /**
     * 设置流量模式
     */
    void setDataTrafficMode(boolean isDataTrafficMode);

    /**
     * 获取流量模式
     */
    boolean getDataTrafficMode();

    /**
     * 设置Http通用头
     */
    void setHttpHeaderInfo(Map<String, String> map);

    /**
     * 展示现在下载端的内容
     */
    String dumpTaskInfo();

    /**
     * 展示现在下载端的内容
     */
    String dumpConfigInfo();

    /**
     * Takes the network state as a plain int code, which IYKCacheImpl passes on without mapping.
     */
    void setNetworkState(int netState);

    /**
     * 设置一些外部传入的工具接口
     */
    void setUtilTool(IUtilTool iUtilTool);

    /**
     * 探测网络
     */
    void detectNetwork(int testCount, NetworkDetectCallback callback);

    /**
     * 设置前后台
     */
    void setAppForeground(boolean isForeground);

    /**
     * 设置是否支持H265
     */
    void setH265Support(boolean isDManagerSupportH265);

    /**
     * IYKCacheImpl passes the boolean through unchanged.
     */
    void setDChannelState(boolean isDChannel);

    /**
     * 设置网卡名字，依次是网卡名字和网卡是否可用
     */
    void setNetworkCardName(String name, String available);

    /**
     * 设置LogAndReport接口
     */
    void setLogAndReport(ILogAndReport iLogAndReport);

    /**
     * Returns a byte array produced by the native layer through the facade.
     */
    byte[] getEncryptHeaderBytes();

    /**
     * Takes a List, while pcdnRepairFinishTasks requires an ArrayList; the native counterparts
     * both take List.
     */
    void loadPcdnCachePaths(List<String> cachePaths);

    /**
     * PCDN接口：检查文件是否下载完成 filePath:文件路径
     */
    String PCDNCheckCompletion(String filePath, int type);

    /**
     * PCDN接口：把一些PCDN下载完成的数据写到下载列表
     */
    void pcdnRepairFinishTasks(ArrayList<String> paths);

    /**
     * 格式转换
     */
    int parseJavaFormatToCpp(int format);

    /**
     * 缓存状态转换
     */
    int parseJavaStateToCpp(int state);

    /**
     * Returns a native-side string for the given vid, which IYKCacheImpl forwards unchanged.
     */
    String getCppInfoByVid(String vid);
}
