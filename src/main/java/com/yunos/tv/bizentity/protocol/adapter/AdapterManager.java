/*
 * Static registry where the host installs a network config, a name provider and a feedback
 * registry, and classes such as BizHttpDao read them back. Nothing is set by default, so each
 * getter returns null until its setter has run.
 */
package com.yunos.tv.bizentity.protocol.adapter;

import com.yunos.tv.bizentity.protocol.adapter.optional.IFeedBack;
import com.yunos.tv.bizentity.protocol.adapter.optional.IOnFeedbackListener;

import d.r.e.g.a.a.api.NetworkConfig;
import d.r.e.g.a.a.feedback.FeedBackRegistry;
import d.r.e.g.a.a.feedback.NameProvider;

public class AdapterManager {

    public static NetworkConfig httpAdapter;
    public static NameProvider msgCenterAdapter;
    public static FeedBackRegistry feedBackFactory;

    public static void setHttpAdapter(NetworkConfig adapter) {
        httpAdapter = adapter;
    }

    public static NetworkConfig getHttpAdapter() {
        return httpAdapter;
    }

    public static void setMsgCenterAdapter(NameProvider adapter) {
        msgCenterAdapter = adapter;
    }

    public static NameProvider getMsgCenterAdapter() {
        return msgCenterAdapter;
    }

    public static void setFeedBackFactory(FeedBackRegistry factory) {
        feedBackFactory = factory;
    }

    /**
     * Yields null while no feedback registry is installed, so callers must cope with a missing
     * feedback object.
     */
    public static IFeedBack createFeedBack(IOnFeedbackListener listener) {
        if (feedBackFactory != null) {
            return feedBackFactory.getFeedBack(listener);
        }
        return null;
    }

    /**
     * Hands a feedback object back through setFeedBack. A null object or an absent registry makes
     * this a no-op.
     */
    public static void releaseFeedBack(IFeedBack feedBack) {
        if (feedBack != null && feedBackFactory != null) {
            feedBackFactory.setFeedBack(feedBack);
        }
    }

}
