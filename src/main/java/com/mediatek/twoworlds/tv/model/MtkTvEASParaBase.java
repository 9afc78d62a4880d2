/*
 * Carries four public int fields, all zero until set, exposed both directly and through plain
 * getter and setter pairs.
 */
package com.mediatek.twoworlds.tv.model;

public class MtkTvEASParaBase {
    public int arg1 = 0;
    public int arg2 = 0;
    public int channelChange = 0;
    public int easType = 0;

    public int getArg1() {
        return arg1;
    }

    public int getArg2() {
        return arg2;
    }

    public int getChannelChange() {
        return channelChange;
    }

    public int getEASType() {
        return easType;
    }

    /**
     * Each setter stores any int unchecked, negatives included, and changes no other field.
     */
    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public void setArg2(int arg2) {
        this.arg2 = arg2;
    }

    public void setChannelChange(int channelChange) {
        this.channelChange = channelChange;
    }

    public void setEASType(int easType) {
        this.easType = easType;
    }

}
