/*
 * Subclassing TypeToken with a concrete argument lets getType() give Gson the full
 * Result<ProgramList> type for parseProgramList.
 */
package bluray.mtop.api;

import com.google.gson.reflect.TypeToken;
import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.yunos.tv.entity.Result;

public class ProgramListTypeToken extends TypeToken<Result<ProgramList>> {
    public final MTopDao mTopDao;

    public ProgramListTypeToken(MTopDao dao) {
        mTopDao = dao;
    }
}
