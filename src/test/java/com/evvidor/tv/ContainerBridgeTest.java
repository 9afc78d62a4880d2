/*
 * Checks the plugin bridge's message replies: message 104 changes with whether an activity is
 * started, 105 returns a launch-info map, and an unhandled code gives null.
 */
package com.evvidor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.youku.ott.bridge.PluginBridge;
import com.yunos.tv.yingshi.WelcomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContainerBridgeTest {
    @Test
    public void bridgeAnswersForegroundStateAndLaunchInfo() {
        // With no activity started, 104 answers TRUE; it answers FALSE while welcome is started
        // and TRUE again once welcome is stopped.
        assertEquals(Boolean.TRUE, PluginBridge.sendMessage(104, null, null));

        ActivityController<WelcomeActivity_> welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup();
        assertEquals(Boolean.FALSE, PluginBridge.sendMessage(104, null, null));
        welcome.pause().stop();
        assertEquals(Boolean.TRUE, PluginBridge.sendMessage(104, null, null));

        Map<?, ?> info = (Map<?, ?>) PluginBridge.sendMessage(105, null, null);
        assertEquals(Boolean.FALSE, info.get("is_alive_launch"));
        assertNull(PluginBridge.sendMessage(999, null, null));
    }
}
