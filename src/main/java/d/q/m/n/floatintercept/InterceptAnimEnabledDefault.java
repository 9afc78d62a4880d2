/*
 * Supplies the default for the show-animation flag: enabled when the app environment mode is 1 or
 * higher, otherwise disabled.
 */
package d.q.m.n.floatintercept;

import com.youku.android.mws.provider.env.AppEnvProxy;

import app.base.framework.config.ConfigItem;

public final class InterceptAnimEnabledDefault implements ConfigItem.DefaultValueProvider<Boolean> {
    public InterceptAnimEnabledDefault() {
    }

    @Override // app.base.framework.config.ConfigItem.DefaultValueProvider
    public Boolean getDefaultValue() {
        return AppEnvProxy.getProxy().getMode() >= 1;
    }
}
