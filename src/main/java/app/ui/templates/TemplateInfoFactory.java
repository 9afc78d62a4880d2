/*
 * Builds an ETemplateInfo at version 1 for a template name. Its JSON is taken from
 * LiteTemplateCache when lite downgrade applies, otherwise or on a null result from
 * CommonTemplateCache.
 */
package app.ui.templates;

import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.cloudview.model.ETemplateInfo;
import com.youku.uikit.item.template.CloudViewConfig;

import app.ui.templates.preset.CommonTemplateCache;
import app.ui.templates.preset.LiteTemplateCache;

public class TemplateInfoFactory {

    public static ETemplateInfo createTemplateInfo(String templateName) {
        ETemplateInfo templateInfo = new ETemplateInfo();
        templateInfo.templateName = templateName;
        templateInfo.templateVersion = 1;

        // 精简模式降级开启时使用精简模板
        boolean enableLite = AppEnvProxy.getProxy().getMode() <= 0 && CloudViewConfig.ENABLE_LITE_MODE_DOWNGRADE.getValue();
        if (enableLite) {
            templateInfo.templateJson = LiteTemplateCache.getLiteTemplate(templateName);
        }
        // Also catches a null from the lite path, so enableLite true with no lite JSON still falls
        // back. An empty or null name yields null from both caches, leaving templateJson null.
        if (templateInfo.templateJson == null) {
            // 默认使用普通模板
            templateInfo.templateJson = CommonTemplateCache.getCommonTemplate(templateName);
        }
        return templateInfo;
    }

}
