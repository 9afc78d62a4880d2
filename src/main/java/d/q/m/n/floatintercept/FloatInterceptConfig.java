/*
 * Holds the two config items for the float intercept, each with a default supplier that depends on
 * the app environment mode.
 */
package d.q.m.n.floatintercept;

import app.base.framework.config.ConfigItem;

public class FloatInterceptConfig {
    public static ConfigItem<Boolean> enableFloatInterceptAnim = new ConfigItem<>("enable_float_intercept_anim", new InterceptAnimEnabledDefault());
    public static ConfigItem<String> interceptBgColor = new ConfigItem<>("intercept_bg_color", new InterceptBgColorDefault());
}
