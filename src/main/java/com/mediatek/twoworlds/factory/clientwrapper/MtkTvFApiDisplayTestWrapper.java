/*
 * Gives factory test code access to a DisplayTest2 HIDL proxy through app-level model types,
 * covering GOP test patterns, picture test patterns, burn-in mode, picture colour, OSD layers and
 * PQ. The singleton's constructor takes the proxy once from MtkTvFApiManagerProxy. Each method
 * copies the caller's model fields into the matching HIDL struct and calls one proxy method. It
 * returns that call's integer status, or -1 when the proxy is null or the call throws
 * RemoteException.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiDisplayTestWrapper;
import com.mediatek.twoworlds.factory.model.MtkTvFApiColor;
import com.mediatek.twoworlds.factory.model.MtkTvFApiDispTstPattern;

import app.tv.factory.ColorRgb;
import app.tv.factory.ColoredLine;
import app.tv.factory.DisplayTest2;
import app.tv.factory.FileCrop;
import app.tv.factory.PictureColor;
import app.tv.factory.PictureConfig;
import app.tv.factory.RectInfo;

import java.util.ArrayList;

public class MtkTvFApiDisplayTestWrapper implements IMtkTvFApiDisplayTestWrapper {
    public static final String TAG = "MtkTvFApiDisplayTestWrapper";
    public static MtkTvFApiDisplayTestWrapper mtkTvFApiDisplayTest = null;
    /**
     * Set only in the constructor. If the manager had no service then, every method returns -1 for
     * the life of this instance, because nothing here fetches the proxy again.
     */
    public DisplayTest2 dispTstHidlProxy = null;

    public MtkTvFApiDisplayTestWrapper() {
        this.dispTstHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiDisplayTest();
    }

    /**
     * Builds the instance, and so fetches the proxy, on the first call; later calls return the
     * same object.
     */
    public static MtkTvFApiDisplayTestWrapper getInstance() {
        if (mtkTvFApiDisplayTest == null) {
            mtkTvFApiDisplayTest = new MtkTvFApiDisplayTestWrapper();
        }
        return mtkTvFApiDisplayTest;
    }

    /**
     * File path and coordinates pass through unchanged; no checks are made here.
     */
    public int generateGopTestPatternByBmp(String file, int x, int y) {
        if (dispTstHidlProxy != null) {
            try {
                return dispTstHidlProxy.writeParam(file, x, y);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Copies the screen start point, file name, crop origin and crop size into a FileCrop. Its
     * nested points are written without being created here, so new FileCrop() must already
     * allocate them. A null bmp throws NullPointerException, which is not caught.
     */
    public int generateGopTestPatternDrawBitmap(
            MtkTvFApiDisplayTestTypes.GopTestPatternBitmap bmp) {
        if (dispTstHidlProxy != null) {
            try
            {
                FileCrop crop = new FileCrop();
                crop.pointStart.x = bmp.pointStart.x;
                crop.pointStart.y = bmp.pointStart.y;
                crop.fileName = bmp.filename;
                crop.pointBitmapCropStart.x = bmp.pointBitmapCropStart.x;
                crop.pointBitmapCropStart.y = bmp.pointBitmapCropStart.y;
                crop.bitmapCropWidth = bmp.bitmapCropWidth;
                crop.bitmapCropHeight = bmp.bitmapCropHeight;
                return dispTstHidlProxy.applyTiming(crop);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Only the start point, end point and colour are copied; the r, g and b fields map to red,
     * green and blue, and alpha keeps its name.
     */
    public int generateGopTestPatternDrawLine(
            MtkTvFApiDisplayTestTypes.GopTestPatternLine line) {
        if (dispTstHidlProxy != null) {
            try {
                ColoredLine coloredLine = new ColoredLine();
                coloredLine.pointStart.x = line.pointStart.x;
                coloredLine.pointStart.y = line.pointStart.y;
                coloredLine.pointEnd.x = line.pointEnd.x;
                coloredLine.pointEnd.y = line.pointEnd.y;
                coloredLine.color.red = line.color.r;
                coloredLine.color.green = line.color.g;
                coloredLine.color.blue = line.color.b;
                coloredLine.color.alpha = line.color.alpha;
                return dispTstHidlProxy.applySource(coloredLine);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Fill colour and border colour are copied one component at a time into separate structs, and
     * the border width is sent apart from both. A null rect, color or borderColor throws
     * NullPointerException, which the RemoteException handler does not catch.
     */
    public int generateGopTestPatternDrawRect(
            MtkTvFApiDisplayTestTypes.GopTestPatternRect rect) {
        if (dispTstHidlProxy != null) {
            try {
                RectInfo info = new RectInfo();
                info.pointStart.x = rect.pointStart.x;
                info.pointStart.y = rect.pointStart.y;
                info.color.red = rect.color.r;
                info.color.green = rect.color.g;
                info.color.blue = rect.color.b;
                info.color.alpha = rect.color.alpha;

                info.width = rect.rectWidth;
                info.height = rect.rectHeight;
                info.borderWidth = rect.borderWidth;
                info.borderColor.red = rect.borderColor.r;
                info.borderColor.green = rect.borderColor.g;
                info.borderColor.blue = rect.borderColor.b;
                info.borderColor.alpha = rect.borderColor.alpha;
                return dispTstHidlProxy.applyScreen(info);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Hide, off, on and show each call one fixed proxy method: stop, startTest, setRange and
     * getState. Callers of the interface depend on this mapping, not on the proxy method names.
     */
    public int generateGopTestPatternHide() {
        if (dispTstHidlProxy != null) {
            try {
                return dispTstHidlProxy.stop();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    public int generateGopTestPatternOff() {
        if (dispTstHidlProxy != null) {
            try {
                return dispTstHidlProxy.startTest();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * gopType and inputType reach setRange without range checks.
     */
    public int generateGopTestPatternOn(int gopType, int inputType) {
        if (dispTstHidlProxy != null) {
            try {
                return dispTstHidlProxy.setRange(gopType, inputType);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    public int generateGopTestPatternShow() {
        if (dispTstHidlProxy != null) {
            try {
                return dispTstHidlProxy.getState();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * The PictureConfig is filled before the proxy check and outside the try block. A null pattern
     * therefore throws NullPointerException even when no proxy exists. gopType travels as a
     * separate argument, not inside the struct.
     */
    public int generateTestPattern(int gopType, MtkTvFApiDispTstPattern pattern) {
        PictureConfig paramList = new PictureConfig();
        paramList.mvopPattern = pattern.mMvopPattern;
        paramList.adcType = pattern.mAdcType;
        paramList.ramp = pattern.mRamp;
        paramList.ipMuxEnable = pattern.mIsIpMuxEnable;
        paramList.ipMuxRcrData = pattern.mIpMuxRcrData;
        paramList.ipMuxGyData = pattern.mIpMuxGyData;
        paramList.ipMuxBcbData = pattern.mIpMuxBcbData;
        paramList.ipEnable = pattern.mIsIpEnable;
        paramList.patternType = pattern.mPatternType;
        paramList.window = pattern.mWindow;
        paramList.miuLineBuff = pattern.mMiuLineBuff;
        paramList.lineBuffHvsp = pattern.mLineBuffHvsp;
        paramList.vopEnable = pattern.mIsVopEnable;
        paramList.vop2Enable = pattern.mIsVop2Enable;
        paramList.vop2RData = pattern.mVop2RData;
        paramList.vop2GData = pattern.mVop2GData;
        paramList.vop2BData = pattern.mVop2BData;
        paramList.modEnable = pattern.mIsModEnable;
        paramList.modRData = pattern.mModRData;
        paramList.modGData = pattern.mModGData;
        paramList.modBData = pattern.mModBData;
        paramList.whiteBalanceEnable = pattern.mIsWhiteBalanceEnable;
        paramList.whiteFieldRatio = pattern.mWhiteFieldRatio;
        if (dispTstHidlProxy != null) {
            try {
                return dispTstHidlProxy.applyConfig(gopType, paramList);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Gives the same results as the other methods: -1 stays in place when the proxy is null or
     * setEnabled throws.
     */
    public int setBurningMode(boolean isOn) {
        int ret = -1;
        if (dispTstHidlProxy != null) {
            try {
                ret = dispTstHidlProxy.setEnabled(isOn);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Each MtkTvFApiColor becomes one ColorRgb in the same order, with only its R, G and B values.
     * For example, two colours produce a two-item list, and an empty clrList sends an empty list.
     * A null clrList throws NullPointerException, which is not caught.
     */
    public int setBurningModeAdv(boolean isOn, byte window,
            ArrayList<MtkTvFApiColor> clrList) {
        if (dispTstHidlProxy != null) {
            try {
                ArrayList<ColorRgb> allocatedItems = new ArrayList<ColorRgb>();
                for (int i = 0; i < clrList.size(); i++) {
                    ColorRgb item = new ColorRgb();
                    item.red = clrList.get(i).u16ColorR;
                    item.green = clrList.get(i).u16ColorG;
                    item.blue = clrList.get(i).u16ColorB;
                    allocatedItems.add(item);
                }
                return dispTstHidlProxy.setItems(isOn, window, allocatedItems);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * isGop0 is written into the enable field. Each attribute is narrowed with a short cast that
     * keeps the low 16 bits, so a hue of 70000 arrives as 4464 (70000 - 65536).
     */
    public int setGopTestPatternAttr(
            MtkTvFApiDisplayTestTypes.GopPatternAttr attr, boolean isGop0) {
        if (dispTstHidlProxy != null) {
            try {
                PictureColor pictureColor = new PictureColor();
                pictureColor.enable = isGop0;
                pictureColor.hue = (short) (attr.hue);
                pictureColor.saturation = (short) (attr.saturation);
                pictureColor.contrast = (short) (attr.contrast);
                pictureColor.brightness = (short) (attr.brightness);
                pictureColor.redGain = (short) (attr.redGain);
                pictureColor.greenGain = (short) (attr.greenGain);
                pictureColor.blueGain = (short) (attr.blueGain);
                return dispTstHidlProxy.applySetting(pictureColor);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    public int setOsdLayerOnOff(
            MtkTvFApiDisplayTestTypes.EnumOsdLayerType osdLayerType, boolean fgEnable) {
        if (dispTstHidlProxy != null) {
            try {
                // The enum's ordinal is sent as a plain int, so the first constant is 0.
                // Reordering EnumOsdLayerType constants changes which layer the service receives.
                return dispTstHidlProxy.setFlag(osdLayerType.ordinal(), fgEnable);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    public int setPqOnOff(boolean pqOff) {
        if (dispTstHidlProxy != null) {
            try {
                // pqOff is passed to setMute as it is, with no inversion.
                return dispTstHidlProxy.setMute(pqOff);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

}
