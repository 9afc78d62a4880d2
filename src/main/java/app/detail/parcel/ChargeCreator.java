/*
 * Rebuilds a Charge from a Parcel by reading its fields one after another in a fixed order. Parcel
 * data carries no field names, so this order and the types read must match whatever wrote the
 * parcel exactly. Reading out of step shifts every later field. Booleans travel as ints, and the
 * three nested objects are read as parcelables with their own class loaders.
 */
package app.detail.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.downloadui.base.mtop.bean.Charge;
import com.yunos.tv.entity.DiscountButton;
import com.yunos.tv.entity.OpenVipButton;

public final class ChargeCreator implements Parcelable.Creator<Charge> {
    @Override
    public Charge createFromParcel(Parcel source) {
        Charge charge = new Charge();
        // Only an int of 1 means true; any other value reads as false.
        charge.isPay = source.readInt() == 1;
        charge.isPurchased = source.readInt() == 1;
        charge.packageId = source.readString();
        charge.isVip = source.readInt() == 1;
        charge.hasPromoTicket = source.readInt() == 1;
        // Both prices are read as longs, so the writer must have written longs here.
        charge.price = source.readLong();
        charge.currentPrice = source.readLong();
        charge.isBelongTBO = source.readInt() == 1;
        charge.isBelongMovies = source.readInt() == 1;
        charge.tokenValid = source.readInt() == 1;
        charge.disCountText = source.readString();
        charge.periodText = source.readString();
        charge.promoTicketNum = source.readString();
        charge.usedCouponNo = source.readString();
        charge.usedPromoTicketText = source.readString();
        charge.itemId = source.readString();
        charge.chargeType = source.readInt();
        charge.vipDays = source.readLong();
        // readParcelable returns null where null was written, so these nested fields may be null.
        charge.openVipButton = source.readParcelable(OpenVipButton.class.getClassLoader());
        charge.discountButton = source.readParcelable(DiscountButton.class.getClassLoader());
        charge.tvPayInfoResp = source.readParcelable(Charge.TvPayInfoResp.class.getClassLoader());
        return charge;
    }

    @Override
    public Charge[] newArray(int size) {
        // Allocates a typed array of the requested size with all slots null.
        return new Charge[size];
    }
}
