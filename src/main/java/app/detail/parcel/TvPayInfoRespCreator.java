/*
 * Rebuilds a Charge.TvPayInfoResp from a Parcel by reading two int flags. Because the type is
 * built through an enclosing Charge, the creator keeps an existing instance and uses that
 * instance's charge.
 */
package app.detail.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.youku.bluray.downloadui.base.mtop.bean.Charge;

public class TvPayInfoRespCreator implements Parcelable.Creator<Charge.TvPayInfoResp> {
    public final Charge.TvPayInfoResp tvPayInfoResp;

    public TvPayInfoRespCreator(Charge.TvPayInfoResp mTvPayInfoResp) {
        this.tvPayInfoResp = mTvPayInfoResp;
    }

    @Override
    public Charge.TvPayInfoResp createFromParcel(Parcel source) {
        // The charge of the stored instance becomes the new object's enclosing Charge, so that
        // instance and its charge must be non-null.
        Charge.TvPayInfoResp tvPayInfoResp = this.tvPayInfoResp.charge.new TvPayInfoResp();
        // Only 1 means true for each of the two flags, read in this order.
        tvPayInfoResp.isPay = source.readInt() == 1;
        tvPayInfoResp.isPurchased = source.readInt() == 1;
        return tvPayInfoResp;
    }

    @Override
    public Charge.TvPayInfoResp[] newArray(int size) {
        return new Charge.TvPayInfoResp[size];
    }
}
