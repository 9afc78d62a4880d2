/*
 * Thin entry points that forward to the shared BlurayDataManager; getProgramList pins the request
 * version to "2.0" and sends no extra parameters, so its callers cannot override the list
 * defaults.
 */
package bluray.mtop.api;

import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;

public class BlurayFacade {

    public HomeTabInfo getHomeTabInfo(int memberLevel) {
        return BlurayDataManager.getInstance().fetchHomeTabInfo(memberLevel);
    }

    public RecommendList getRecommendList(int pageSize) {
        return BlurayDataManager.getInstance().fetchRecommendList(pageSize);
    }

    public ProgramList getProgramList(String categoryId, int startPage, int pageSize) {
        return BlurayDataManager.getInstance().fetchProgramList(categoryId, startPage, pageSize, "2.0", null);
    }

}
