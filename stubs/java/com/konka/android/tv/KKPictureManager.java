// Stand-in for the Konka TV's picture API (a system service on the TV): a device that keeps each
// picture setting that is set and answers it back. Values start at the TV's middle settings.
package com.konka.android.tv;

import android.content.Context;

public class KKPictureManager {
    public enum EN_KK_PICTURE_MODE {
        USER, VIVID, SOFT, NORMAL, DYNAMIC, SPORT
    }

    private static KKPictureManager sInstance;

    private short mSharpness = 50;
    private short mHue = 50;
    private short mColor = 50;
    private short mContrast = 50;
    private short mBrightness = 50;
    private short mBacklight = 50;
    private EN_KK_PICTURE_MODE mPictureMode = EN_KK_PICTURE_MODE.NORMAL;

    public static synchronized KKPictureManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new KKPictureManager();
        }
        return sInstance;
    }

    public boolean setSharpness(short value) {
        mSharpness = value;
        return true;
    }

    public short getSharpness() {
        return mSharpness;
    }

    public boolean setHue(short value) {
        mHue = value;
        return true;
    }

    public short getHue() {
        return mHue;
    }

    public boolean setColor(short value) {
        mColor = value;
        return true;
    }

    public short getColor() {
        return mColor;
    }

    public boolean setContrast(short value) {
        mContrast = value;
        return true;
    }

    public short getContrast() {
        return mContrast;
    }

    public boolean setBrightness(short value) {
        mBrightness = value;
        return true;
    }

    public short getBrightness() {
        return mBrightness;
    }

    public boolean setBacklight(short value) {
        mBacklight = value;
        return true;
    }

    public short getBacklight() {
        return mBacklight;
    }

    public boolean setPictureMode(EN_KK_PICTURE_MODE mode) {
        mPictureMode = mode;
        return true;
    }

    public EN_KK_PICTURE_MODE getPictureMode() {
        return mPictureMode;
    }
}
