/*
 * Holds a snapshot of pixel statistics for three colour channels, named R/Cr, G/Y and B/Cb: a
 * minimum, maximum, sum and average for each. The fields are public and each has a plain getter
 * and setter, so callers may read or write either way. Nothing here checks or derives any value;
 * each is kept exactly as it was set.
 */
package com.mediatek.twoworlds.tv.model;

public class MtkTvPixelsReportWindow {
    public static final String TAG = "MtkTvPixelsReportWindow";

    /**
     * Minimum and maximum fields are int; nothing checks them against each other, so a minimum
     * above its maximum is kept as given.
     */
    public int RCrMin;
    public int RCrMax;
    public int GYMin;
    public int GYMax;
    public int BCbMin;
    public int BCbMax;
    /**
     * Sums are long, so they can hold totals beyond the int range that the other fields use.
     */
    public long RCrSum;
    public long GYSum;
    public long BCbSum;
    /**
     * Averages are stored on their own and never computed from the sums, so an average can
     * disagree with its sum.
     */
    public int RCrAvg;
    public int GYAvg;
    public int BCbAvg;

    public int getBCbAvg() {
        return BCbAvg;
    }

    public int getBCbMax() {
        return BCbMax;
    }

    public int getBCbMin() {
        return BCbMin;
    }

    public long getBCbSum() {
        return BCbSum;
    }

    public int getGYAvg() {
        return GYAvg;
    }

    public int getGYMax() {
        return GYMax;
    }

    public int getGYMin() {
        return GYMin;
    }

    public long getGYSum() {
        return GYSum;
    }

    public int getRCrAvg() {
        return RCrAvg;
    }

    public int getRCrMax() {
        return RCrMax;
    }

    public int getRCrMin() {
        return RCrMin;
    }

    public long getRCrSum() {
        return RCrSum;
    }

    /**
     * Setters assign directly with no range check; for example, a negative value is stored as it
     * is.
     */
    public void setBCbAvg(int BCbAvg) {
        this.BCbAvg = BCbAvg;
    }

    public void setBCbMax(int BCbMax) {
        this.BCbMax = BCbMax;
    }

    public void setBCbMin(int BCbMin) {
        this.BCbMin = BCbMin;
    }

    public void setBCbSum(long BCbSum) {
        this.BCbSum = BCbSum;
    }

    public void setGYAvg(int GYAvg) {
        this.GYAvg = GYAvg;
    }

    public void setGYMax(int GYMax) {
        this.GYMax = GYMax;
    }

    public void setGYMin(int GYMin) {
        this.GYMin = GYMin;
    }

    public void setGYSum(long GYSum) {
        this.GYSum = GYSum;
    }

    public void setRCrAvg(int RCrAvg) {
        this.RCrAvg = RCrAvg;
    }

    public void setRCrMax(int RCrMax) {
        this.RCrMax = RCrMax;
    }

    public void setRCrMin(int RCrMin) {
        this.RCrMin = RCrMin;
    }

    public void setRCrSum(long RCrSum) {
        this.RCrSum = RCrSum;
    }

    @Override
    public String toString() {

        // Lists all twelve values in the order the fields are declared, each as name=value, and
        // ends with a newline.
        return "MtkTvAVModeBase info [RCrMin=" + RCrMin + " , RCrMax=" + RCrMax + " , GYMin="
                + GYMin + " , GYMax=" + GYMax + " , BCbMin=" + BCbMin + " , BCbMax=" + BCbMax
                + " , RCrSum=" + RCrSum + " , GYSum=" + GYSum + " , BCbSum=" + BCbSum + " , RCrAvg="
                + RCrAvg + " , GYAvg=" + GYAvg + " , BCbAvg=" + BCbAvg + "]\n";
    }

}
