/*
 * Loads tab pages and the top bar on a single worker thread, so loads run one at a time in call
 * order, and posts each result to the main thread. A tab page load checks the memory cache unless
 * forced, then asks the gateway, then falls back to the subclass's cache file; the top bar only
 * ever reads its file. Each parsed result becomes a cache unit that subclasses may keep, through
 * isCacheEnabled and onCacheUnit. After release, posted results are dropped and the worker takes
 * no new tasks.
 */
package app.page.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.framework.data.CacheUnit;
import com.youku.raptor.framework.data.DataProvider;
import com.youku.raptor.framework.model.Form;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.common.mtop.MTop;
import com.youku.tv.uiutils.log.Log;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a page's data: each tab page from the memory cache, else from the gateway, else from the
 * page's bundled cache file; the top bar from its cache file. Results reach the callback on the
 * main thread.
 */
public abstract class BaseDataPresenter {
    public static final String TAG = "BaseDataPresenter";
    /** The gateway API that answers a page of one scene. */
    public static final String PAGE_API = "mtop.tvdesktop.v5video.scene.page";

    public final String pageName;
    public final String toolBarKey;
    /**
     * Cleared by release; every result posted to the main thread checks it first.
     */
    public PresenterCallback callback;
    public Form listForm;
    /**
     * load fills this only when isCacheEnabled returns true, and by default it returns false, so
     * it stays empty unless a subclass enables caching.
     */
    public DataProvider cacheManager = new DataProvider();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The single thread serializes all loads; shutdownNow in release interrupts a load that is
     * running.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public BaseDataPresenter(String pageName, PresenterCallback callback) {
        this.pageName = pageName;
        this.callback = callback;
        // For page name home the key is home_toolbar; getCacheData compares against it to tell
        // top-bar data from page data.
        this.toolBarKey = pageName + "_toolbar";
    }

    /** The page's tabs that this presenter loaded; none unless it loads them. */
    public java.util.List<com.youku.uikit.model.entity.ETabNode> getTabList() {
        return new java.util.ArrayList<>();
    }

    public void setListForm(Form listForm) {
        this.listForm = listForm;
    }

    /**
     * Derived keys: for page name home these give home_page, home_default and home_static.
     */
    public String getCachePrefix() {
        return pageName + "_page";
    }

    public String getDefaultCacheKey() {
        return pageName + "_default";
    }

    public String getStaticCacheKey() {
        return pageName + "_static";
    }

    public abstract String getScopeKey();

    public abstract String getExtraParam();

    /** The gateway parameters of one page request, as JSON text. */
    public abstract String requestData(String cacheKeyPrefix, int cacheTtl, int level, int delayed, String requestId, String srcType);

    /** The bundled text for a cache key, or null. */
    public abstract String readCacheFile(String cacheKey, String requestId);

    public boolean isCacheEnabled(String callerName, String uid) {
        return false;
    }

    public void onCacheUnit(String callerName, String tag, CacheUnit cacheUnit, String dataSrc) {
    }

    /** The entity in a JSON answer: the top bar's buttons, or a page's node tree. */
    public Serializable getCacheData(String callerName, String uids, String dataString, String dataSrc) {
        // Empty text, a missing data object or a parse failure all give null, and load treats null
        // as having no data.
        if (TextUtils.isEmpty(dataString)) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(dataString).optJSONObject("data");
            if (data == null) {
                return null;
            }
            if (toolBarKey.equals(callerName)) {
                return XJson.getGlobalInstance().fromJson(data.toString(), EToolBarInfo.class);
            }
            return ENode.fromJson(data);
        } catch (Exception e) {
            Log.w(TAG, "getCacheData: " + callerName, e);
            return null;
        }
    }

    public void updateTabPage(String tabId) {
        refreshTabPage(tabId, false);
    }

    /** Loads a tab page; forced, it skips the memory cache. */
    public void refreshTabPage(final String tabId, final boolean force) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                loadTabPage(tabId, force);
            }
        });
    }

    /**
     * Loads no tab list; it only tells the callback, on the main thread, that a tab list came from
     * the cache.
     */
    public void refreshTabList(boolean force) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onTabListLoaded("cache");
                }
            }
        });
    }

    public void refreshTopBar() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // No request is passed, so the top bar always comes from the cache file under the
                // static key, with source cache.
                CacheUnit unit = load(toolBarKey, getStaticCacheKey(), null, null);
                final EToolBarInfo info = unit != null && unit.getData() instanceof EToolBarInfo ? (EToolBarInfo) unit.getData() : null;
                final String srcType = unit != null ? unit.getSrcType() : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is delivered when the data is missing or is not top-bar data.
                        if (callback != null && info != null) {
                            callback.onTopBarLoaded(info, srcType);
                        }
                    }
                });
            }
        });
    }

    public final void loadTabPage(final String tabId, boolean force) {
        String cacheKey = DataProvider.getCacheKey(getCachePrefix(), tabId);
        CacheUnit unit = force ? null : cacheManager.getMemCache(cacheKey);
        if (unit == null) {
            // The tab id serves as both the cache-key prefix and the request id in the gateway
            // parameters.
            String request = requestData(tabId, 0, 0, 0, tabId, "server");
            unit = load(cacheKey, cacheKey, request, tabId);
        }
        // A unit that is missing, or that holds something other than a node, counts as a failure
        // and goes to onTabPageFailed.
        final ENode page = unit != null && unit.getData() instanceof ENode ? (ENode) unit.getData() : null;
        final String srcType = unit != null ? unit.getSrcType() : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (page != null) {
                    callback.onTabPageLoaded(tabId, page, 0, srcType);
                } else {
                    callback.onTabPageFailed(tabId);
                }
            }
        });
    }

    /** Asks the gateway (when there is a request), else reads the cache file; keeps what it got. */
    public final CacheUnit load(String callerName, String cacheKey, String request, String requestId) {
        String dataString = null;
        String srcType = "server";
        if (request != null) {
            try {
                JSONObject params = new JSONObject(request);
                // The scope always comes from the subclass and replaces any scope already in the
                // request.
                params.put("scope", getScopeKey());
                String answer = MTop.request(PAGE_API, "1.0", params);
                // An answer without the SUCCESS:: marker, or any exception, counts as no answer,
                // and the code falls back to the cache file.
                if (answer != null && answer.contains("SUCCESS::")) {
                    dataString = answer;
                }
            } catch (Exception e) {
                Log.w(TAG, "load: " + callerName, e);
            }
        }
        if (dataString == null) {
            srcType = "cache";
            dataString = readCacheFile(cacheKey, requestId);
        }
        Serializable entity = getCacheData(callerName, cacheKey, dataString, srcType);
        if (entity == null) {
            return null;
        }
        CacheUnit unit = new CacheUnit(entity, srcType);
        if (isCacheEnabled(callerName, cacheKey)) {
            cacheManager.putMemCache(callerName, unit);
        }
        // onCacheUnit sees every parsed unit, whether or not it went into the memory cache.
        onCacheUnit(callerName, cacheKey, unit, srcType);
        return unit;
    }

    public void release() {
        callback = null;
        // After shutdown the executor rejects further refresh calls, and results already posted
        // are dropped because the callback is null.
        worker.shutdownNow();
    }
}
