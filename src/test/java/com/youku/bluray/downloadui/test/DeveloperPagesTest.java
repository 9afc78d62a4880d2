/*
 * Opens the developer and demo pages by explicit intent and checks what each one shows and starts.
 * The start helper checks that the manifest resolves each page, builds the page through setup, and
 * clears any starts the page queued while opening. After that, getNextStartedActivity reads only
 * the starts caused by the test's own clicks. Several tests prepare files, switches or partner
 * apps first, then poll with await for background loading. They also advance the main looper for
 * delayed work.
 */
package com.youku.bluray.downloadui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.cache.CacheManagerTest;
import com.youku.bluray.tv.R;
import com.yunos.tv.bitmap.tools.ImageLoaderDemoActivity_;
import lib.tv.base.image.tools.DebugSwitch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DeveloperPagesTest {
    /**
     * The Robolectric application, shared by the helper and the tests for starting pages and
     * reading started intents.
     */
    final Application app = RuntimeEnvironment.getApplication();

    <T extends Activity> T start(Class<T> page, Intent intent) {
        // Names the page explicitly, so the assertion below checks that the manifest declares it.
        intent.setClassName(app, page.getName());
        assertEquals(page.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        T started = Robolectric.buildActivity(page, intent).setup().get();
        // the pages that ask the storage permission start the system's request: not the page's own
        shadowOf(app).clearNextStartedActivities();
        return started;
    }

    @Test
    public void indexPageListsTheGatewaysProgramsAndOpensTheLocalFilms() throws Exception {
        IndexActivity_ page = start(IndexActivity_.class, new Intent());
        // The program list fills in the background, so the test waits for at least one entry.
        CacheManagerTest.await(() -> page.programs.size() > 0);
        page.mActionButton.performClick();
        assertEquals("bluraytv_yingshi://bluray_local_manager", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void localPlayPageFindsTheFilmsInTheStoragesTestFolderAndPlaysOne() throws Exception {
        // the local disk's test folder, "storage/emulated/0/OTTtest" from the working folder as on the device
        File folder = new File("storage/emulated/0/OTTtest");
        folder.mkdirs();
        // Three bytes are enough for the page to list the file, by name without extension, as a
        // film.
        Files.write(new File(folder, "film.mp4").toPath(), new byte[] {1, 2, 3});
        try {
            LocalPlayActivity_ page = start(LocalPlayActivity_.class, new Intent());
            CacheManagerTest.await(() -> page.recyclerView.getChildCount() == 1);
            assertEquals("film", page.movieRecords.get(0).getName());
            page.recyclerView.getChildAt(0).findViewById(2131296382).performClick();
            Intent play = shadowOf(app).getNextStartedActivity();
            assertEquals("bluraytv_yingshi://play_full?videoName=film", play.getDataString());
            assertTrue(play.getStringExtra("playJson"), play.getStringExtra("playJson").contains("OTTtest/film.mp4"));
        } finally {
            new File(folder, "film.mp4").delete();
            // Deletes the folder and then each parent in turn, stopping at the first that cannot
            // be deleted, such as one that still holds other files.
            for (File f = folder; f != null && f.delete(); f = f.getParentFile()) { }
        }
    }

    @Test
    public void testMoviePlaysItsPathAsALocalUrl() {
        TestMovieActivity_ page = start(TestMovieActivity_.class, new Intent().putExtra("path", "/data/film.m3u8").putExtra("drmKey", "k"));
        // The path extra is played as a file URI.
        assertEquals("file:///data/film.m3u8", shadowOf(page.videoView).getVideoPath());
    }

    @Test
    public void imageLoaderDemoClosesUnlessItsDebugSwitchIsOn() {
        // While DebugSwitch.enabled is false, the demo finishes as soon as it starts.
        assertTrue(start(ImageLoaderDemoActivity_.class, new Intent()).isFinishing());
        DebugSwitch.enabled = true;
        ImageLoaderDemoActivity_ demo = start(ImageLoaderDemoActivity_.class, new Intent());
        assertFalse(demo.isFinishing());
        assertTrue(demo.findViewById(com.youku.bluray.tv.R.id.btn_image_load_submit).hasOnClickListeners());
    }

    @Test
    public void mainPageButtonsOpenTheirPages() {
        com.youku.bluray.downloadui.MainActivity_ main = start(com.youku.bluray.downloadui.MainActivity_.class, new Intent());
        // Holds one entry per button, in the order of the buttons array.
        String[] opened = new String[6];
        int[] buttons = {R.id.local_play, R.id.download_test_id, R.id.category_id, R.id.detail_id, R.id.download_ui_id, R.id.shawshank_redemption_id};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Records the URI when the started intent has data, otherwise the target class name,
            // and null when the click started nothing.
            opened[i] = next == null ? null : next.getData() != null ? next.getDataString() : next.getComponent().getClassName();
        }
        assertEquals(LocalPlayActivity_.class.getName(), opened[0]);
        assertEquals(DownLoadTestActivity_.class.getName(), opened[1]);
        assertTrue(opened[2], opened[2].startsWith("bluraytv_yingshi://yingshi_catalog?nodeId=1240"));
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=192978&fromApp=com.youku.bluray.tv", opened[3]);
        assertEquals("bluraytv_yingshi://bluray_local_manager", opened[4]);
        // The last button starts no activity.
        assertEquals(null, opened[5]);
    }

    @Test
    public void storageTestPageReadsTheOldDownloadAppsFilmsAndPlaysTheFinishedOne() throws Exception {
        run.PartnerApps.install(app);
        // the old download app's service is bound, as the Haier build binds it at start
        d.r.e.h.cache.DownloadManager.ensureService();
        // Runs the queued main-thread work, so the old app's service is bound before the page asks
        // it for films.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DownLoadTestActivity_ page = start(DownLoadTestActivity_.class, new Intent());
        page.mAsyncTestButton.performClick();
        CacheManagerTest.await(() -> page.mMovieItems.size() == 2);
        // the finished film, once it is the one on the USB disk, plays
        page.mPlayButton.performClick();
        // With no film chosen, the play button starts nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Marking the first item as chosen lets the play button start it.
        page.mMovieItems.get(0).setIsChoice(true);
        page.mPlayButton.performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        // The film name is URI-encoded in the play address.
        assertEquals("bluraytv_yingshi://play_full?videoName=" + android.net.Uri.encode("山河远行"), play.getDataString());
        page.findViewById(R.id.btn_auth_request).performClick();
        assertEquals(com.youku.bluray.downloadui.auth.DownLoadAuthActivity_.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lottieTestShowsItsNodeInADialogAfterTheDelayAndBackClosesBoth() {
        com.youku.message.ui.LottieTestActivity_ page = start(com.youku.message.ui.LottieTestActivity_.class,
                new Intent().setData(android.net.Uri.parse("yunostv_yingshi://lottie_test?url=asset://lottie/data.json&bgPic=asset://guide/cover.png")));
        // The loading toast appears at once; the dialog waits for the page's delay.
        assertEquals("正在加载中，请稍后......", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Advances the main looper by three seconds, so the delayed dialog shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        android.app.Dialog dialog = com.youku.message.ui.LottieTestActivity_.getDialog(page);
        assertTrue(dialog.isShowing());
        // A single back key-up dismisses the dialog and finishes the page.
        page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(!dialog.isShowing() && page.isFinishing());
    }

    @Test
    public void templateDemoShowsItsNodeFileAndItsSourcesAndShowsTheNodeInADialog() throws Exception {
        File node = File.createTempFile("node", ".json");
        // A node whose template and script point at the testsdcard scheme.
        Files.write(node.toPath(), ("{\"id\":\"1\",\"type\":\"0\",\"level\":3,\"layout\":{\"width\":480,\"height\":270},"
                + "\"template\":{\"id\":\"2279\",\"cdnUrl\":\"testsdcard://jstest/card.json\"},"
                + "\"script\":{\"componentId\":\"c1\",\"cdnUrl\":\"testsdcard://jstest/card.js\"}}").getBytes("UTF-8"));
        com.youku.ott.uikit.ItemShowActivity_ page = start(com.youku.ott.uikit.ItemShowActivity_.class,
                new Intent().setData(android.net.Uri.parse("yunostv_yingshi://item_show?itemNodeUrl=" + node.getPath())));
        // the node file opens at once, in the page's container, with where its template, script and data come from
        CacheManagerTest.await(() -> page.container.getChildCount() == 1);
        // The page shows the testsdcard sources under the assets scheme, with the same path.
        assertEquals("模板来源： assets://jstest/card.json", page.templateSourceText.getText().toString());
        assertEquals("数据来源： assets://jstest/card.js", page.scriptSourceText.getText().toString());
        // The data source is the node file path taken from the itemNodeUrl query parameter.
        assertEquals("数据来源： " + node.getPath(), page.dataSourceText.getText().toString());
        page.btnDialogTest.performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.youku.uikit.dialog.ItemContainerDialog);
        page.btnUnbindData.performClick();
        // Unbinding leaves the shown item with no data.
        assertEquals(null, com.youku.ott.uikit.ItemShowActivity_.itemOf(page).getData());
    }

    @Test
    public void templateDemoWithNoNodeFileShowsNoDialog() {
        // Without an itemNodeUrl parameter, no node is loaded.
        com.youku.ott.uikit.ItemShowActivity_ page = start(com.youku.ott.uikit.ItemShowActivity_.class,
                new Intent().setData(android.net.Uri.parse("yunostv_yingshi://item_show")));
        page.btnDialogTest.performClick();
        // With no node loaded, the dialog button opens no dialog.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
