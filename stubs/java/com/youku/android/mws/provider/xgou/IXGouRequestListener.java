// Stand-in for the maker's purchase (cashier) service: how a charge-info request answers.
package com.youku.android.mws.provider.xgou;

import java.util.HashMap;

public interface IXGouRequestListener {
    void onRequestFail();

    void onRequestSuccess(HashMap<String, Object> result);
}
