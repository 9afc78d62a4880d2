package com.mediatek.twoworlds.tv.common;

/**
 * Both fields are public and can be changed after construction.
 */
public class MtkTvExceptionBase extends Exception {

    public static final long serialVersionUID = 1L;
    public int errorCode;
    public String errorMessage;

    public MtkTvExceptionBase() {
        super();
    }

    /**
     * @brief get error code
     *
     * @return error code
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * @brief get error message
     *
     * @return error message
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public String toString() {
        // A null message prints as "null". The class name is not included.
        return "Error Code=" + this.errorCode + " \tError Message=" + this.errorMessage;
    }

    /**
     * @brief use error message to construct MtkTvException
     *
     * @param errorMessage : error message
     */
    public MtkTvExceptionBase(String errorMessage) {
        // super() gets no message, so getMessage() returns null; the text is only in errorMessage.
        // errorCode stays 0.
        this.errorMessage = errorMessage;
    }

    /**
     * @brief use error code and error message to construct MtkTvException
     *
     * @param errorCode : error code
     * @param errorMessage : error message
     */
    public MtkTvExceptionBase(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
