package com.youku.tv.playfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.tv.business.bluray.aidl.IBlurayCallback;
import com.youku.tv.business.bluray.aidl.IBlurayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlurayControlServiceTest {
    private static final String LOCAL_BIND = "com.youku.tv.business.bluray.aidl.LOCAL_BIND";

    @After
    public void signOut() {
        AccountProxy.signIn(null);
    }

    @Test
    public void clientRegistersReadsSendsAndLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent local = new Intent(LOCAL_BIND).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(local, 0);
        assertEquals(BlurayControlService_.class.getName(), info.serviceInfo.name);

        ServiceController<BlurayControlService_> controller = Robolectric.buildService(BlurayControlService_.class, local).create();
        BlurayControlService_ service = controller.get();
        BlurayControlService_.LocalBinder binder = (BlurayControlService_.LocalBinder) service.onBind(local);
        assertSame(service, binder.getService());

        IBlurayService remote = (IBlurayService) service.onBind(new Intent());
        assertEquals("", remote.getCurrentPlayerInfo());
        assertFalse(remote.sendMsg("pause", "{}"));

        final List<String> states = new ArrayList<>();
        IBlurayCallback callback = new IBlurayCallback.Stub() {
            @Override
            public void onStateChanged(String playerInfo) {
                states.add(playerInfo);
            }
        };
        remote.registerCallback(callback);
        service.setPlayerProvider(new BlurayControlService_.BlurayPlayerProvider() {
            @Override
            public String getPlayerInfo() {
                return "{\"state\":\"playing\"}";
            }

            @Override
            public boolean sendMessage(String action, String json) {
                return "pause".equals(action);
            }
        });
        assertEquals("{\"state\":\"playing\"}", remote.getCurrentPlayerInfo());
        assertTrue(remote.sendMsg("pause", "{}"));
        service.notifyPlayerStateChanged("paused");
        remote.unregisterCallback(callback);
        service.notifyPlayerStateChanged("stopped");
        assertEquals(1, states.size());
        assertEquals("paused", states.get(0));

        assertEquals("", remote.login());
        AccountProxy.signIn(new Account.AccountInfo("u42", "user"));
        assertEquals("u42", remote.login());
        controller.destroy();
    }
}
