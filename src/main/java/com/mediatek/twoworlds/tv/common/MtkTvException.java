package com.mediatek.twoworlds.tv.common;

/**
 * This is a checked exception, so callers must catch or declare it.
 */
public class MtkTvException extends MtkTvExceptionBase {

    public static final long serialVersionUID = 1L;

    /**
     * @brief use error code and error message to construct MtkTvException
     *
     * @param errorCode : error code
     * @param errorMessage : error message
     */
    public MtkTvException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    /**
     * @brief use error message to construct MtkTvException
     *
     * @param errorMessage : error message
     */
    public MtkTvException(String errorMessage) {
        // With this constructor the error code stays 0.
        super(errorMessage);
    }
}
