/*
 * Holds a finish flag, an end time string and a QR code session string for a purchase. It can be
 * built from a JSON answer or left empty, and is Parcelable.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import app.detail.parcel.OrderPurchaseCreator;

import org.json.JSONObject;

@Keep
public class OrderPurchase implements Parcelable {

    public static Parcelable.Creator<OrderPurchase> CREATOR = new OrderPurchaseCreator();

    public boolean isFinish = false;
    public String gmtEnd;
    public String qrcodeSession;

    /**
     * Missing keys give false and empty strings; a null resp throws NullPointerException.
     */
    public OrderPurchase(JSONObject resp){
    	isFinish = resp.optBoolean("isFinish", false);;
    	gmtEnd = resp.optString("gmtEnd");
    	qrcodeSession = resp.optString("qrcodeSession");
    }
   
    public OrderPurchase() {

    }

    /**
     * Leaves qrcodeSession out of the text.
     */
    public String toString() {

        return "isFinish = " + isFinish + ", gmtEnd = " + gmtEnd;

    }


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		 // Written in the order the fields are declared; a reader must follow the same order.
		 dest.writeInt((isFinish ? 1 : 0));
		 dest.writeString(gmtEnd);
		 dest.writeString(qrcodeSession);		
	}

}
