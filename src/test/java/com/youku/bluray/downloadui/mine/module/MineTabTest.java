/*
 * Builds the mine tab page the way the app does and checks its account, downloads and history
 * modules against real state. setUp serves a one-segment playlist on a loopback server and routes
 * stream lookups through TestUpsApi. The test fills the engine with one finished and one failing
 * task and stores one history record. It then registers the module parsers and creators on a
 * RaptorContext, binds the asset home page data into a TabPageForm, and finds each module view by
 * class. Clicks are checked through the intents that the activity shadow records. The layout
 * helper must run again whenever a list fills, so that its rows exist as children.
 */
package com.youku.bluray.downloadui.mine.module;

import static app.cache.CacheManagerTest.await;
import static com.youku.uikit.item.impl.head.HomeHeadsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadViewTest;
import com.youku.bluray.downloadui.history.MyHistoryActivity_;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.file.FileUtils;
import com.youku.uikit.form.impl.TabPageForm;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.bluray.cache.BlurayDbUtils;
import app.bluray.mine.MineModuleRegistrar;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MineTabTest {
    /**
     * Created in setUp and stopped in tearDown, once for each test.
     */
    LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        server.put("/s/index.m3u8", "#EXTM3U\n#EXTINF:1,\na.ts\n#EXT-X-ENDLIST\n");
        server.put("/s/a.ts", "AAAA");
        // Makes the engine ask TestUpsApi for play info, so each stream address comes from
        // TestUpsApi.streamUrl.
        UpsApiLoader.registerImpl(TestUpsApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The mine tab page as the registrar's parsers and creators build it: account, downloads, history. */
    @Test
    public void mineTabShowsLoginDownloadsAndHistory() throws Exception {
        CacheManager manager = CacheManager.getInstance();
        await(manager::isReady);
        TestUpsApi.streamUrl = server.url("/s/index.m3u8");
        // Pointed at the complete playlist, this task finishes; the wait below counts it among the
        // finished tasks.
        manager.pauseTaskItem(manager.createTask(CacheManagerTest.program("s1", "v1"), 0, DiskManager.blueRayDir));
        await(() -> manager.getFinishedTasks().size() == 1);
        TestUpsApi.streamUrl = server.url("/missing.m3u8");
        // Pointed at a playlist the server lacks, this task never finishes; getTaskCount then
        // reports 1, and the download module shows it as the running count.
        manager.pauseTaskItem(manager.createTask(CacheManagerTest.program("s2", "v2"), 0, DiskManager.blueRayDir));
        await(() -> manager.getTaskCount() == 1);
        MovieRecord watched = new MovieRecord();
        watched.setShowId("h1");
        watched.setMoveId("mh1");
        watched.setName("Film One");
        watched.setLastplayPosition(50);
        // A record with a last play position, which the history module lists as watched.
        BlurayDbUtils.getInstance().updateRecord(watched);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RaptorContext context = new RaptorContext(activity);
        // The parsers and creators must be registered on the context before the form binds data,
        // or the page has no builder for the mine items.
        MineModuleRegistrar.registerAll(context);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TabPageForm form = new TabPageForm(context, root);
        root.addView(form.getContentView());
        String page = FileUtils.readAssetFileAsString(activity, "data_cache/bluray_home_page_3045");
        // Only the "data" object of the asset page is parsed into the node tree that the form
        // binds.
        form.bindData(ENode.fromJson(new JSONObject(page).getJSONObject("data")));
        // Measures and lays out the tree, so that the module views attach and their fields can be
        // found.
        layout(root);

        // logged out: the login button, whose click asks the sign-in service
        ItemBlurayMineInfo info = find(root, ItemBlurayMineInfo.class);
        assertEquals(View.VISIBLE, info.btnLogin.getVisibility());
        assertEquals(activity.getString(com.youku.bluray.tv.R.string.is_login), info.btnLogin.getText().toString());
        // focused, it reads on its focus background
        info.btnLogin.requestFocus();
        assertTrue(info.btnLogin.isFocused() && BlurayDownloadViewTest.readable(info.btnLogin));
        info.btnLogin.performClick();
        // The account proxy logs each request under its tag; the first entry shows that the click
        // reached the login path.
        assertTrue(ShadowLog.getLogsForTag("AccountProxy").get(0).msg.startsWith("login requested"));
        // signing in shows the account and turns the button into logout
        AccountProxy.signIn(new Account.AccountInfo("u1", "Viewer"));
        assertEquals("Viewer", info.tvName.getText().toString());
        assertEquals(activity.getString(com.youku.bluray.tv.R.string.logout), info.btnLogin.getText().toString());
        // Clears the signed-in account again.
        AccountProxy.signIn(null);

        // downloads: the finished engine task and "all", which opens the local manager; the running count
        ItemBlurayMineDownload download = find(root, ItemBlurayMineDownload.class);
        // Two adapter items: the finished s1 task and the "all" tile. The count text "1" is the
        // one unfinished task.
        await(() -> download.adapter.getItemCount() == 2 && "1".contentEquals(download.mCount.getText()));
        assertEquals(View.VISIBLE, download.mCount.getVisibility());
        // the downloading button carries its word beside the count, which hides at 0
        boolean labelled = false;
        for (int i = 0; i < ((ViewGroup) download.mButton).getChildCount(); i++) {
            View child = ((ViewGroup) download.mButton).getChildAt(i);
            // Accumulates with OR, so any single visible text child that holds the downloading
            // word makes labelled true.
            labelled |= child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && activity.getString(com.youku.bluray.tv.R.string.mine_downloading).contentEquals(((TextView) child).getText());
        }
        assertTrue(labelled);
        // The adapter filled after the first layout, so the list is laid out again before its
        // children are read.
        layout(root);
        assertEquals("Show s1", title(download.rvList.getChildAt(0)));
        download.rvList.getChildAt(0).performClick();
        // Only the prefix is fixed; parameters after id=s1 are not checked.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .startsWith("bluraytv_yingshi://bluray_detail_full?id=s1&"));
        download.rvList.getChildAt(1).performClick();
        assertEquals("bluraytv_yingshi://bluray_local_manager",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // history: the watched film and "all", which opens the history page
        ItemBlurayMineHistory history = find(root, ItemBlurayMineHistory.class);
        // The watched record plus the "all" tile.
        await(() -> history.mHistoryAdapter.getItemCount() == 2);
        layout(root);
        assertEquals("Film One", title(history.rvList.getChildAt(0)));
        // watched online only: neither the USB nor the local badge
        assertEquals(View.GONE, history.rvList.getChildAt(0).findViewById(com.youku.bluray.tv.R.id.usb_badge).getVisibility());
        assertEquals(View.GONE, history.rvList.getChildAt(0).findViewById(com.youku.bluray.tv.R.id.inner_badge).getVisibility());
        history.rvList.getChildAt(1).performClick();
        // The "all" tile starts the history page by class rather than by URI.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyHistoryActivity_.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Exact 1920 by 3000 specs, tall enough that every module of the page lays out its rows in one
     * pass.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 3000);
    }

    /**
     * Reads a tile's title, which the tiles of both lists keep under tv_title.
     */
    private static String title(View tile) {
        return ((TextView) tile.findViewById(com.youku.bluray.tv.R.id.tv_title)).getText().toString();
    }
}
