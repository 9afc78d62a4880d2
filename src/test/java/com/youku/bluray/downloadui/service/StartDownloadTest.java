package com.youku.bluray.downloadui.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.service.model.BlurayItem;
import com.youku.bluray.ykdownload.UpsImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.net.UpsApiLoader;
import stubs.server.PlayInfoServer;

/**
 * A download asked of the service, with the play-info service that module init registers: the
 * engine fetches the stream that the play-info server names.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDownloadTest {
    @After
    public void signOut() {
        AccountProxy.signIn(null);
    }

    /** Signs a user in, waits for the engine and asks the service to download the show. */
    private static CacheManager signedInAddMovie(String showId, int index) throws Exception {
        PlayInfoServer.start();
        new File(BlurayDbUtils.DB_DIR).mkdirs();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UpsApiLoader.getInstance() instanceof UpsImpl);
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        final CacheManager manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);

        BlurayService_ service = Robolectric.buildService(BlurayService_.class).create().get();
        BlurayItem item = new BlurayItem();
        item.setShowId(showId);
        item.setIndex(index);
        ((IBlurayInterface) service.onBind(new Intent())).addMovie(item);
        return manager;
    }

    @Test
    public void signedInAddMovieDownloadsTheFilm() throws Exception {
        CacheManager manager = signedInAddMovie("s1001", 0);
        CacheManagerTest.await(() -> manager.getTaskByVid("v1001") != null && manager.getTaskByVid("v1001").state == 1);
    }

    @Test
    public void signedInPaidFilmIsRefusedForRightsNotForSignIn() throws Exception {
        signedInAddMovie("s1003", 0);
        // The play-info request carries the user's token, so the answer is the unpaid user's (1115), not "sign in first" (1112).
        CacheManagerTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.youku.bluray.tv.download".equals(i.getAction()) && i.getStringExtra("errorJson").contains("1115")));
    }

    @Test
    public void anEpisodePastTheShowsLastIsADataError() throws Exception {
        signedInAddMovie("s1002", 4);
        CacheManagerTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.youku.bluray.tv.download".equals(i.getAction()) && i.getStringExtra("errorJson").contains("1113")));
    }
}
