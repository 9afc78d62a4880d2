package app.ups.api;

import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsRawData;

import app.ups.dao.UpsDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * requestUpsWithParams reports to the UpsCallback that registerObserver registered under the
 * same package name and key, and the item methods report through UpsDao.UpsResultCallback. fireZalnoTorWithParam returns its data directly.
 */
public interface UpsRequestApi {

    void registerObserver(String packname, String key, UpsCallback callback);

    void requestUpsWithParams(String packname, String key, HashMap<String, String> paramsMap);

    String buildRequestString(HashMap<String, String> paramsMap);

    void requestItem(UpsItem item, UpsDao.UpsResultCallback callback);

    void requestItems(List<UpsItem> items, UpsDao.UpsResultCallback callback);

    UpsRawData fireZalnoTorWithParam(Map<String, String> paramsMap);

    List<UpsItem> getItemsFor(UpsItem upsItem);

    void unregisterObserver(String packname, String key);
}
