/*
 * Subclassing TypeToken with a concrete argument lets getType() give Gson the full Result<Catalog>
 * type for parseHomeTabInfo.
 */
package bluray.mtop.api;

import com.google.gson.reflect.TypeToken;
import com.youku.bluray.downloadui.base.mtop.bean.Catalog;
import com.yunos.tv.entity.Result;

public class CatalogTypeToken extends TypeToken<Result<Catalog>> {
    public final MTopDao mTopDao;

    public CatalogTypeToken(MTopDao dao) {
        mTopDao = dao;
    }
}
