package demo.support.config.defaults;

import android.content.Context;

/**
 * The template demo page's defaults: the template and the mock data it names when its link gives
 * none. They are built in, so there is nothing to load.
 */
public class UikitDefaults {
    public static String defaultTemplateUrl = "assets://jstest/template.json";
    public static String defaultMockUrl = "assets://jstest/mock.json";

    public static void init(Context context) {
    }
}
