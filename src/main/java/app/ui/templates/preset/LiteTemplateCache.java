/*
 * Memoises lite template JSON per name in a shared static HashMap. Each entry is loaded through
 * PresetTemplateLite after normalizeTemplateName, which returns the name unchanged.
 */
package app.ui.templates.preset;

import android.text.TextUtils;

import com.youku.uikit.item.template.preset.PresetTemplateLite;

import java.util.HashMap;
import java.util.Map;

public class LiteTemplateCache {

    public static final Map<String, String> liteTemplateCache = new HashMap<>();

    public static String getLiteTemplate(String templateName) {
        if (TextUtils.isEmpty(templateName)) {
            return null;
        }
        // Because containsKey is used, a null result is also stored, so later calls for that name
        // skip the load.
        if (!liteTemplateCache.containsKey(templateName)) {
            liteTemplateCache.put(templateName, PresetTemplateLite.getAssetTemplate(normalizeTemplateName(templateName)));
        }
        return liteTemplateCache.get(templateName);
    }

    /**
     * Identity mapping, so cache key and load name are always the same here.
     */
    public static String normalizeTemplateName(String templateName) {
        return templateName;
    }

}
