/*
 * One page of orders, with the total count kept as a string.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

import java.util.List;

@SuppressWarnings("unused")
@Keep
public class OrderList {
    public List<Order> orderList;
    public String totalCount;
}
