/*
 * Rebuilds an OrderPurchase from a Parcel by reading a finish flag and two strings in fixed order,
 * which must match whatever wrote them.
 */
package app.detail.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.downloadui.base.mtop.bean.OrderPurchase;

public final class OrderPurchaseCreator implements Parcelable.Creator<OrderPurchase> {
    @Override
    public OrderPurchase createFromParcel(Parcel source) {
        OrderPurchase orderPurchase = new OrderPurchase();
        // Here any positive int means true, unlike the == 1 test in ChargeCreator.
        orderPurchase.isFinish = source.readInt() > 0;
        orderPurchase.gmtEnd = source.readString();
        orderPurchase.qrcodeSession = source.readString();
        return orderPurchase;
    }

    @Override
    public OrderPurchase[] newArray(int size) {
        return new OrderPurchase[size];
    }
}
