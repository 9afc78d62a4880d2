package module.media.detail.v2.loader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.uiutils.log.Log;

import bluray.mtop.api.MTopDao;

/**
 * Loads the detail page's top bar buttons for a program from the gateway, on the app's thread pool.
 */
public class ToolBarDataLoader {
    public static final String TAG = "ToolBarDataLoader";
    public static final String API_TOOLBAR = "mtop.tvdesktop.v5video.detail.toolbar";

    public interface Callback {
        void onToolBarLoaded(EToolBarInfo info);
    }

    public static void load(final String programId, final Callback callback) {
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                callback.onToolBarLoaded(fetch(programId));
            }
        });
    }

    /** The program's top bar from the gateway, on the caller's thread; null when there is none. */
    public static EToolBarInfo fetch(String programId) {
        try {
            org.json.JSONObject params = new org.json.JSONObject();
            params.put("showId", programId);
            String ret = MTopDao.requestMtopRaw(API_TOOLBAR, params);
            JSONObject data = ret == null ? null : JSON.parseObject(ret).getJSONObject("data");
            if (data != null) {
                return data.toJavaObject(EToolBarInfo.class);
            }
        } catch (Exception e) {
            Log.w(TAG, "no top bar for " + programId + ": " + e);
        }
        return null;
    }
}
