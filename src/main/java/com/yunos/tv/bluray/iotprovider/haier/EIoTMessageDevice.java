/*
 * Extends the base device type with a list of message entries, each a flat bean of strings plus a
 * read flag. The list and every field are public and start unset. A new device therefore has a
 * null list, and each new entry has null strings and hasRead false until they are filled through
 * setters or direct assignment.
 */
package com.yunos.tv.bluray.iotprovider.haier;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @includeDoc false
 * 消息设备
 */
@Keep
public class EIoTMessageDevice extends EIoTBaseDevice implements Serializable {

    /**
     * Not created by the class, so it stays null until setMessages is called or the field is
     * assigned, and callers must handle null before iterating.
     */
    public ArrayList<MessageInfo> messages;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this device's messages.
     */
    public ArrayList<MessageInfo> getMessages() {
        return messages;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setMessages(ArrayList<MessageInfo> messages) {
        this.messages = messages;
    }

    /**
     * @includeDoc false
     * 消息对象
     */
    @Keep
    public static class MessageInfo {

        public String action;                  // 动作
        public String date;                    // 日期
        public String extend;                  // 扩展字段
        /**
         * As a primitive this defaults to false, so an entry reads as unread until
         * setHasRead(true) is called.
         */
        public boolean hasRead;                // 是否已读
        public String messageContent;          // 消息内容
        public String messageDesc;             // 消息描述
        public String messageFrom;             // 消息来源
        public String messageTipInfo1;         // 消息提示1
        public String messageTipInfo2;         // 消息提示2
        public String messageTipInfo3;         // 消息提示3
        public String messageType;             // 消息类型
        public String messageTypeTitle;        // 消息类型标题
        public String messageUrl;              // 消息图片
        public String messageUrl_horizontal;   // 消息横图
        /**
         * Both date and time are free strings with no format enforced here, so any split between
         * them is up to whoever fills the entry.
         */
        public String time;                    // 时间

        public String getAction() {
            return action;
        }

        public String getDate() {
            return date;
        }

        public String getExtend() {
            return extend;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageDesc() {
            return messageDesc;
        }

        public String getMessageFrom() {
            return messageFrom;
        }

        public String getMessageTipInfo1() {
            return messageTipInfo1;
        }

        public String getMessageTipInfo2() {
            return messageTipInfo2;
        }

        public String getMessageTipInfo3() {
            return messageTipInfo3;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getMessageTypeTitle() {
            return messageTypeTitle;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        /**
         * The horizontal image URL is independent of messageUrl, and setting one never fills the
         * other.
         */
        public String getMessageUrl_horizontal() {
            return messageUrl_horizontal;
        }

        public String getTime() {
            return time;
        }

        /**
         * Named with the is prefix, so JavaBeans-style tools pair this getter with setHasRead as a
         * boolean property called hasRead.
         */
        public boolean isHasRead() {
            return hasRead;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setHasRead(boolean hasRead) {
            this.hasRead = hasRead;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public void setMessageDesc(String messageDesc) {
            this.messageDesc = messageDesc;
        }

        public void setMessageFrom(String messageFrom) {
            this.messageFrom = messageFrom;
        }

        public void setMessageTipInfo1(String messageTipInfo1) {
            this.messageTipInfo1 = messageTipInfo1;
        }

        public void setMessageTipInfo2(String messageTipInfo2) {
            this.messageTipInfo2 = messageTipInfo2;
        }

        public void setMessageTipInfo3(String messageTipInfo3) {
            this.messageTipInfo3 = messageTipInfo3;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setMessageTypeTitle(String messageTypeTitle) {
            this.messageTypeTitle = messageTypeTitle;
        }

        public void setMessageUrl(String messageUrl) {
            this.messageUrl = messageUrl;
        }

        public void setMessageUrl_horizontal(String messageUrl_horizontal) {
            this.messageUrl_horizontal = messageUrl_horizontal;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
