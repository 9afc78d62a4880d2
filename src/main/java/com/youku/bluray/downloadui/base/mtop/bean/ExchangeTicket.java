/*
 * Holds the code order id and the exchanged order id as strings.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class ExchangeTicket {
    public String codeOrderId;
    public String exchangedOrderId;
}
