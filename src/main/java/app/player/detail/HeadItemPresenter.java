package app.player.detail;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.uikit.model.entity.EButtonNode;

import org.json.JSONObject;

import java.util.List;

import bluray.mtop.api.MTopDao;
import module.media.detail.v2.loader.ToolBarDataLoader;

/**
 * The presenter that DetailRequester hands to a DataLoaderListener. Its refresh loads the program
 * from the gateway: the first load is reported as shown, a later one (a sign-in change) as
 * refreshed, and as the refreshed page holds only the head, the rows follow again. Its second
 * load asks for the page's top-bar buttons and the rows below the head. Each load runs off the
 * main thread, on the app's thread pool, and reports through the listener's runOnUiThread; after
 * destroy nothing is reported.
 */
public class HeadItemPresenter implements HeadItemBase {
    public static final String API_RECOMMEND = "mtop.tvdesktop.v5video.detail.recommend";

    public final String showId;
    public final String videoId;
    public final DataLoaderListener listener;
    public boolean shown;
    public boolean destroyed;

    public HeadItemPresenter(String showId, String videoId, DataLoaderListener listener) {
        this.showId = showId;
        this.videoId = videoId;
        this.listener = listener;
    }

    /** The page's reload on its return: the program again. */
    @Override
    public void start(int index) {
        refresh();
    }

    @Override
    public void refresh() {
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final DetailDataResult result = DetailDataHelper.fetchDetail(showId);
                    report(new Runnable() {
                        @Override
                        public void run() {
                            if (!shown) {
                                shown = true;
                                listener.showProgramWithInfo(result);
                                return;
                            }
                            listener.updateViewAndRefreshProgram(result, videoId);
                            loadSecondDetailNodes();
                        }
                    });
                } catch (final Exception e) {
                    report(new Runnable() {
                        @Override
                        public void run() {
                            listener.errorOnLoadingProgram(e);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public void loadSecondDetailNodes() {
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                EToolBarInfo info = ToolBarDataLoader.fetch(showId);
                final List<EButtonNode> buttons = info == null ? null : info.result;
                JSONObject page = fetchData(API_RECOMMEND, showId);
                final ENode recommend = page == null ? null : ENode.fromJson(page);
                report(new Runnable() {
                    @Override
                    public void run() {
                        listener.showToolBar(buttons);
                        listener.showRecommendInfo(recommend);
                    }
                });
            }
        });
    }

    /** Runs the report on the listener's UI thread unless the presenter was destroyed meanwhile. */
    void report(final Runnable runnable) {
        listener.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    runnable.run();
                }
            }
        });
    }

    /** The data of the gateway's answer about the show, or null when it has none. */
    static JSONObject fetchData(String api, String showId) {
        try {
            String ret = MTopDao.requestMtopRaw(api, new JSONObject().put("showId", showId));
            return ret == null ? null : new JSONObject(ret).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }
}
