package com.youku.bluray.downloadui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.arch.beast.R;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadViewTest;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import app.bluray.dialog.DialogHelper;
import app.bluray.dialog.EpisodeSelectDialog;
import app.bluray.download.local.DownloadingPanel;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BlurayDownloadingActivityTest {
    /** Serves a one-segment stream on loopback; "/slow" segments wait for the gate, "/missing" paths are not found,
     * "/full" segments announce more bytes than the disk has room for. */
    final CountDownLatch gate = new CountDownLatch(1);
    HttpServer server;
    CacheManager manager;

    @After
    public void tearDown() {
        gate.countDown();
        server.stop(0);
        AccountProxy.signIn(null);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Adds a task of its own show, with the play-info answer naming the given stream, and waits for the state. */
    void addTask(ProgramRBO program, int episode, String stream, int state) throws Exception {
        TestUpsApi.streamUrl = url(stream);
        CacheTaskItem item = manager.createTask(program, episode, DiskManager.blueRayDir);
        manager.pauseTaskItem(item);
        String showId = program.show.showId;
        CacheManagerTest.await(() -> manager.getTasksByPath(showId).stream().anyMatch(t -> t.vid.equals(item.vid) && t.state == state));
    }

    static View row(BlurayDownloadingActivity_ activity, String showId) {
        return activity.recyclerView.getChildAt(activity.downloadData.first.indexOf(showId));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEngineTasksPausesResumesAndDeletesThem() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith(".m3u8") ? "#EXTM3U\n#EXTINF:1,\na.ts\n#EXT-X-ENDLIST\n".getBytes() : "AAAA".getBytes();
            try {
                if (path.startsWith("/slow/") && path.endsWith(".ts")) gate.await();
            } catch (InterruptedException ignored) {
            }
            boolean found = !path.startsWith("/missing/");
            boolean huge = path.startsWith("/full/") && path.endsWith(".ts");
            exchange.sendResponseHeaders(found ? 200 : 404, huge ? 2000000000L : found ? body.length : -1);
            if (found && !huge) try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        UpsApiLoader.registerImpl(TestUpsApi.class);
        // the play-info server answers the download quality, and the local disk has room
        PlayInfoServer.start();
        ShadowStatFs.registerStats(new File(DiskManager.blueRayDir).getParent(), 1_000_000, 1_000_000, 1_000_000);
        manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);
        addTask(CacheManagerTest.program("done", "vidDone"), 0, "/ok/index.m3u8", 1);
        addTask(CacheManagerTest.program("failed", "vidFailed"), 0, "/missing/index.m3u8", 2);
        ProgramRBO series = CacheManagerTest.program("s1002", "v1002a");
        series.videoSequenceRBO_GENERAL.add(new SequenceRBO());
        series.videoSequenceRBO_GENERAL.get(1).extVideoStrId = "v1002b";
        addTask(series, 1, "/missing/index.m3u8", 2);
        addTask(series, 2, "/missing/index.m3u8", 2);
        addTask(CacheManagerTest.program("running", "vidRunning"), 0, "/slow/index.m3u8", 0);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_downloading"));
        assertEquals(BlurayDownloadingActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        BlurayDownloadingActivity_ activity = Robolectric.buildActivity(BlurayDownloadingActivity_.class, link).setup().get();
        CacheManagerTest.await(() -> activity.recyclerView.getChildCount() == 3);
        assertEquals("Show done 下载完成", activity.downloadFinishedTips.getText().toString());
        assertEquals("Show failed", text(row(activity, "failed"), R.id.title));
        assertTrue(text(row(activity, "failed"), R.id.download_status).startsWith("下载失败"));
        assertEquals("继续下载", text(row(activity, "failed"), R.id.play_text));
        assertEquals("暂停", text(row(activity, "running"), R.id.play_text));
        assertEquals("（共2个任务）", text(row(activity, "s1002"), R.id.task_count));

        // a series (of the gateway's catalogue) opens the list of its episodes (a signed-in user's action)
        AccountProxy.signIn(new Account.AccountInfo());
        row(activity, "s1002").findViewById(R.id.first_button).performClick();
        CacheManagerTest.await(() -> activity.multiDialog.isShowing() && activity.multiDialog.recyclerView.getChildCount() == 2);
        // the panel is wide enough for an episode's buttons, and its "download more" reads focused or not
        View episodeDelete = activity.multiDialog.recyclerView.getChildAt(0).findViewById(R.string.error_server_youku_net_exception);
        Rect shown = new Rect();
        assertTrue(episodeDelete.getGlobalVisibleRect(shown) && shown.width() == episodeDelete.getWidth());
        assertTrue(BlurayDownloadViewTest.readable(activity.multiDialog.moreButton));
        activity.multiDialog.moreButton.requestFocus();
        assertTrue(BlurayDownloadViewTest.readable(activity.multiDialog.moreButton));
        // its "download more" panel shows every episode of the show from the gateway
        activity.multiDialog.moreButton.performClick();
        DownloadingPanel more = activity.multiDialog.popup;
        CacheManagerTest.await(() -> more.isShowing() && more.gridView.getChildCount() == 3);
        // an episode with no video id yet (not out) is passed over by the download's updates
        more.downloadItems.get(0).extVideoStrId = null;
        // an episode not downloaded yet asks the quality, then the engine downloads it
        more.gridView.getChildAt(2).performClick();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof EpisodeSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(com.youku.arch.beast.R.string.error_server_youku_url_invalid).performClick();
        CacheManagerTest.await(() -> manager.getTaskByVid("v1002c") != null && more.downloadItems.get(2).status == 0);
        more.dismiss();
        // an episode's delete in the list removes that task and its row (the list also took in the new download)
        activity.multiDialog.recyclerView.getChildAt(0).findViewById(R.string.error_server_youku_net_exception).performClick();
        CacheManagerTest.await(() -> manager.getTaskByVid("v1002a") == null && activity.multiDialog.records.stream().noneMatch(r -> r.getVideoId().equals("v1002a")));
        activity.multiDialog.dismiss();

        // pause the running task; resuming asks for a signed-in user, and the resumed task ends and leaves the list
        AccountProxy.signIn(null);
        row(activity, "running").findViewById(R.id.second_button).performClick();
        CacheManagerTest.await(() -> "下载已暂停".equals(text(row(activity, "running"), R.id.download_status)));
        TestUpsApi.streamUrl = url("/ok/index.m3u8");
        row(activity, "running").findViewById(R.id.second_button).performClick();
        assertEquals(3, manager.getTasksByPath("running").get(0).state);
        AccountProxy.signIn(new Account.AccountInfo());
        row(activity, "running").findViewById(R.id.second_button).performClick();
        CacheManagerTest.await(() -> activity.downloadData.first.size() == 2);
        assertEquals(1, manager.getTasksByPath("running").get(0).state);

        // a task that finds no room for its stream fails with 340001, and the page offers to clean up
        TestUpsApi.streamUrl = url("/full/index.m3u8");
        row(activity, "failed").findViewById(R.id.second_button).performClick();
        CacheManagerTest.await(() -> DialogHelper.cleanDialogShowing);
        assertEquals(340001, manager.getTasksByPath("failed").get(0).errorCode);
        ShadowDialog.getLatestDialog().dismiss();

        // delete asks first; the confirmed delete removes the task from the engine and the list; then delete all
        row(activity, "failed").findViewById(R.id.third_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296922).performClick();
        CacheManagerTest.await(() -> manager.getTasksByPath("failed").isEmpty() && activity.downloadData.first.size() == 1);
        activity.deleteAllButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296922).performClick();
        CacheManagerTest.await(() -> manager.getTasksByPath("s1002").isEmpty() && activity.downloadData.first.isEmpty());
        assertEquals(View.VISIBLE, activity.emptyTips.getVisibility());

        // the VIP speed-up button goes to the cashier, the local button to the local manager
        shadowOf(activity).clearNextStartedActivities();
        activity.vipButton.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("bluraytv_yingshi://vip_cashier_desk_vip_buy"));
        activity.localButton.performClick();
        assertEquals("bluraytv_yingshi://bluray_local_manager", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
