package com.yunos.tv.entity;

/**
 * One purchase option of a video's charge info: its buy type (2 and 3 are charged), price and
 * texts.
 */
public class ChargeButton {
    public int buyType;
    public int payPrice;
    public String style4Subtitle;
    public String rightBtnTips;
}
