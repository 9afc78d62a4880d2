package com.yunos.tv.bizentity.protocol.adapter.optional;

/** Who is told of a feedback report's result. */
public interface IOnFeedbackListener {
}
