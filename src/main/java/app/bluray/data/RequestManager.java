/*
 * Facade over the shared DataRequestHub and the member-info data manager that keeps exceptions
 * from reaching callers. Each method wraps one call, prints any exception's stack trace and
 * returns a fallback instead: null for objects, an empty string for cached strings, an empty list
 * for UPS items, and nothing for void calls. The static hub is assigned by the constructor through
 * initHub.
 */
package app.bluray.data;

import android.os.Handler;
import android.os.Looper;

import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.raptor.framework.Raptor;

import bluray.mtop.api.BlurayDataManager;
import bluray.mtop.api.HomeTabInfo;
import app.ups.api.UpsCallback;
import app.ups.dao.UpsDao;
import app.bluray.playability.BlurayLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestManager {
    public static volatile RequestManager instance;
    public static List<Object> pending = new ArrayList<>();
    public static DataRequestHub hub;
    public static Object lock = new Object();
    public static Handler mainHandler;

    public RequestManager() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        initHub();
    }

    /**
     * Double-checked locking on the volatile instance gives one manager, and therefore one
     * constructor-driven initHub call, across threads.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;

    }

    /**
     * Synchronized on the class, so concurrent callers assign the hub one at a time;
     * DataRequestHub.getInstance hands back the same hub each time.
     */
    public static synchronized void initHub() {
        hub = DataRequestHub.getInstance(Raptor.getApplication());
    }

    public RecommendList getRecommendList(int size) {
        RecommendList list = null;
        try {
            list = hub.getProgramRepo().getRecommendList(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Called by the VIP sources on an io thread; it does not go through the hub, and any exception
     * becomes null, which those sources report as an ApiException.
     */
    public MemberInfo getMemberInfo() {
        MemberInfo info = null;
        try {
            info = BlurayDataManager.getInstance().fetchMemberInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Reads from the hub's RequestCache by category and key; an empty string is returned when the
     * lookup throws.
     */
    public String queryCachedValue(String cate, String key) {
        String value = "";
        try {
            value = hub.getCache().getDrmLocalUrl(cate, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public HomeTabInfo getProgramRepository(int tab) {
        HomeTabInfo res = null;
        try {
            res = hub.getProgramRepo().getHomeTabInfo(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public ProgramList getProgramList(String categoryId, int pageNo, int pageSize) {
        try {
            // Any exception from the fetch or from the debug log line after it is caught and
            // yields null.
            ProgramList res = hub.getProgramRepo().getProgramList(categoryId, pageNo, pageSize);
            BlurayLog.logDebug("===================" + res.toString());
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void reportParams(String itemUrl, HashMap<String, String> params) {
        try {
            hub.getUpsApi().requestUpsWithParams(AppEnvProxy.getProxy().getPackageName(), itemUrl, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestUpsItems(List<UpsItem> items, UpsDao.UpsResultCallback callback) {
        try {
            // Results come back through callback; if this call throws, the exception is only
            // printed and callback gets no error from this method.
            hub.getUpsApi().requestItems(items, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestUpsItem(UpsItem item, UpsDao.UpsResultCallback callback) {
        try {
            hub.getUpsApi().requestItem(item, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<UpsItem> getUpsItems(UpsItem item) {
        // Starts as an empty list, so a lookup that throws returns empty rather than null;
        // whatever the API returns is passed through as is.
        List<UpsItem> result = new ArrayList<>();
        try {
            result = hub.getUpsApi().getItemsFor(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Registers callback with the UPS API for the results of url under this app's package name;
     * it sends no request.
     */
    public void registerCallback(UpsCallback callback, String url) {
        try {
            hub.getUpsApi().registerObserver(AppEnvProxy.getProxy().getPackageName(), url, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the UPS API's observer for url under this app's package name.
     */
    public void removeCallback(String url) {
        try {
            hub.getUpsApi().unregisterObserver(AppEnvProxy.getProxy().getPackageName(), url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCachedValue(String url, String key) {
        String result = "";
        try {
            result = hub.getCache().decryptKey(url, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSignedUrl(HashMap<String, String> params) {
        String url = null;
        try {
            // Builds the request string from params through the UPS API; null means building
            // threw.
            url = hub.getUpsApi().buildRequestString(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


}
