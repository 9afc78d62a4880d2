package app.player.detail;

import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.uikit.model.entity.EButtonNode;

import org.json.JSONObject;

import java.util.List;

import bluray.mtop.api.MTopDao;

/**
 * DataLoader's way to DetailDataHelper: the same load, reported to a DataLoaderListener; once the
 * program is shown, the page's top-bar buttons and the rows below its head follow from the gateway.
 */
public class DetailRequester {
    public static final String API_TOOL_BAR = "mtop.tvdesktop.v5video.detail.toolbar";
    public static final String API_RECOMMEND = "mtop.tvdesktop.v5video.detail.recommend";

    public static void request(final String showId, String videoId, String extra, boolean started,
                               final DataLoaderListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final DetailDataResult result = DetailDataHelper.fetchDetail(showId);
                    listener.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.showProgramWithInfo(result);
                        }
                    });
                } catch (final Exception e) {
                    listener.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.errorOnLoadingProgram(e);
                        }
                    });
                    return;
                }
                JSONObject toolBar = fetchData(API_TOOL_BAR, showId);
                EToolBarInfo info = toolBar == null ? null : XJson.getGlobalInstance().fromJson(toolBar.toString(), EToolBarInfo.class);
                final List<EButtonNode> buttons = info == null ? null : info.result;
                JSONObject page = fetchData(API_RECOMMEND, showId);
                final ENode recommend = page == null ? null : ENode.fromJson(page);
                listener.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.showToolBar(buttons);
                        listener.showRecommendInfo(recommend);
                    }
                });
            }
        }, "DetailRequester").start();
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
