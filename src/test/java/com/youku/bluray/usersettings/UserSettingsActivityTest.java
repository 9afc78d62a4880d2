/*
 * Opens the built-in settings through the audio deep link and checks the audio tab. Its rows must
 * fit the screen, and a checkbox row must save its output mode and pass it to the player proxy. A
 * switch for an ability still to check must run the checker and take back the result. Repeated
 * MENU presses must open an alert dialog. The test reuses the audio lab test's helpers for adding
 * a decoder and answering the checker. Last, a client ability string is fed in through global
 * preferences, and the switch status derived from it is read back.
 */
package com.youku.bluray.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen is 960 by 540 dp at mdpi, so the decor view is 960 pixels wide for the width check
 * below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class UserSettingsActivityTest {
    /**
     * Walks the view tree depth first and adds every SetBaseItem in tree order. A SetBaseItem that
     * is also a ViewGroup is added, and then its children are searched too.
     */
    static void collect(View view, List<SetBaseItem> out) {
        if (view instanceof SetBaseItem) {
            out.add((SetBaseItem) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void audioLinkOpensTheAudioTabOfTheBuiltInSettings() {
        // the device decodes Dolby Atmos, which is still to check
        com.youku.bluray.selfcheck.AudioLabActivityTest.decoder("dolby.eac3.joc", "audio/eac3-joc");
        // The only decoder registered is the one above, so the matching ability starts out still
        // to check.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_audio_settings"));
        assertEquals(UserSettingsActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        UserSettingsActivity_ activity = Robolectric.buildActivity(UserSettingsActivity_.class, intent).setup().get();
        // Runs the work posted during setup, such as building the tabs, before the tab state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // There are two tabs, and index 1 selects the second one, which the audio link names.
        assertEquals(2, activity.mainForm.tabNodes.size());
        assertEquals("音效", activity.mainForm.tabNodes.get(1).title);
        assertEquals(1, activity.selectedTabIndex);
        List<SetBaseItem> items = new ArrayList<>();
        // Starting from the decor view collects the rows of the whole window, not only the
        // selected tab's.
        collect(activity.getWindow().getDecorView(), items);
        SetBaseItem pcm = null;
        // If several rows match, the last one in tree order is kept.
        for (SetBaseItem item : items) {
            if ("SET_A_PREF_MODE".equals(item.getSettingItem().setType) && "PCM".equals(item.getSettingItem().name)) {
                pcm = item;
            }
        }
        // the row's third box shows whole: the page's sizes are the container's 1280-wide design, scaled to the screen
        int[] at = new int[2];
        pcm.getLocationInWindow(at);
        // The row's right edge in window coordinates must not pass the window's width. For
        // example, a row at x=600 that is 300 wide ends at 900, which fits within 960.
        assertTrue(at[0] + pcm.getWidth() <= activity.getWindow().getDecorView().getWidth());
        // focus leaving the tab for its page stays on the page
        assertTrue(((SetCheckBoxItem) pcm).frameLayout.requestFocus());
        // Lets any focus moves posted by the request run before the focus is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SetCheckBoxItem) pcm).frameLayout.isFocused());
        ((SetCheckBoxItem) pcm).frameLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must store mode 2; -1 would mean the key is missing.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("play_lab_config", 0).getInt("zReal51ChOutputMode", -1));
        // The player proxy must report the same value 2 through commonApi.
        assertEquals(2, com.yunos.tv.player.proxy.OTTPlayerProxy.getInstance().commonApi(125, null));

        // an ability still to check hands its check to the checker that takes bluray_labchecker; the result comes back here
        SetBaseItem atmos = null;
        // The last row whose setType matches becomes the switch under test.
        for (SetBaseItem item : items) {
            if ("SET_AA_DOLBYATMOS".equals(item.getSettingItem().setType)) {
                atmos = item;
            }
        }
        ((SetSwitchItem) atmos).frameLayout.performClick();
        // The switch asks for a result, so the checker's intent is taken from the recorded
        // request.
        org.robolectric.shadows.ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.youku.bluray.selfcheck.FentaTixCheckerActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(check.intent, 0).activityInfo.name);
        com.youku.bluray.selfcheck.FentaTixCheckerActivity_ checker = Robolectric.buildActivity(
                com.youku.bluray.selfcheck.FentaTixCheckerActivity_.class, new Intent(check.intent)).setup().get();
        // Answers every stream the checker plays until it finishes, as in the audio lab test.
        while (!checker.isFinishing()) {
            com.youku.bluray.selfcheck.AudioLabActivityTest.answerPass(checker);
        }
        // Delivers the checker's answer to the settings activity for the recorded request.
        shadowOf(activity).receiveResult(check.intent, shadowOf(checker).getResultCode(), shadowOf(checker).getResultIntent());
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("play_lab_config", 0).getInt("zRealAtmosCheckState", -1));
        // The row's own statusValue must hold the ordinal of CHECK_PASS once the result is
        // handled.
        assertEquals(SetItemInfo.SwitchStatus.CHECK_PASS.ordinal(), atmos.getSettingItem().statusValue);

        // Sends five MENU key-down events; no key-up events are sent.
        for (int i = 0; i < 5; i++) {
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MENU));
        }
        // After the fifth press an alert dialog must be showing.
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // a client ability that allows DTS:X turns its switch on, as "dtsc" does the DTS HD one
        com.youku.android.mws.provider.sp.SPProxy.getProxy().getGlobal().edit().putString("bluray_player_pure_ability", "{\"dtsx\":1}").commit();
        // Recomputes every ability's switch status from the stored string, so the map reflects the
        // new JSON.
        app.setting.ability.SettingAbility.refreshAllAbilities();
        assertEquals(SetItemInfo.SwitchStatus.ABILITY_ENABLE, app.setting.ability.SettingAbility.switchStatusMap.get("SET_AA_DTSX"));
    }
}
