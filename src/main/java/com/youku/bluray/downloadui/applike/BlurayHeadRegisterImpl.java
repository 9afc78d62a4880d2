/*
 * Implements the IBlurayUIRegistor hook by passing the given RaptorContext to
 * BlurayHeadRegister.registerComponent; BlurayAppLike registers this class with the Router under
 * the interface's simple name.
 */
package com.youku.bluray.downloadui.applike;

import android.support.annotation.Keep;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.service.apis.bluray.IBlurayUIRegistor;
import com.youku.tv.uiutils.log.Log;

import bluray.init.BlurayHeadRegister;

@Keep
public class BlurayHeadRegisterImpl implements IBlurayUIRegistor {
    public static final String TAG = "BlurayHeadRegisterImpl";

    public BlurayHeadRegisterImpl() {
    }

    @Override
    public void regist(RaptorContext raptorContext) {
        Log.v(TAG, "BlurayHeadRegisterImpl regist");
        BlurayHeadRegister.registerComponent(raptorContext);
    }

    public void unregist(RaptorContext raptorContext) {

    }

}
