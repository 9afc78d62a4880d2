/*
 * Checks the bound service through which clients watch and drive playback on the full-screen page.
 * The service is found by its local bind action, and its binder is registered with the shadow
 * application so that the play page's bindService reaches this same instance. With no page
 * playing, the info is empty and commands fail. Once a downloaded film plays, reads, callbacks and
 * pause, play and seek commands share one state, which clears when the page is destroyed.
 */
package com.youku.tv.playfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.tv.business.bluray.aidl.IBlurayCallback;
import com.youku.tv.business.bluray.aidl.IBlurayService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlurayControlServiceTest {
    private static final String LOCAL_BIND = "com.youku.tv.business.bluray.aidl.LOCAL_BIND";

    /**
     * Signs out after each test so an account signed in below does not carry into later tests.
     */
    @After
    public void signOut() {
        AccountProxy.signIn(null);
    }

    @Test
    public void whileAFilmPlaysClientsReadItsStateControlItAndHearItsChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent local = new Intent(LOCAL_BIND).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(local, 0);
        assertEquals(BlurayControlService_.class.getName(), info.serviceInfo.name);
        ServiceController<BlurayControlService_> controller = Robolectric.buildService(BlurayControlService_.class, local).create();
        BlurayControlService_ service = controller.get();
        // Without this mapping Robolectric has no service to hand to a bindService call for the
        // local intent; with it, the binder comes from the instance the test talks to.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(local,
                new ComponentName(app, BlurayControlService_.class), service.onBind(local));
        // A plain intent yields the interface the test drives as a remote client, cast to
        // IBlurayService.
        IBlurayService remote = (IBlurayService) service.onBind(new Intent());
        assertEquals("", remote.getCurrentPlayerInfo());
        assertFalse(remote.sendMsg("pause", "{}"));
        final List<JSONObject> states = new ArrayList<>();
        remote.registerCallback(new IBlurayCallback.Stub() {
            @Override
            public void onStateChanged(String playerInfo) {
                try {
                    states.add(new JSONObject(playerInfo));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });

        // the full-screen page binds the service and plays a downloaded film
        JSONObject film = new JSONObject().put("videoId", "v1001").put("showId", "s1001").put("name", "Film")
                .put("localPlayUrl", "/mnt/usb0/film.m3u8").put("status", 1).put("progress", "100")
                .put("lastplayPosition", "0").put("duration", 600000);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=Film"))
                .putExtra("playJson", new JSONArray().put(film).toString());
        ActivityController<PlayFullActivity_> page = Robolectric.buildActivity(PlayFullActivity_.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        VideoView player = (VideoView) page.get().videoHolder.getVideoView().getSurfaceView();
        // The shadow video view does not prepare on its own, so the test sets a duration and fires
        // onPrepared by hand.
        shadowOf(player).setDuration(600000);
        shadowOf(player).getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject playing = new JSONObject(remote.getCurrentPlayerInfo());
        // States are compared as raw numbers: 3 after prepare, 4 after pause and 3 again after
        // play, both in the pulled info and in the last callback.
        assertEquals(3, playing.getInt("state"));
        assertEquals("v1001", playing.getString("videoId"));
        assertEquals(3, states.get(states.size() - 1).getInt("state"));

        assertTrue(remote.sendMsg("pause", "{}"));
        assertEquals(4, page.get().videoHolder.getVideoView().getCurrentState());
        assertEquals(4, states.get(states.size() - 1).getInt("state"));
        assertTrue(remote.sendMsg("play", null));
        assertEquals(3, states.get(states.size() - 1).getInt("state"));
        // Seek takes a percentage of the duration: 50 of 600000 ms lands at 300000.
        assertTrue(remote.sendMsg("seek", "{\"percent\":50}"));
        assertEquals(300000, player.getCurrentPosition());
        // A command name the service does not handle returns false.
        assertFalse(remote.sendMsg("eject", "{}"));

        page.pause().stop().destroy();
        assertEquals("", remote.getCurrentPlayerInfo());

        // login returns an empty string while signed out and the user id, u42, once an account is
        // signed in.
        assertEquals("", remote.login());
        AccountProxy.signIn(new Account.AccountInfo("u42", "user"));
        assertEquals("u42", remote.login());
        controller.destroy();
    }
}
