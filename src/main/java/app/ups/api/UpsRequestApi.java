package app.ups.api;

import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsRawData;

import app.ups.dao.UpsDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * requestUps reports through UpsCallback, and the item methods report through
 * UpsDao.UpsResultCallback. fireZalnoTorWithParam returns its data directly.
 */
public interface UpsRequestApi {

    void requestUps(String vid, String showId, UpsCallback callback);

    void requestUpsWithParams(String vid, String showId, HashMap<String, String> paramsMap);

    String buildRequestString(HashMap<String, String> paramsMap);

    void requestItem(UpsItem item, UpsDao.UpsResultCallback callback);

    void requestItems(List<UpsItem> items, UpsDao.UpsResultCallback callback);

    UpsRawData fireZalnoTorWithParam(Map<String, String> paramsMap);

    List<UpsItem> getItemsFor(UpsItem upsItem);

    void reportError(String info1, String info2);
}
