package app.player.detail;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.Result;

import org.json.JSONObject;

import app.bluray.playability.GsonUtil;
import bluray.mtop.api.MTopDao;

/**
 * Loads a program's detail from the gateway and builds the detail page from it: one module
 * holding the head component (type 161) with the head item (type 2001), whose data is the
 * program.
 */
public class DetailDataHelper {
    public static final String API_SHOW_DETAIL = "mtop.wenyu.video.show.detail";

    /**
     * Fetches on the app's thread pool; the result or the error reaches the callback through its
     * runOnUiThread. The video id, source, extra text and cache flag do not change the request.
     */
    public static void loadDetail(final String showId, String videoId, String source, String extra, boolean useCache,
                                  final DetailDataCallback callback) {
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final DetailDataResult result = fetchDetail(showId);
                    callback.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgramLoaded(result);
                        }
                    });
                } catch (final Exception e) {
                    callback.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoadError(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Throws when the gateway refuses the id or its answer holds no show.
     */
    public static DetailDataResult fetchDetail(String showId) throws Exception {
        JSONObject params = new JSONObject();
        params.put("showId", showId);
        String ret = MTopDao.requestMtopRaw(API_SHOW_DETAIL, params);
        if (ret == null) {
            throw new Exception("no detail for show " + showId);
        }
        Result<ProgramRBO> result = GsonUtil.getGson().fromJson(ret, new ProgramResultType().getType());
        if (result == null || result.data == null || result.data.show == null) {
            throw new Exception("no show in the detail of " + showId);
        }
        DetailDataResult detail = new DetailDataResult();
        detail.srcType = "server";
        detail.showId = showId;
        detail.program = result.data;
        detail.eNode = buildPage(showId, result.data);
        return detail;
    }

    public static ENode buildPage(String showId, ProgramRBO program) {
        ENode item = new ENode();
        item.id = showId;
        item.type = "2001";
        item.level = ENode.LEVEL_ITEM;
        item.data = new EData();
        item.data.s_data = program;
        ENode component = new ENode();
        component.id = showId + "_head";
        component.type = "161";
        component.level = ENode.LEVEL_COMPONENT;
        component.addNode(item);
        ENode module = new ENode();
        module.id = showId + "_module";
        module.type = "0";
        module.level = ENode.LEVEL_MODULE;
        module.addNode(component);
        ENode page = new ENode();
        page.id = showId;
        page.type = "0";
        page.level = ENode.LEVEL_PAGE;
        page.addNode(module);
        return page;
    }
}
