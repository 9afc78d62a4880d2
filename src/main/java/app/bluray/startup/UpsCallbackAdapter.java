package app.bluray.startup;

import com.youku.bluray.ups.UpsApi;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ykdownload.UpsImpl;

import app.ups.dao.UpsDao;

import java.util.List;

/**
 * Passes UPS results to a play-check callback. The item list is dropped on success; an error's
 * code goes on as the check's code, the requesting item's index as its extra.
 */
public class UpsCallbackAdapter implements UpsDao.UpsResultCallback {
    public final UpsImpl impl;
    public final UpsApi.UpsPlayCheckCallback callback;

    public UpsCallbackAdapter(UpsImpl impl, UpsApi.UpsPlayCheckCallback callback) {
        this.impl = impl;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<UpsItem> upsItems) {
        callback.onSuccess();
    }

    @Override
    public void onError(int index, int errorCode, String msg) {
        callback.onError(errorCode, index, msg);
    }
}
