/*
 * Holds one appliance-control record as four plain string fields, reachable directly and through
 * getters and setters, plus string constants naming device categories. Nothing here validates or
 * parses the values. @Keep stops the Android build from stripping the class, and Serializable lets
 * it go through Java serialization.
 */
package com.yunos.tv.bluray.iotprovider.haier;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * @includeDoc false
 * 控制家电 bean
 */
@Keep
public class AppSmartData implements Serializable {

    public String createDate;
    /**
     * Carried as an opaque string that this class never parses, so its format is set by whoever
     * fills it.
     */
    public String deviceDataJson;
    public String deviceSubType;
    public String deviceType;

    /**
     * These category strings are meant for comparison against deviceType, but setDeviceType
     * accepts any value, including null or one not listed here.
     */
    public static final String DEVICE_TYPE_AIR_PURIFIER = "airPurifier";   // 空气净化器
    public static final String DEVICE_TYPE_ROBOTIC_VACUUM = "roboticVacuum";   // 机器人
    public static final String DEVICE_TYPE_HUMIDIFIER = "humidifier";       // 加湿器
    public static final String DEVICE_TYPE_FAN = "fan";                   // 风扇
    public static final String DEVICE_TYPE_WASH_MACHINE = "washMachine";       // 洗衣机
    public static final String DEVICE_TYPE_AIR_CONDITION = "airCondition";     // 空调
    public static final String DEVICE_TYPE_LIGHT = "light";         // 灯

    // 相册
    public static final String DEVICE_TYPE_PHOTO_ALBUM = "photoAlbum";
    // 视频通话
    public static final String DEVICE_TYPE_VIDEO_CALL = "videoCall";
    // 消息板
    public static final String DEVICE_TYPE_MESSAGE_BOARD = "messageBoard";

    // 消息中心
    public static final String DEVICE_TYPE_MESSAGE_CENTER = "messageCenter";

    // 智能家居工具
    public static final String DEVICE_TYPE_SMARTHOMRE_TOOLS = "smarthome_all";

    public String getCreateDate() {
        return createDate;
    }

    public String getDeviceDataJson() {
        return deviceDataJson;
    }

    public String getDeviceSubType() {
        return deviceSubType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeviceDataJson(String deviceDataJson) {
        this.deviceDataJson = deviceDataJson;
    }

    public void setDeviceSubType(String deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


}
