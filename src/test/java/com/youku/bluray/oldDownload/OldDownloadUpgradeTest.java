package com.youku.bluray.oldDownload;

import static app.cache.CacheManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheManager;
import app.cache.disk.settings.Md5Utils;
import app.cache.usb.ServiceLocator;
import app.update.OldDownloadHelper;
import d.r.e.h.cache.TipDialog;
import oldcache.OldCacheManager;
import oldcache.OldMovieDatabase;

@RunWith(RobolectricTestRunner.class)
public class OldDownloadUpgradeTest {
    /** The bluray package's build (on a device that is not the Haier one), before the application starts. */
    @BeforeClass
    public static void blurayPackage() {
        System.setProperty("host.package", "com.yunos.tv.bluray");
    }

    @AfterClass
    public static void plainPackage() {
        System.clearProperty("host.package");
    }

    /** A film that the old download app kept: its rows in the old database and its folder of files. */
    static File writeFilm(String showId, String vid, String name, int status) throws Exception {
        String key = OldDownloadHelper.getMenCacheKey(showId);
        SQLiteDatabase db = OldMovieDatabase.getInstance().getWritableDatabase();
        ContentValues movie = new ContentValues();
        movie.put("movie_id", key);
        movie.put("movie_name", name);
        movie.put("mvoie_is_vip", "0");
        movie.put("movie_type", 0);
        movie.put("extra", "{}");
        movie.put("show_id", showId);
        db.insert("table_movie_list", null, movie);
        ContentValues episode = new ContentValues();
        episode.put("movie_id", key);
        episode.put("episode_id", showId);
        episode.put("episode_disk_id", "0");
        episode.put("episode_statue", status);
        episode.put("extra", "{}");
        episode.put("show_id", showId);
        episode.put("vid", vid);
        db.insert("table_movie_episode", null, episode);
        File files = new File(Environment.getExternalStorageDirectory(), "YunOSBlueRay2/" + Md5Utils.md5(key));
        files.mkdirs();
        new File(files, "youku.m3u8").createNewFile();
        return files;
    }

    static void openHome() {
        Robolectric.buildActivity(HomeActivity_.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_home"))).setup();
        // The home checks the old data three seconds after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    static int transforms() {
        return ShadowLog.getLogsForTag("BlurayUpdateHelper").stream().filter(log -> log.msg.equals("transformOldCache")).toArray().length;
    }

    /**
     * The home's check with no old database does nothing; with one of two films it moves them into
     * the local records under the tip (the finished one as old cache, the unfinished one into the
     * download engine and out of the old database and its files); then a media mount moves a film
     * that came in later, and one whose movie row has no type.
     */
    @Test
    public void theHomeMovesTheOldDatabasesFilmsIntoTheLocalRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ServiceLocator.getInstance() instanceof DataCompatImpl);
        openHome();
        await(() -> transforms() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(OldCacheManager.getInstance().isOldDataUpdated());

        new File(OldMovieDatabase.dbDir).mkdirs();
        writeFilm("s1001", "v1001", "山河远行", 5);
        File unfinishedFiles = writeFilm("s1003", "v1003", "星海之上", 2);
        openHome();
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && !unfinishedFiles.exists());
        MovieRecord finished = BlurayDbUtils.getInstance().getRecordByMovieId("s1001");
        assertTrue(finished.isOldResource);
        assertEquals(OldDownloadHelper.getPlayableM3u8Path(OldDownloadHelper.getMenCacheKey("s1001")), finished.getM3u8Local());
        assertEquals(-2, BlurayDbUtils.getInstance().getRecordByMovieId("s1003").getStatus());
        await(() -> CacheManager.getInstance().getTaskByVid("v1003") != null);
        assertEquals(1, OldCacheManager.getInstance().getAllOldMovies().size());

        writeFilm("s1004", "v1004", "雪山纪行", 4);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/usb0")));
        await(() -> BlurayDbUtils.getInstance().getRecordByMovieId("s1004") != null);

        // A film whose movie row has no type moves all the same, with its video id.
        writeFilm("s1005", "v1005", "旧城夜话", 4);
        OldMovieDatabase.getInstance().getWritableDatabase().execSQL(
                "update table_movie_list set movie_type = null where show_id = ?", new Object[]{"s1005"});
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/usb0")));
        await(() -> BlurayDbUtils.getInstance().getRecordByMovieId("s1005") != null);
        assertEquals("v1005", BlurayDbUtils.getInstance().getRecordByMovieId("s1005").getVideoId());
    }
}
