package com.mediatek.twoworlds.tv.model;

public class MtkTvAudioInfoBase {
    public static final String TAG = "MtkTvAudioInfoBase";

    /**
     * Both flags start true, so an instance reports support until a field is set to false
     * directly; no setters exist.
     */
    public boolean bAdSupport = true; //audio descript support flag
    public boolean bAiaqSupport = true; //AiAQ support flag

    /**
     * @brief Get Audio Ad Support Status
     *
     * @return TRUE / FALSE
     */
    public boolean getAdSupport() {
        return bAdSupport;
    }

    /**
     * @brief Get Audio AiAQ Support Status
     *
     * @return TRUE / FALSE
     */
    public boolean getAiaqSupport() {
        return bAiaqSupport;
    }

}
