/*
 * Router-registered implementation whose run forwards to
 * FirstActivityHelper.onFirstActivityCreated; DetailAppLike registers it under the
 * IDetailFirstActivityCreateDone key.
 */
package com.youku.tv.detailV2.applike;

import android.support.annotation.Keep;

import com.youku.tv.service.apis.detail.IDetailFirstActivityCreateDone;
import com.youku.tv.uiutils.log.Log;

import module.media.detail.v2.startup.FirstActivityHelper;

@Keep
public class DetailFirstActivityDoneImpl implements IDetailFirstActivityCreateDone {

    public static final String TAG = "DetailFirstActivityDoneImpl";

    @Override
    public void run() {
        Log.v(TAG, "run");
        FirstActivityHelper.onFirstActivityCreated();
    }
}
