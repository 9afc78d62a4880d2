/*
 * Builds data requests and handles caching for a home page on top of BaseDataPresenter.
 * requestData maps a scope key to the value sent in the request and records the matching cache key
 * in cacheKeys, and release later clears those keys from the memory cache. readCacheFile returns
 * fallback data from asset files under data_cache, picking the file by which key prefix the cache
 * key starts with. In debug builds, getCacheData logs a short summary of each payload, and
 * requestData logs the full request in chunks. onCacheUnit marks toolbar buttons that come from
 * the cache with localType 1.
 */
package app.bluray.home.data;

import android.text.TextUtils;

import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.data.CacheUnit;
import com.youku.raptor.framework.data.DataProvider;
import com.youku.tv.common.entity.EScopeEnum;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.FileUtils;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.compliance.TVComplianceManager;

import app.page.scope.ScopeRequestBuilder;
import app.page.presenter.BaseDataPresenter;
import app.page.presenter.PresenterCallback;

import app.request.helper.DataRequestHelper;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlurayHomePresenter extends BaseDataPresenter {

    /**
     * Tag used for the chunked debug output of logLongString.
     */
    public static String logTag = "BlurayHomePresenter";

    /**
     * Values that requestData sends for the scope keys "default", "3045" and "3208"; any other key
     * is sent unchanged.
     */
    public static String defaultSceneId = "6";
    public static String sceneId3045 = "36";
    public static String sceneId3208 = "39";

    /**
     * Holds every cache key built in requestData. Because it is a Set, repeated requests for one
     * scope store the key once, and release removes each key from the memory cache.
     */
    public Set<String> cacheKeys = new HashSet();

    public BlurayHomePresenter(String pageName, PresenterCallback callback) {
        super(pageName, callback);
    }

    @Override
    public String requestData(String cacheKeyPrefix, int cacheTtl, int level, int delayed, String requestId, String srcType) {
        try {
            // The call below runs when the "blurayFirstCheck" flag in the "play_lab_config"
            // preferences is true, which is also the default when the flag is unset. Any Throwable
            // is swallowed so that the request is still built.
            SharePreferenceUtils sp = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
            boolean checked = sp.getBooleanValue("blurayFirstCheck", true);
            if (checked) {
                TVComplianceManager.e().f();
            }
        } catch (Throwable throwable) {
        }
        String scopeKey = cacheKeyPrefix;
        // The key is recorded before the request is built, so release clears this entry even if a
        // later step throws.
        cacheKeys.add(DataProvider.getCacheKey(getCachePrefix(), scopeKey));
        String value;
        // Example: scope key "3045" sends "36", "default" sends "6", and "1234" is sent as "1234".
        if ("3045".equals(scopeKey)) {
            value = sceneId3045;
        } else if ("default".equals(scopeKey)) {
            value = defaultSceneId;
        } else if ("3208".equals(scopeKey)) {
            value = sceneId3208;
        } else {
            value = scopeKey;
        }
        // The raw scope key stays the first argument, and only the second argument carries the
        // mapped value.
        String request = DataRequestHelper.buildRequest(cacheKeyPrefix, value, null, null, cacheTtl, level, delayed, requestId, srcType);
        if (DebugConfig.isDebug()) {
            // Debug builds only; logLongString splits the text into pieces of at most 1000
            // characters.
            logLongString(request);
        }
        return request;
    }

    /**
     * Debug-only summary of a payload. It logs the caller key, request id and source, plus the
     * first module found at data.nodes[0].nodes[0], and runs only when the key starts with this
     * presenter's cache prefix.
     */
    public final void logStringToEntity(String cacheKeyPrefix, String requestId, String dataString, String srcType) {
        if (DebugConfig.isDebug() && !TextUtils.isEmpty(cacheKeyPrefix) && cacheKeyPrefix.startsWith(getCachePrefix())) {
            StringBuilder moduleInfo = new StringBuilder();
            if (!TextUtils.isEmpty(dataString)) {
                try {
                    JSONObject jsonObject = new JSONObject(dataString);
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        int level = data.optInt("level");
                        // optInt yields 0 for a missing "level", so a payload without that field
                        // is also summarised.
                        if (level == 0) {
                            JSONArray nodesArray = data.optJSONArray("nodes");
                            if (nodesArray != null && nodesArray.length() > 0) {
                                JSONObject firstNodes = nodesArray.optJSONObject(0);
                                if (firstNodes != null) {
                                    JSONArray nodes = firstNodes.optJSONArray("nodes");
                                    if (nodes != null && nodes.length() > 0) {
                                        JSONObject js = nodes.optJSONObject(0);
                                        if (js != null) {
                                            int id = js.optInt("id");
                                            int level1 = js.optInt("level");
                                            int type = js.optInt("type");
                                            JSONArray childNodes = js.optJSONArray("nodes");
                                            // Example output: {id=12,level=1,type=3,nodes.size=4}.
                                            // If any step of the path is missing or the JSON fails
                                            // to parse, moduleInfo stays empty, but the log line
                                            // is still written.
                                            moduleInfo.append("{");
                                            moduleInfo.append("id=").append(id);
                                            moduleInfo.append(",level=").append(level1);
                                            moduleInfo.append(",type=").append(type);
                                            moduleInfo.append(",nodes.size="). append(childNodes != null ? childNodes.length() : 0);
                                            moduleInfo.append("}");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.d("dev.tester-BlurayHomePresenter", "stringToEntity" +
                    " cacheKeyPrefix=" + cacheKeyPrefix +
                    ", requestId=" + requestId +
                    ", srcType=" + srcType
                    + ", moduleInfo=" + moduleInfo.toString()
            );
        }
    }

    /**
     * Keys are tested in the order default, cache prefix, static, so a key that matches more than
     * one reads the first match's file. A null or unmatched key returns null. The method uses
     * listForm, so it must run before release sets listForm to null.
     */
    @Override
    public String readCacheFile(String cacheKey, String requestId) {
        if (cacheKey == null) {
            return null;
        } else if (cacheKey.startsWith(getDefaultCacheKey())) {
            return FileUtils.readAssetFileAsString(listForm.getContext(), buildCachePath(getDefaultCacheKey()));
        } else if (cacheKey.startsWith(getCachePrefix())) {
            // Here the asset name is built from requestId, not from cacheKey, so the same request
            // id always reads the same file.
            return FileUtils.readAssetFileAsString(
                    listForm.getContext(),
                    buildCachePath(DataProvider.getCacheKey(getCachePrefix(), requestId)));
        } else if (cacheKey.startsWith(getStaticCacheKey())) {
            return FileUtils.readAssetFileAsString(listForm.getContext(), buildCachePath(getStaticCacheKey()));
        }
        return null;
    }

    /**
     * Example: "abc" becomes "data_cache/abc" on Android, where the separator is "/".
     */
    public final String buildCachePath(String fileName) {
        return "data_cache" + File.separator + fileName;
    }

    /**
     * Logs a string in pieces of at most 1000 characters. A 2500-character string gives three
     * lines of 1000, 1000 and 500 characters, and empty or null input logs nothing.
     */
    public final void logLongString(String longString) {
        if (TextUtils.isEmpty(longString)) {
            return;
        }
        int len = longString.length();
        for (int i = 0; i < len; i += 1000) {
            int end = Math.min(i + 1000, len);
            String substr = longString.substring(i, end);
            Log.d(logTag, substr);
        }
    }

    /**
     * super.release runs first, then this presenter's memory cache entries are dropped, and
     * listForm is set to null last. readCacheFile needs listForm, so it cannot be used after this.
     */
    @Override
    public void release() {
        super.release();
        if (cacheManager != null) {
            for (String key : cacheKeys) {
                cacheManager.removeMemCache(key);
            }
        }
        listForm = null;
    }

    @Override
    public String getExtraParam() {
        return null;
    }

    @Override
    public String getScopeKey() {
        // Scope is built from the SCOPE_YINGSHI enum value with the flag set to false.
        return ScopeRequestBuilder.buildScope(EScopeEnum.SCOPE_YINGSHI.getValue(), false);
    }

    /**
     * Logs the payload summary, then returns the base class result unchanged.
     */
    @Override
    public Serializable getCacheData(String callerName, String uids, String dataString, String dataSrc) {
        logStringToEntity(callerName, uids, dataString, dataSrc);
        return super.getCacheData(callerName, uids, dataString, dataSrc);
    }

    /**
     * Caching is on for every caller and uid.
     */
    @Override
    public boolean isCacheEnabled(String callerName, String uid) {
        return true;
    }

    /**
     * Sets localType to 1 on each button of a cached toolbar entity, changing the cached object
     * itself. This applies only when callerName equals toolBarKey and the data is an EToolBarInfo.
     * callerName must not be null because equals is called on it. A null cacheUnit leaves entity
     * null, which fails the instanceof test.
     */
    @Override
    public void onCacheUnit(String callerName, String tag, CacheUnit cacheUnit, String dataSrc) {
        Serializable entity = null;
        if (cacheUnit != null) {
            entity = cacheUnit.getData();
        }
        if (callerName.equals(toolBarKey) && entity instanceof EToolBarInfo) {
            EToolBarInfo eToolBarInfo = (EToolBarInfo) entity;
            if (eToolBarInfo.result != null && eToolBarInfo.result.size() > 0) {
                for (EButtonNode button : eToolBarInfo.result) {
                    button.localType = 1;
                }
            }
        }
    }
}
