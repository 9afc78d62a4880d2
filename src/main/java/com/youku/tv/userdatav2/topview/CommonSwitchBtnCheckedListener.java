/*
 * Forwards each checked-state change of a compound button to the static a_2.a call, passing the
 * a_2 instance given at construction and the new state, and logs that state first when debug is
 * on.
 */
package com.youku.tv.userdatav2.topview;

import android.widget.CompoundButton;

import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import d.p.p.P.d.a_2;

public class CommonSwitchBtnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final a_2 switchBtn;

    public CommonSwitchBtnCheckedListener(a_2 switchBtn) {
        this.switchBtn = switchBtn;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("SwitchBtn", "isChecked=" + isChecked);
        }
        a_2.a(this.switchBtn, isChecked);
    }
}
