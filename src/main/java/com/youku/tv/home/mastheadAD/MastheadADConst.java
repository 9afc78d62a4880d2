/*
 * Shared constants for the masthead ad: trigger kinds with bit-flag codes and report strings, plus
 * integer values for video style and video control that the handler compares against
 * configuration.
 */
package com.youku.tv.home.mastheadAD;

import android.text.TextUtils;

public class MastheadADConst {

    /**
     * Codes after NONE are distinct powers of two (APP_START 1, WEAK_UP 2, up to NEW_INTENT 4096),
     * so several triggers can be OR-ed into one mask; e.g. TAB_CHANGE|BACK_TOP = 8|16 = 24.
     */
    public enum TRIGGER_TYPE {

        NONE(0, ""),
        APP_START(1, "app_start"),
        WEAK_UP(1 << 1, "weak_up"),
        PAGE_RESUME(1 << 2, "page_resume"),
        TAB_CHANGE(1 << 3, "tab_change"),
        BACK_TOP(1 << 4, "back_to_top"),
        PASSIVE(1 << 5, "passive"),

        ON_IDLE(1 << 6, "page_idle"),
        NETWORK_CHANGE(1 << 7, "network_change"),
        TIME_VALID(1 << 8, "time_valid"),

        WINDOW_FOCUS(1 << 9, "window_focus"),
        DREAMING(1 << 10, "dreaming"),

        APP_RESUME(1 << 11, "app_resume"),
        NEW_INTENT(1 << 12, "new_intent"),
        ;

        public int triggerCode;
        public String triggerDesc;

        TRIGGER_TYPE(int code, String desc) {
            this.triggerCode = code;
            this.triggerDesc = desc;
        }

        /**
         * Uses the description when it is non-empty; NONE has an empty one, so it prints as 0.
         */
        @Override
        public String toString() {
            if (!TextUtils.isEmpty(triggerDesc)) {
                return triggerDesc;
            }
            return String.valueOf(triggerCode);
        }
    }

    /**
     * 视频样式：覆盖
     */
    public static int STYLE_SCALED = 1;

    /**
     * 视频样式：背板
     */
    public static int STYLE_BACKGROUND = 2;

    public static int AD_TYPE = 207;

    /**
     * 视频控制：允许播放
     */
    public static int VIDEO_ENABLED;

    /**
     * 视频控制：屏蔽视频
     */
    public static int VIDEO_DISABLED = 1;

    public static int VIDEO_LIMITED = 2;
}
