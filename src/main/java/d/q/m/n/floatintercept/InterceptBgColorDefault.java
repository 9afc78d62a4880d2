/*
 * Supplies the default intercept background color: the fixed color string when the environment
 * mode is 2 or higher, otherwise null.
 */
package d.q.m.n.floatintercept;

import com.youku.android.mws.provider.env.AppEnvProxy;

import app.base.framework.config.ConfigItem;

public final class InterceptBgColorDefault implements ConfigItem.DefaultValueProvider<String> {
    public InterceptBgColorDefault() {
    }

    @Override // app.base.framework.config.ConfigItem.DefaultValueProvider
    public String getDefaultValue() {
        return AppEnvProxy.getProxy().getMode() >= 2 ? "#FF236C9E" : null;
    }
}
