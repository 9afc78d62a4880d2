package com.mediatek.twoworlds.tv.model;

/**
 * This class only holds values. Setters store what they are given without checks.
 */
public class MtkTvAudioApdBase {
    public static final String TAG = "TV_MtkTvAudioApdBase";

    /**
     * A new instance has status 0, which reads as AUDIO_APD_STATUS_READY before any status is set.
     */
    public static final int AUDIO_APD_STATUS_READY = 0;
    public static final int AUDIO_APD_STATUS_TRANSMIT = 1;
    public static final int AUDIO_APD_STATUS_UNKNOWN = 2;

    // Audio APD Found
    public int mAduioApdFound;
    // Audio APD status
    public int mAudioApdStatus;
    // Audio APD Len
    public int mAudioApdTextLen;
    // Audio APD Text
    public String mAudioApdText;
    // Audio APD Lang
    public String mAudioApdLang;

    /**
     * @brief Get Audio APD Lang
     *
     * @return Audio APD Lang
     */
    public String getAudioApdLang() {
        return this.mAudioApdLang;
    }

    /**
     * @brief Get Audio APD status
     *
     * @return AUDIO_APD_STATUS_READY / AUDIO_APD_STATUS_TRANSMIT /
     *         AUDIO_APD_STATUS_UNKNOWN
     */
    public int getAudioApdStatus() {
        return this.mAudioApdStatus;
    }

    /**
     * @brief Get Audio APD Text
     *
     * @return Audio APD Text
     */
    public String getAudioApdText() {
        return this.mAudioApdText;
    }

    /**
     * @brief Get Audio APD Text Len
     *
     * @return Audio APD Text Len
     */
    public int getAudioApdTextLen() {
        // The length is stored on its own and is not taken from mAudioApdText, so it can differ
        // from the text's length.
        return this.mAudioApdTextLen;
    }

    /**
     * @brief Check if Audio APD Found, User still need to call getAudioApdLang /
     *        getAudioApdStatus / getAudioApdText / getAudioApdTextLen .
     *
     * @return Audio APD Found flag
     */
    public int getAudioApdfound() {
        // The flag is an int that starts at 0. The other getters return their last set values, or
        // 0 or null, whatever this flag says.
        return this.mAduioApdFound;
    }

    /**
     * @brief Set Audio APD Lang
     *
     * @param mAudioApdLang : Audio APD Lang
     */
    public void setAudioApdLang(String mAudioApdLang) {
        this.mAudioApdLang = mAudioApdLang;
    }

    /**
     * @brief Set Audio APD status
     *
     * @param mAudioApdStatus : Audio APD status
     */
    public void setAudioApdStatus(int mAudioApdStatus) {
        // Any int is accepted, not only the three status constants.
        this.mAudioApdStatus = mAudioApdStatus;
    }

    /**
     * @brief Set Audio APD Text
     *
     * @param mAudioApdText : Audio APD Text
     */
    public void setAudioApdText(String mAudioApdText) {
        this.mAudioApdText = mAudioApdText;
    }

    /**
     * @brief Set Audio APD Text Len
     *
     * @param mAudioApdTextLen : Audio APD Text Len
     */
    public void setAudioApdTextLen(int mAudioApdTextLen) {
        this.mAudioApdTextLen = mAudioApdTextLen;
    }

    /**
     * @brief Set if Audio APD Found
     *
     * @param mAduioApdFound : Audio APD Found
     */
    public void setAudioApdfound(int mAduioApdFound) {
        this.mAduioApdFound = mAduioApdFound;
    }
}
