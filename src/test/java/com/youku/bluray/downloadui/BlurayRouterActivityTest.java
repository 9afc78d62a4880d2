/*
 * Opens router links and checks where they lead. A film with nothing downloaded, or one downloaded
 * while signed out, opens its detail page. A downloaded film with a signed-in account passes the
 * play check and starts the player on the local m3u8. The download comes from a loopback server
 * that serves the film file, a task paused once created, and a database record for the show.
 */
package com.youku.bluray.downloadui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadViewTest;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class BlurayRouterActivityTest {
    @After
    public void signOut() {
        // Signs out after each test so that the sign-in done mid-test does not carry into the
        // next.
        AccountProxy.signIn(null);
    }

    static Intent route(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // The activity is the one the manifest resolves for the link; asSubclass fails the test if
        // that is not a router activity.
        Robolectric.buildActivity(Class.forName(name).asSubclass(BlurayRouterActivity_.class), intent).setup();
        // Returns the intent that BlurayDownloadViewTest.awaitStarted hands back, which the tests
        // read as the page the router opened.
        return BlurayDownloadViewTest.awaitStarted();
    }

    /** Reads the download switch on the main thread, before any scan reads it on a worker. */
    @Before
    public void downloadEnabled() {
        assertTrue(app.cache.activity.DownloadFlags.enableDownload);
    }

    @Test
    public void aDownloadedFilmPlaysAfterThePlayCheckAnyOtherOpensItsDetailPage() throws Exception {
        PlayInfoServer.start();
        LoopbackServer server = new LoopbackServer();
        server.put("/film.mp4", "0123456789");
        // The UPS loader is pointed at TestUpsApi, whose stream url is the loopback file.
        TestUpsApi.streamUrl = server.url("/film.mp4");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        // a film with nothing downloaded opens its detail page, once the engine is ready
        Intent detail = route("yunostv_yingshi://bluray_router?showId=s1001&defTry=9");
        // The router passes defTry through and adds fromApp; when the link has no defTry, the
        // detail link that follows carries defTry=null.
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s1001&defTry=9&fromApp=com.youku.bluray.tv", detail.getDataString());

        CacheManager manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);
        manager.pauseTaskItem(manager.createTask(CacheManagerTest.program("s1001", "v1001"), 0, DiskManager.blueRayDir));
        // The task is paused as soon as it is created; the wait lasts until it reports state 1.
        CacheManagerTest.await(() -> manager.getTaskByVid("v1001") != null && manager.getTaskByVid("v1001").state == 1);
        new File(BlurayDbUtils.DB_DIR).mkdirs();
        MovieRecord record = new MovieRecord();
        record.setShowId("s1001");
        record.setMoveId("s1001");
        record.setVideoId("v1001");
        record.setName("山河远行");
        record.setExtra("{}");
        // The record links show s1001 to video v1001, the vid of the task above.
        assertTrue(BlurayDbUtils.getInstance().insertRecord(record));
        // downloaded, but signed out: the detail page still
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s1001&defTry=null&fromApp=com.youku.bluray.tv",
                route("yunostv_yingshi://bluray_router?showId=s1001").getDataString());

        // downloaded and signed in: the play check passes and the player plays the file (the inner router too)
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        Intent play = route("yunostv_yingshi://bluray_inner_router?showId=s1001&vid=v1001&defTry=9");
        // The actual value is passed as the message so that a failure shows where the link went.
        assertTrue(play.getDataString(), play.getDataString().startsWith("bluraytv_yingshi://play_full"));
        assertTrue(play.getStringExtra("playJson"), play.getStringExtra("playJson").contains("/v1001/youku.m3u8"));
        server.stop();
    }
}
