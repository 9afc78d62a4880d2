package internal.plugin.common.playrecommend.presenter;

import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.mtop.MTopRequest;
import com.youku.android.mws.provider.mtop.MTopResponseCallback;
import com.youku.android.mws.provider.mtop.MTopResult;
import com.youku.tv.playrecommend.entity.PlayRecommendInfo;
import com.youku.tv.playrecommend.entity.PlayRecommendListInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the gateway for the programs to recommend after a video ended and hands them to the page on
 * the main thread; a failed answer hands it null.
 */
public class PresenterImpl implements PlayPresenter {
    public static final String API = "mtop.wenyu.video.play.recommend";
    public PlayRecommendView view;

    public PresenterImpl(PlayRecommendView view) {
        this.view = view;
    }

    @Override
    public void bind(String videoId, String programId) {
        view.showLoading();
        JSONObject params = new JSONObject();
        try {
            params.put("videoId", videoId).put("programId", programId);
        } catch (Exception e) {
            // the values are strings
        }
        MTopProxy.getProxy().asyncRequestMTop(new MTopRequest.Builder(API).params(params).build(), new MTopResponseCallback() {
            @Override
            public void onResponse(MTopResult result) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.showRecommendList(result.success ? parse(result.data) : null);
            }
        });
    }

    /** The answer's recommendation list, in its order; null when it cannot be read. */
    public static PlayRecommendListInfo parse(String answer) {
        try {
            JSONArray list = new JSONObject(answer).getJSONObject("data").getJSONArray("recommendList");
            PlayRecommendListInfo listInfo = new PlayRecommendListInfo();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                PlayRecommendInfo info = new PlayRecommendInfo();
                info.programId = item.optString("programId");
                info.programName = item.optString("programName");
                info.desc = item.optString("desc");
                info.picUrl = item.optString("picUrl");
                info.recommendVideoInfo = new PlayRecommendInfo.RecommendVideoInfo();
                info.recommendVideoInfo.extVideoStrId = item.optString("videoId");
                info.recommendVideoInfo.title = item.optString("videoTitle");
                info.recommendReportMap.put("rec_show_id", info.programId);
                info.recommendReportMap.put("rec_index", String.valueOf(i));
                listInfo.recommendInfos.add(info);
            }
            return listInfo;
        } catch (Exception e) {
            LogProviderAsmProxy.w("PresenterImpl", "unreadable recommendations: " + e);
            return null;
        }
    }

    /** The request runs on while the page is away; its answer shows when it comes back. */
    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    /** A late answer no longer reaches the closed page. */
    @Override
    public void destroy() {
        view = null;
    }
}
