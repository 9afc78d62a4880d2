/*
 * Implements SubModuleFactory for the home submodules. The channel intro manager, bubble manager,
 * channel rec handler and login interceptor are built with new on each call, so every call yields
 * a separate object. The float intercept is delegated to FloatInterceptFactory with the given
 * context and container. This class keeps no state and caches nothing between calls.
 */
package com.youku.tv.home.submodule;

import android.support.annotation.Keep;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.home.bubble.interfaces.IBubbleManager;
import com.youku.tv.home.channelIntro.interfaces.IChannelIntroManager;
import com.youku.tv.home.channelRec.interfaces.IChannelRecHandler;
import com.youku.tv.home.floatIntercept.interfaces.IFloatIntercept;
import com.youku.tv.home.floatIntercept.interfaces.IFloatInterceptContainer;
import com.youku.tv.home.loginIntercept.ILoginInterceptor;

import app.youku.tv.home.bubble.BubbleManagerImpl;
import app.youku.tv.home.channelintro.ChannelIntroManagerImpl;
import app.youku.tv.home.channelrec.ChannelRecHandlerImpl;
import d.q.m.n.floatintercept.FloatInterceptFactory;
import home.login.intercept.LoginInterceptor;

@Keep
public class SubModuleFactoryImpl implements SubModuleFactory {

    @Override
    public IChannelIntroManager createChannelIntroManager() {
        return new ChannelIntroManagerImpl();
    }

    @Override
    public IBubbleManager createBubbleManager() {
        return new BubbleManagerImpl();
    }

    @Override
    public IFloatIntercept createFloatIntercept(RaptorContext raptorContext, IFloatInterceptContainer iFloatInterceptContainer) {
        return FloatInterceptFactory.create(raptorContext, iFloatInterceptContainer);
    }

    @Override
    public IChannelRecHandler createChannelRecHandler(RaptorContext raptorContext) {
        return new ChannelRecHandlerImpl(raptorContext);
    }

    @Override
    public ILoginInterceptor createLoginInterceptor(BaseActivity baseActivity) {
        return new LoginInterceptor(baseActivity);
    }
}
