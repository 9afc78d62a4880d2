package app.media.page.detailv2.presenter;

import android.os.SystemClock;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.tv.uiutils.log.Log;

import app.media.page.detail.mvp.BasePresenter;
import app.media.page.detailv2.DetailView;
import app.player.detail.DetailDataHelper;
import app.player.detail.DetailDataResult;
import module.media.detail.v2.preload.DetailPreloader;

/**
 * Loads the detail page's program: the one preloaded for its id when there is one, else from the
 * gateway on the app's thread pool, and hands its head page (index 1) or the failure to the view on its
 * UI thread. The program carries where it came from and what it cost. The page has no further
 * pages of its own.
 */
public class DetailPresenter implements BasePresenter {
    public static final String TAG = "DetailPresenter";
    public DetailView view;
    public final String programId;

    public DetailPresenter(DetailView view, String programId) {
        this.view = view;
        this.programId = programId;
    }

    public void start() {
        DetailDataResult preloaded = DetailPreloader.getInstance().take(programId);
        if (preloaded != null) {
            deliver(preloaded, 0);
        } else {
            reload();
        }
    }

    /** Loads the program from the gateway again. */
    public void reload() {
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                long start = SystemClock.uptimeMillis();
                try {
                    deliver(DetailDataHelper.fetchDetail(programId), SystemClock.uptimeMillis() - start);
                } catch (final Exception e) {
                    final DetailView target = view;
                    if (target != null) {
                        target.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.errorOnLoadingProgram(e);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void deliver(final DetailDataResult result, long cost) {
        result.program.mSrcType = result.srcType;
        result.program.mSrcCost = cost;
        final DetailView target = view;
        if (target == null) {
            return;
        }
        target.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onDataLoaded(1, result.eNode, result.program);
                }
            }
        });
    }

    /** The page asks for a further page: the detail page has only its head page. */
    public void loadNextPage(String categoryName, int pageNo, int sourceIndex, String categoryType, String isDownList) {
        Log.d(TAG, "no page " + pageNo + " of " + categoryName);
    }

    @Override
    public void destroy() {
        view = null;
    }
}
