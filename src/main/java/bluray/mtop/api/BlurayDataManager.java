/*
 * Coordinates the requests the UI layer needs. A lazily created shared instance owns one MTopDao.
 * Each fetch method asks the dao for a raw JSON reply and passes that reply to the dao's matching
 * parse method. Every fetch returns only after the request completes, and yields null when the
 * request or the parsing fails.
 */
package bluray.mtop.api;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.Map;

public class BlurayDataManager {
    public static volatile BlurayDataManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the locked second check stops two threads from each creating one.
     */
    public static BlurayDataManager getInstance() {
        if (instance == null) {
            synchronized (BlurayDataManager.class) {
                if (instance == null) {
                    instance = new BlurayDataManager();
                }
            }
        }
        return instance;
    }

    public MTopDao dao;

    public BlurayDataManager() {
        dao = new MTopDao();
    }

    public RecommendList fetchRecommendList(final int pageSize) {
        String json = dao.fetchRecommendJson(pageSize);
        RecommendList recommendList = dao.parseRecommendList(json);
        LogProviderAsmProxy.d("RecommendList", "" + recommendList);
        return recommendList;
    }

    /**
     * 会员信息
     */
    public MemberInfo fetchMemberInfo() {
        String result = dao.fetchMemberProfile();
        final MemberInfo memberInfo = dao.parseMemberInfo(result);
        return memberInfo;
    }

    public HomeTabInfo fetchHomeTabInfo(int memberLevel) {
        String resultJson = dao.fetchNodeSetJson(memberLevel);
        return dao.parseHomeTabInfo(resultJson);
    }

    public ProgramList fetchProgramList(String categoryId, int startPage, int pageSize, String version,
                                        Map<String, String> params) {
        String resultJson = dao.fetchProgramListJson(categoryId, startPage, pageSize, version, params);
        return dao.parseProgramList(resultJson);
    }

}
