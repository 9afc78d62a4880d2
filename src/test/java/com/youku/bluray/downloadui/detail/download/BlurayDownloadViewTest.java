/*
 * Exercises the download panel on the detail page. The tests open the page by its link, wait until
 * the panel's presenter is set, then click its action button, episode rows and mode selector and
 * check the dialogs, the download engine's tasks and the pages started. setUp starts the play-info
 * server, gives the download directory's parent a large filesystem through ShadowStatFs and waits
 * until the cache manager is ready. The After method signs out, so each test sets its own account.
 * The static helpers awaitStarted, background and readable are also used by the downloading-page
 * test, where readable compares the brightness of text and background.
 */
package com.youku.bluray.downloadui.detail.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.uikit.item.impl.head.HomeHeadsTest;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import app.bluray.account.BlurayVipManager;
import app.bluray.dialog.EpisodeSelectDialog;
import app.bluray.dialog.MessageDialog;
import app.bluray.dialog.TrialPlayingPurchaseDialog;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.activity.disk.DiskManager;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BlurayDownloadViewTest {
    /**
     * The cache manager singleton, used to look up the engine's tasks by video id.
     */
    CacheManager manager;

    @Before
    public void setUp() throws Exception {
        PlayInfoServer.start();
        // Gives 1,000,000 blocks total, free and available; with Robolectric's 4096-byte blocks
        // that is about 4.1 GB, room for every download here unless a test registers smaller
        // figures.
        ShadowStatFs.registerStats(new File(DiskManager.blueRayDir).getParent(), 1_000_000, 1_000_000, 1_000_000);
        manager = CacheManager.getInstance();
        // Polls the method reference until the manager reports ready, so that no test creates
        // tasks before the engine is set up.
        CacheManagerTest.await(manager::isReady);
    }

    @After
    public void signOut() {
        AccountProxy.signIn(null);
    }

    /** The detail page that the link opens, with its download panel bound to the show. */
    static BlurayDownloadView openDetail(String showId) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_detail_full?id=" + showId));
        assertEquals(BlurayDetailFullActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        final BlurayDetailFullActivity_ activity = Robolectric.buildActivity(BlurayDetailFullActivity_.class, link).setup().get();
        // The panel may be in the tree before its presenter is set, so both conditions are polled;
        // the lookup is repeated for the return value.
        CacheManagerTest.await(() -> find(activity.getWindow().getDecorView()) != null
                && find(activity.getWindow().getDecorView()).mPresenter != null);
        return find(activity.getWindow().getDecorView());
    }

    static BlurayDownloadView find(View v) {
        // Searches the view tree from v for a view of the download panel's class.
        return HomeHeadsTest.find(v, BlurayDownloadView.class);
    }

    @Test
    public void downloadButtonAsksQualityTakesADiskWithRoomAndTheEngineDownloads() throws Exception {
        // A signed-in user takes the download path; the signed-out click in the last test goes to
        // the login entry instead.
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        BlurayDownloadView view = openDetail("s1001");
        assertEquals("原盘下载", view.mTvAction.getText().toString());

        view.mBtnAction.performClick();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof EpisodeSelectDialog);
        // The view under this id is the dialog's confirm button, as the series test names it.
        ShadowDialog.getLatestDialog().findViewById(com.youku.arch.beast.R.string.error_server_youku_url_invalid).performClick();
        // Waits for the engine's task for v1001 to exist and reach state 1; after that the action
        // button's label is expected to change.
        CacheManagerTest.await(() -> manager.getTaskByVid("v1001") != null && manager.getTaskByVid("v1001").state == 1);
        CacheManagerTest.await(() -> "立即播放".equals(view.mTvAction.getText().toString()));
        // the film's page opened again knows it is downloaded
        BlurayDownloadView again = openDetail("s1001");
        CacheManagerTest.await(() -> "立即播放".equals(again.mTvAction.getText().toString()));

        // the downloaded film plays offline, from its file
        view.mBtnAction.performClick();
        Intent play = awaitStarted();
        assertTrue(play.getDataString(), play.getDataString().startsWith("bluraytv_yingshi://play_full"));
        // The playJson check looks for the video id as a path segment.
        assertTrue(play.getStringExtra("playJson"), play.getStringExtra("playJson").contains("/v1001/"));
    }

    /** The next page that the program starts, other than the system's permission request. */
    public static Intent awaitStarted() throws InterruptedException {
        Intent started = null;
        // Up to 2000 rounds of idling the main looper and sleeping 10 ms, about 20 s; intents with
        // no data are passed over. It returns null if nothing starts, and after a timeout it may
        // return the last intent without data.
        for (int i = 0; i < 2000 && (started == null || started.getData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    /** The colour that the view's background shows in the view's present state. */
    public static int background(View view) {
        // getCurrent gives a state-list drawable's child for the present state, and any other
        // drawable itself.
        Drawable shown = view.getBackground().getCurrent();
        if (shown instanceof ColorDrawable) {
            return ((ColorDrawable) shown).getColor();
        }
        if (shown instanceof GradientDrawable) {
            // A gradient's colour is taken from the default of its colour state list.
            return ((GradientDrawable) shown).getColor().getDefaultColor();
        }
        // Any other drawable is cast to a bitmap and its top-left pixel is read; a drawable of
        // another type throws ClassCastException.
        return ((BitmapDrawable) shown).getBitmap().getPixel(0, 0);
    }

    /** Whether the text's colour stands out from its background. */
    public static boolean readable(TextView text) {
        int fg = text.getCurrentTextColor();
        // Opacity scales the luma gap: white text on black gives 1 × |255 − 0| = 255 > 90,
        // readable; 0x80808080 text on black gives about 0.5 × 128 ≈ 64, not readable.
        return Color.alpha(fg) / 255f * Math.abs(luma(fg) - luma(background(text))) > 90;
    }

    private static float luma(int color) {
        // Weighted brightness from 0 for black to 255 for white, with green weighted most.
        return 0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color);
    }

    @Test
    public void seriesPlaysThePickedEpisodeOnlineAndInDownloadModeDownloadsIt() throws Exception {
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        BlurayDownloadView view = openDetail("s1002");
        // Show s1002 has three episodes.
        assertEquals(3, view.rvEpisode.getAdapter().getItemCount());
        // Measures and lays out by hand so the children exist for getChildAt; 1280 px is wide
        // enough for all three.
        view.rvEpisode.measure(0, 0);
        view.rvEpisode.layout(0, 0, 1280, 72);

        // online mode, the first of the play-mode row: the second episode plays online
        view.rvEpisode.getChildAt(1).performClick();
        Intent play = awaitStarted();
        assertEquals("bluraytv_yingshi://play_full?videoName=" + Uri.encode("城南旧事"), play.getDataString());
        assertEquals(2, play.getIntExtra("playIndex", -1));

        // download mode, the second of the row: the third episode downloads
        view.rvSelector.measure(0, 0);
        // Laid out so both modes are children; focusing child 1 selects download mode, and the
        // idle lets the focus change take effect before the episode click.
        view.rvSelector.layout(0, 0, 400, 48);
        view.rvSelector.getChildAt(1).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        // the focused mode reads on its background
        assertTrue(readable((TextView) view.rvSelector.getChildAt(1).findViewById(com.youku.bluray.tv.R.id.text)));
        // Child 2, the third episode, is expected to download as v1002c.
        view.rvEpisode.getChildAt(2).performClick();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof EpisodeSelectDialog);
        // the quality chooser shows which quality, and which button, has the focus
        Dialog quality = ShadowDialog.getLatestDialog();
        ViewGroup qualities = quality.findViewById(com.youku.bluray.tv.R.id.grid_view_sets);
        View confirm = quality.findViewById(com.youku.arch.beast.R.string.error_server_youku_url_invalid);
        qualities.getChildAt(0).requestFocus();
        // The focused quality must look different from the unfocused one next to it.
        assertNotEquals(background(qualities.getChildAt(0)), background(qualities.getChildAt(1)));
        confirm.requestFocus();
        // The focused confirm button must also look different from the other button, found under
        // its own id.
        assertNotEquals(background(confirm), background(quality.findViewById(com.youku.arch.beast.R.string.error_server_version_fail)));
        confirm.performClick();
        CacheManagerTest.await(() -> manager.getTaskByVid("v1002c") != null && manager.getTaskByVid("v1002c").state == 1);
    }

    @Test
    public void noDiskWithRoomForTheFilmAndTwoHundredMebibytesPromptsToClean() throws Exception {
        // the film's stream is 600 MB; past the disk manager's 800 MiB reserve the disk has 717 MB:
        // room for the film, not for the film and 200 MiB
        ShadowStatFs.registerStats(new File(DiskManager.blueRayDir).getParent(), 380_000, 380_000, 380_000);
        // Sign-in lets the click reach the disk check; the limited filesystem registered above is
        // the only change from setUp.
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        BlurayDownloadView view = openDetail("s1004");
        view.mBtnAction.performClick();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof EpisodeSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(com.youku.arch.beast.R.string.error_server_youku_url_invalid).performClick();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("本地和USB空间不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.youku.bluray.tv.R.id.title_tv)).getText().toString());
        // No task is created when no disk has room.
        assertNull(manager.getTaskByVid("v1004"));
    }

    @Test
    public void paidShowGoesToTheCashierWhichAnswersUnpaidAndTheVipStateStays() throws Exception {
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        // s1003 is the paid show; the same show is used for the trial test.
        BlurayDownloadView view = openDetail("s1003");
        // the cashier offers no purchase: no buy button, the open-VIP entry instead
        assertEquals(View.GONE, view.mLayoutBuy.getVisibility());
        assertEquals(View.VISIBLE, view.mTvOpenVip.getVisibility());

        // a non-member's download of a paid show opens the VIP cashier, and nothing downloads
        view.mBtnAction.performClick();
        // Runs the click's posted work before reading the next started activity from the
        // application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(cashier.getDataString(), cashier.getDataString().contains("://vip_cashier_desk_vip_buy"));
        assertNull(manager.getTaskByVid("v1003"));

        // the cashier's purchase notice refetches the member profile: still no member
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("com.yunos.update.buystats").putExtra("isUpdate", true));
        // A member profile that is no longer null shows that the refetch came back; the answer
        // still says not a member.
        CacheManagerTest.await(() -> BlurayVipManager.getInstance().getMemberInfo() != null);
        assertFalse(BlurayVipManager.getInstance().isVip());
        assertEquals(View.VISIBLE, view.mTvOpenVip.getVisibility());
    }

    @Test
    public void trialWindowClickOffersTheFullFilmOnlineOrItsDownload() throws Exception {
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        BlurayDownloadView view = openDetail("s1003");
        // The panel's context is the detail activity, whose trial window is used below.
        BlurayDetailFullActivity_ activity = (BlurayDetailFullActivity_) view.getContext();
        // OK on the cashier's trial window, while the preview plays
        activity.xGou.showTrialPlayingWindow(null);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
        TrialPlayingPurchaseDialog dialog = (TrialPlayingPurchaseDialog) ShadowDialog.getLatestDialog();
        assertEquals("观看原盘画质完整版", ((TextView) dialog.findViewById(com.youku.bluray.tv.R.id.text_title)).getText().toString());
        assertEquals("在线播放（建议网速500Mbps+）", ((TextView) dialog.findViewById(com.youku.bluray.tv.R.id.button_positive)).getText().toString());
        assertEquals("原盘下载", ((TextView) dialog.findViewById(com.youku.bluray.tv.R.id.button_negative)).getText().toString());
    }

    @Test
    public void loginEntryOfflineShowsTheNetworkDialogElseAsksTheSignInService() throws Exception {
        // Signed out by the After method, so the action button acts as the login entry.
        BlurayDownloadView view = openDetail("s1001");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clears the active network, so the page sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        view.mBtnAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No AccountProxy log line means sign-in was not asked while offline.
        assertTrue(ShadowLog.getLogsForTag("AccountProxy").isEmpty());

        // Closes the network dialog and restores the connection before the online click.
        NetworkAlertDialog.hideDialog();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        view.mBtnAction.performClick();
        // With a network, the click reaches AccountProxy, which logs the request with the page
        // name because no sign-in service is available.
        assertEquals("login requested from " + view.mPageName + ": no sign-in service here",
                ShadowLog.getLogsForTag("AccountProxy").get(0).msg);
    }
}
