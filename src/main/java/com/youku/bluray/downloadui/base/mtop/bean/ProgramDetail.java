/*
 * Holds a program's detail answer: charge data, show, recommendations and videos grouped by name.
 * parseVideoInfo copies the group keyed "蓝光" into blurayVideoInfoList, which both list getters
 * return. checkNeedPurchase decides whether playback needs a purchase, first from
 * charge.chargeType and then from a per-source bit mask read through Charge.getPaidInfoBySource.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import app.bluray.playability.BlurayLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class ProgramDetail {
    public Charge charge;
    public Show show;
    public ArrayList<Program> recommend;
    public Map<String, List<BlurayVideo>> video;
    /**
     * Starts as an empty list, and parseVideoInfo only replaces it with a non-null group, so that
     * method never leaves it null.
     */
    public List<BlurayVideo> blurayVideoInfoList = new ArrayList<>();

    public List<BlurayVideo> getVideoInfoList() {
        return blurayVideoInfoList;
    }

    /**
     * sourceFlag is a 1-based bit position: it is lowered by one and that bit of paidInfo is
     * tested. Example: sourceFlag 21 gives mask 1 << 20 = 1048576, so paidInfo 1048576 returns
     * true and 0 returns false. Values below 1 are logged and return false.
     */
    private boolean checkCurrentSourceNeedPurchase(long paidInfo, int sourceFlag) {
        if (sourceFlag >= 1) {
            sourceFlag--;
            BlurayLog.logDebug(
                    "paidInfo = " + paidInfo + ", sourceFlag = " + sourceFlag);
            int temp = 1 << sourceFlag;
            BlurayLog.logDebug("1 << sourceFlag = " + temp);
            long temp1 = paidInfo & temp;
            BlurayLog.logDebug("(1 << sourceFlag) & paidInfo) = " + temp1);
            return (temp1 == temp);
        } else {
            BlurayLog.logDebug("invalid sourceflag : " + sourceFlag);
        }
        return false;
    }

    /**
     * False unless show, charge, show.from and a paid info entry for that source all exist; a
     * non-numeric entry throws in parseLong and is caught, also giving false.
     */
    private boolean checkSourceNeedPurchase(boolean is4KStreamEnable) {
        try {
            if (show != null && charge != null && !TextUtils.isEmpty(show.from)) {
                String source = show.from;
                String sourcePaidInfo = charge.getPaidInfoBySource(source);
                if (!TextUtils.isEmpty(sourcePaidInfo)) {
                    long paidInfo = Long.parseLong(sourcePaidInfo);
                    // 4K 流看第 21 位标识，1080P 流看第 19 位
                    return is4KStreamEnable ? checkCurrentSourceNeedPurchase(paidInfo, 21)
                            : checkCurrentSourceNeedPurchase(paidInfo, 19);
                } else {
                    BlurayLog.logDebug("no source paid info");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any non-zero chargeType means a purchase is needed, without looking at the source bits.
     */
    public boolean checkNeedPurchase(boolean is4KStreamEnable) {
        if (charge != null && charge.chargeType != 0) {
            return true;
        } else {
            return checkSourceNeedPurchase(is4KStreamEnable);
        }
    }

    public List<BlurayVideo> getBlurayVideoInfo() {
        return blurayVideoInfoList;
    }

    /**
     * A null video map throws inside the try and is only logged, leaving the list as it was.
     */
    public void parseVideoInfo() {
        try {
            BlurayLog.logDebug("----------------- parseVideoInfo -----------------");
            for (String key : video.keySet()) {
                BlurayLog.logDebug("key : " + key);
                BlurayLog.logDebug(key.equalsIgnoreCase("蓝光") + "");
                BlurayLog.logDebug("list length = " + video.get(key).size());
            }
            // The key is matched exactly here, while the log above compares keys ignoring case.
            if (video.get("蓝光") != null) {
                blurayVideoInfoList = video.get("蓝光");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BlurayLog.logError("parseVideoInfo error : ");
        }
    }

    @Override
    public String toString() {

        // Only logs; String.valueOf below prints "null" for a missing charge or show.
        if (charge == null) {
            BlurayLog.logDebug("charge is null");
        }

        String ret = "\n***** ProgramDetail *****\n";
        ret += String.valueOf(charge);
        ret += String.valueOf(show);
        return ret;
    }
}
