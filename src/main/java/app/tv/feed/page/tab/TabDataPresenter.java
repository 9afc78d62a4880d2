package app.tv.feed.page.tab;

import android.os.Handler;
import android.os.Looper;

import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.mtop.MTopRequest;
import com.youku.raptor.framework.model.entity.ENode;

import org.json.JSONObject;

import app.tv.home.tab.presenter.BaseDataPresenter;
import app.tv.home.tab.presenter.PresenterCallback;

/**
 * Loads a tab page of a scene from the gateway. It tells its callback that it is ready once made;
 * each loaded page (empty when the gateway has none) reaches the callback on the main thread, with
 * the gateway's answer code.
 */
public class TabDataPresenter extends BaseDataPresenter {
    public static final String PAGE_API = "mtop.tvdesktop.v5video.scene.page";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TabDataPresenter(String pageName, PresenterCallback callback) {
        super(pageName, callback);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TabDataPresenter.this.callback.onTabPresenterReady(TabDataPresenter.this);
            }
        });
    }

    @Override
    public void init() {
    }

    @Override
    public void loadTabPage(final String tabCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ENode node = null;
                String retCode = "";
                try {
                    JSONObject params = new JSONObject().put("scene", pageName).put("tabId", tabCode);
                    JSONObject answer = new JSONObject(MTopProxy.getProxy().requestMTop(new MTopRequest.Builder(PAGE_API).params(params).build()));
                    retCode = answer.optJSONArray("ret") == null ? "" : answer.optJSONArray("ret").optString(0);
                    if (retCode.startsWith("SUCCESS") && answer.optJSONObject("data") != null) {
                        node = ENode.fromJson(answer.optJSONObject("data"));
                    }
                } catch (Exception e) {
                    retCode = String.valueOf(e.getMessage());
                }
                // A page that could not be had reaches the callback empty, never null.
                final ENode page = node == null ? new ENode() : node;
                final String code = retCode;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTabPageLoaded(tabCode, page, page.nodes == null ? 0 : page.nodes.size(), code);
                    }
                });
            }
        }).start();
    }
}
