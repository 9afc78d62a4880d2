/*
 * Plain data holder for an error: a numeric code and a message, optionally tied to a program id
 * and an episode index. The two-argument constructor leaves programId null and index 0, and
 * toString prints them as they are.
 */
package com.youku.bluray.downloadui.service.model;

public class BulrayError {
    public String programId;
    public int code;
    public String msg;
    public int index;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BulrayError{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", programId='" + programId + '\'' +
                ", index=" + index +
                '}';
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BulrayError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BulrayError(int code, String msg, String programId, int index) {
        this.code = code;
        this.msg = msg;
        this.programId = programId;
        this.index = index;
    }

    public BulrayError() {
    }
}
