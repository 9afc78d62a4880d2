/*
 * Subclassing TypeToken with a concrete argument lets getType() give Gson the full
 * Result<RecommendList> type for parseRecommendList.
 */
package bluray.mtop.api;

import com.google.gson.reflect.TypeToken;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;
import com.yunos.tv.entity.Result;

public class RecommendListTypeToken extends TypeToken<Result<RecommendList>> {

    public final MTopDao mTopDao;

    public RecommendListTypeToken(MTopDao dao) {
        mTopDao = dao;
    }
}
