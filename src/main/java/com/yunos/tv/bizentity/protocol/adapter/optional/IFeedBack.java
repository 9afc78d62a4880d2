package com.yunos.tv.bizentity.protocol.adapter.optional;

/** A feedback reporter, handed out and taken back by the feedback registry. */
public interface IFeedBack {
}
