/*
 * Implements UpsRequestApi by handing every call to one of two collaborators. Observer
 * registration goes to UpsObserverRegistry, while requests, batch requests, playability checks,
 * item updates and payload building go to UpsDao, which is built around the same registry.
 */
package app.ups.dao;

import android.content.Context;

import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsRawData;

import app.ups.api.UpsRequestApi;
import app.ups.api.UpsCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可异步批量请求UPS的组件
 *
 */
public class ZalnoTorFacade implements UpsRequestApi{
    /**
     * Both fields are static but set in the constructor, so each new facade replaces the registry
     * and UpsDao for every instance, and observers registered through an older registry stay in
     * that older one.
     */
    public static UpsObserverRegistry registry;
    public static UpsDao requestHelper;

    public ZalnoTorFacade(Context context) {
        this.registry = new UpsObserverRegistry(context);
        this.requestHelper = new UpsDao(this.registry);
    }

    @Override
    public void registerObserver(String packname, String key, UpsCallback cb) {
        // The registry takes the callback before the key, the reverse of this method's order.
        this.registry.registerObserver(packname, cb, key);
    }

    @Override
    public UpsRawData fireZalnoTorWithParam(Map<String, String> param) {
        return this.requestHelper.fireZalnoTor(param);
    }

    @Override
    public void unregisterObserver(String packname, String key) {
        this.registry.unregisterObserver(packname, key);
    }

    @Override
    public void requestUpsWithParams(String packname, String key, HashMap<String, String> params) {
        this.requestHelper.requestUps(packname, key, params);
    }

    @Override
    public void requestItems(List<UpsItem> items, UpsDao.UpsResultCallback cb) {
        this.requestHelper.requestUpsBatch(items, cb);
    }

    @Override
    public void requestItem(UpsItem item, UpsDao.UpsResultCallback cb) {
        this.requestHelper.checkPlayable(item, cb);
    }

    @Override
    public List<UpsItem> getItemsFor(UpsItem item) {
        return this.requestHelper.updateUps(item);
    }

    @Override
    public String buildRequestString(HashMap<String, String> params){
        return this.requestHelper.buildPayload(params);
    }
}
