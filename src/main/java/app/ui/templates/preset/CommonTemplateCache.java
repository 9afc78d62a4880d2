/*
 * Memoises common template JSON per requested name in a shared static HashMap. Each entry is
 * loaded through PresetTemplateCommon after remapTemplateName maps the name.
 */
package app.ui.templates.preset;

import android.text.TextUtils;

import com.youku.uikit.item.template.preset.PresetTemplateCommon;

import java.util.HashMap;
import java.util.Map;

public class CommonTemplateCache {

    public static final Map<String, String> templateCache = new HashMap<>();

    public static String getCommonTemplate(String templateName) {
        if (TextUtils.isEmpty(templateName)) {
            return null;
        }
        // containsKey, not a null check, so a null load result is cached too and that name is not
        // loaded again.
        if (!templateCache.containsKey(templateName)) {
            // The key is the requested name but the load uses the remapped one, so "scg" is stored
            // under "scg" with the JSON loaded for "classic_title_outside".
            templateCache.put(templateName, PresetTemplateCommon.getAssetTemplate(remapTemplateName(templateName)));
        }
        return templateCache.get(templateName);
    }

    public static String remapTemplateName(String templateName) {
        if ("scg".equals(templateName)) {
            return "classic_title_outside";
        } else {
            return templateName;
        }
    }

}
