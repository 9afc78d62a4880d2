/*
 * Holds a program's payment and entitlement state parsed from a JSON answer, and lets it travel
 * between Android components as a Parcelable. The JSON constructor reads flags with optBoolean,
 * text with optString and numbers through StringToInt, then builds the nested button and
 * TvPayInfoResp objects when their keys exist. writeToParcel writes the fields in a fixed order,
 * and ChargeToString gives a small JSON summary of four of them. Per-source paid data is looked up
 * by play source through getPaidInfoBySource.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yunos.tv.entity.DiscountButton;
import com.yunos.tv.entity.OpenVipButton;

import app.detail.parcel.ChargeCreator;
import app.detail.parcel.TvPayInfoRespCreator;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Charge implements Parcelable, Serializable
{
    public static final long serialVersionUID = 1;
    
    @SuppressWarnings("unused")
    public final static Parcelable.Creator<Charge> CREATOR =  new ChargeCreator();

    public boolean isPay = false;

    public boolean isPurchased = false;
    
    public String packageId = "0";
    
    public boolean isVip = false;
    
    public boolean hasPromoTicket = false;
    
    /**
     * price and currentPrice are filled through StringToInt, so text outside int range or not a
     * whole number ends up as 0.
     */
    public long price;
    
    public long currentPrice;
    
    public boolean isBelongTBO = false;
    
    public boolean isBelongMovies = false;
    
    public boolean tokenValid = false;
    
    public boolean isLogin = false;
    
    public int chargeType;
    
    public OpenVipButton openVipButton;
    
    public DiscountButton discountButton;
    
    public TvPayInfoResp tvPayInfoResp;
    
    /** key 为播放源 */
    public Map<String, String> paidPlaySetMap;
    
    public String disCountText;
    public String periodText;
    public String promoTicketNum;
    public String usedCouponNo;
    public String usedPromoTicketText;
    public String itemId;
    public long vipDays;
    public BlurayVipButtonInfo blurayOpenVipButton;

    /**
     * Non-static inner class: each instance is tied to the Charge it was created from, so one can
     * only be built through an existing Charge.
     */
    public class TvPayInfoResp implements Parcelable, Serializable{

    	/**
    	 * Built per instance with this, unlike the static creator of Charge.
    	 */
    	public final Parcelable.Creator<TvPayInfoResp> CREATOR =  new TvPayInfoRespCreator(this);
    	/** The charge this answer belongs to. */
    	public final Charge charge = Charge.this;
    	
    	public boolean isPay =false;
    	public boolean isPurchased = false;
    	
    	public TvPayInfoResp(){}
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			    // Writes only the two flags, as ints 1 or 0; a reader must take them back in this
			    // same order.
			    dest.writeInt(isPay ? 1 : 0);
		        dest.writeInt(isPurchased ? 1 : 0);			
		}
		/**
		 * Missing keys give false through optBoolean; a null resp throws NullPointerException,
		 * which the Charge constructor catches.
		 */
		public TvPayInfoResp(JSONObject resp) {
			isPay = resp.optBoolean("isPay");
			isPurchased = resp.optBoolean("isPurchased");
		}	
    }
    /* 解析失败时返回 0 */
    private int StringToInt(String number){
    	// Integer.valueOf throws on null, empty or non-numeric text and the catch keeps 0; for
    	// example "1999" gives 1999, while "" or "12.5" give 0.
    	int value = 0;
	     try{
	    	 value = Integer.valueOf(number);
	     }catch(Exception e){
	    	 
	     }

    	return value;
    }
    
    public Charge(JSONObject resp){
    	isPay = resp.optBoolean("isPay");
    	isPurchased = resp.optBoolean("isPurchased");
    	// optString returns an empty string for a missing key, so the "0" default of packageId is
    	// replaced here.
    	packageId = resp.optString("packageId");;
    	isVip = resp.optBoolean("isVip");
    	hasPromoTicket = resp.optBoolean("hasPromoTicket");
    	price = StringToInt(resp.optString("price"));
    	currentPrice = StringToInt(resp.optString("currentPrice"));
    	// Nested objects are built in this order; if one constructor throws, the rest of this
    	// block is skipped and those fields stay null, while the fields parsed below are still
    	// read.
    	try{
    		if(resp.has("openVipButton"))
		     this.openVipButton = new OpenVipButton(resp.optJSONObject("openVipButton"));
		    if(resp.has("discountButton"))	
		     this.discountButton = new DiscountButton(resp.optJSONObject("discountButton"));
		    if(resp.has("tvPayInfoResp"))
		     this.tvPayInfoResp = new TvPayInfoResp(resp.optJSONObject("tvPayInfoResp"));
		    
		    
    	}catch(Exception e){
    		
    	}
    	isBelongTBO = resp.optBoolean("isBelongTBO");
    	isBelongMovies = resp.optBoolean("isBelongMovies");
    	tokenValid = resp.optBoolean("tokenValid");
    	
    	disCountText = resp.optString("disCountText");
    	periodText = resp.optString("periodText");
    	promoTicketNum = resp.optString("promoTicketNum");
    	usedCouponNo = resp.optString("usedCouponNo");
    	usedPromoTicketText = resp.optString("usedPromoTicketText");
    	itemId = resp.optString("itemId");
    	// chargeType stays 0 when absent or unparsable; ProgramDetail treats any non-zero value as
    	// needing purchase.
    	chargeType = StringToInt(resp.optString("chargeType"));
    	vipDays    = StringToInt(resp.optString("vipDays"));
    }
    
    public Charge() { }

    /**
     * Only isPay, isPurchased, packageId and chargeType go into the JSON; a JSONException from put
     * is printed and whatever was added so far is returned.
     */
    public String ChargeToString(){
    	JSONObject json = new JSONObject();
    	try {
			json.put("isPay", isPay);
			json.put("isPurchased", isPurchased);
			json.put("packageId", packageId);
			json.put("chargeType", chargeType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return json.toString();
    	
    }
    
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when the map is unset or has no entry for the source; the JSON constructor does
     * not fill this map.
     */
    public String getPaidInfoBySource(String source) {
        return (paidPlaySetMap != null) ? paidPlaySetMap.get(source) : null;
    }
    
    /**
     * Parcel data carries no field names, so the reading side must consume values in exactly this
     * order; booleans go as ints 1 or 0 and the nested objects come last, through writeParcelable.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isPay ? 1 : 0);
        dest.writeInt(isPurchased ? 1 : 0);
        dest.writeString(packageId);
        dest.writeInt(isVip ? 1 : 0);
        dest.writeInt(hasPromoTicket ? 1 : 0);
        dest.writeLong(price);
        dest.writeLong(currentPrice);
        dest.writeInt(isBelongTBO? 1:0);
        dest.writeInt(isBelongMovies?1:0);
        dest.writeInt(tokenValid?1:0);
        
        dest.writeString(disCountText);
        dest.writeString(periodText);
        dest.writeString(promoTicketNum);
        dest.writeString(usedCouponNo);
        dest.writeString(usedPromoTicketText);
        dest.writeString(itemId);
        dest.writeInt(chargeType);
        dest.writeLong(vipDays);
        dest.writeParcelable(openVipButton, flags);
        dest.writeParcelable(discountButton, flags);
        dest.writeParcelable(tvPayInfoResp, flags);
    }
}
