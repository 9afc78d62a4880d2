/*
 * HDMI-audio state listener that holds a settings data provider; its change callback has an empty
 * body, so HDMI audio changes cause no work here.
 */
package app.setting.ability;

import com.youku.bluray.selfcheck.LabAbilityUtils;

public class LabAbilityCallback implements LabAbilityUtils.HdmiStateListener {

    public final SetDataProvider callback;

    public LabAbilityCallback(SetDataProvider setDataProvider) {
        this.callback = setDataProvider;
    }

    @Override
    public void onHdmiAudioChanged() {
    }
}
