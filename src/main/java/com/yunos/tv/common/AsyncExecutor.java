/*
 * Runs background tasks on one lazily created static executor. execute runs a task's preExecute
 * hook on the caller's thread, creates the pool if needed, and submits the wrapped task unless the
 * pool is shut down. The stop methods shut the pool down only when the shared-executor setting is
 * off, then clear the field so the next execute rebuilds it.
 */
package com.yunos.tv.common;

import android.text.TextUtils;
import android.util.Log;

import com.youku.android.mws.provider.log.LogProviderProxy;
import com.youku.android.mws.provider.threadpool.ThreadProvider;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.yunos.tv.config.OrangeConfig;
import com.yunos.tv.yingshi.boutique.ThreadPoolHooker;

import tvcommon.runtime.extras.internal.CallbackRunnable;
import tvcommon.runtime.extras.internal.RunnableCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步执行器。
 *
 */
@Deprecated
public class AsyncExecutor {
    public static final String TAG = "AsyncExecutor";

    public interface ExecuteCallback {
        /**
         * 预处理，省的在外面的时候捕捉异常
         */
        void preExecute();

        /**
         * 执行异步任务
         */
        void execute();
    }

    public static ExecutorService mThreadPool;

    public static void execute(final ExecuteCallback callback) {
        if (callback == null) return;
        // Any exception from preExecute, pool setup or submission is caught and logged at error
        // level instead of reaching the caller. If preExecute throws, the task is never submitted.
        try {
            callback.preExecute();
            if (mThreadPool == null) {
                initialize();
            }
            if (!mThreadPool.isShutdown()) {
                ThreadPoolHooker.execute(mThreadPool, new CallbackRunnable(callback));
            }
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(Log.ERROR)) {
                LogProviderProxy.e(TAG, "execute", ex);
            }
        }
    }

    public static void execute(final Runnable runnable) {
        if (runnable != null) {
            execute(new RunnableCallback(runnable));
        }
    }

    public static synchronized void initialize() {
        if (mThreadPool != null) return;
        // With the setting on and a provider present, the MEDIA-priority executor is used. A null
        // result from the provider falls through to the local pool below.
        if (useOneServiceExecutor() && ThreadProviderProxy.getProxy() != null) {
            mThreadPool = ThreadProviderProxy.getProxy().getExecutorService(ThreadProvider.Priority.MEDIA);
        }
        if (mThreadPool == null) {
            int availableProcessors = Runtime.getRuntime().availableProcessors();
            // Never below one thread: with 4 processors the pool has 4 core and 4 maximum threads,
            // and with 1 processor just 1.
            int maxPoolSize = availableProcessors > 1 ? availableProcessors : 1;

            if (LogProviderProxy.isLoggable(Log.INFO)) {
                LogProviderProxy.i(TAG, "initialize, availableProcessors: " + availableProcessors + ", maxPoolSize: " + maxPoolSize);
            }
            mThreadPool = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 100L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
            if (mThreadPool instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor p = ((ThreadPoolExecutor) mThreadPool);
                // Core threads also end after the 100 ms keep-alive, so an idle pool shrinks to
                // zero threads. Because the queue is unbounded, DiscardPolicy drops tasks only
                // once the pool is shut down.
                p.allowCoreThreadTimeOut(true);
                p.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
            }
        }
    }

    public static void shutdown() {
        if (mThreadPool != null) {
            if (!useOneServiceExecutor()) {
                mThreadPool.shutdownNow();
            }
            mThreadPool = null;
        }
    }

    /**
     * @return 是否使用统一的线程服务执行器，默认为 true
     */
    public static boolean useOneServiceExecutor() {
        try {
            boolean useOne = true;
            String useOneString = OrangeConfig.getInstance().getOrangeConfValue("business_async_executor_use_one_service", String.valueOf(useOne));
            if (!TextUtils.isEmpty(useOneString)) {
                // Boolean.valueOf yields true only for "true" in any letter case, so any other
                // non-empty value turns the setting off.
                useOne = Boolean.valueOf(useOneString);
            }
            return useOne;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void waitTerminationAndExit() throws InterruptedException {
        if (mThreadPool != null) {
            if (!useOneServiceExecutor()) {

                if (!mThreadPool.isShutdown()) {
                    mThreadPool.shutdownNow();
                }
                // Waits at most 3 seconds and ignores whether termination finished. An interrupt
                // propagates before the field is cleared.
                mThreadPool.awaitTermination(3, TimeUnit.SECONDS);
            }
            mThreadPool = null;
        }
    }
}
