/*
 * Exercises RequestManager's play-info calls and its gateway facade against the PlayInfoServer
 * that setUp starts before each test. Asynchronous calls report into an Outcome, which stores
 * whichever callback fires and then sets its done flag. The test thread then pumps the Robolectric
 * main looper until that flag is set, so callbacks posted to the main thread get run. The last two
 * tests call synchronous methods and assert directly on what they return.
 */
package app.bluray.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsRawData;
import com.youku.bluray.ups.bean.UpsResultForHaier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ups.api.UpsCallback;
import app.ups.dao.UpsDao;
import bluray.mtop.api.HomeTabInfo;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /** What reached a result callback or an observer. */
    static class Outcome implements UpsDao.UpsResultCallback, UpsCallback {
        /**
         * Volatile so that the polling loop in await sees a write made on any thread; each of the
         * three callbacks sets it only after storing its payload.
         */
        volatile boolean done;
        List<UpsItem> items;
        UpsResultForHaier result;
        /**
         * Keeps only the error codes, in arrival order, and drops the index and message, so a test
         * can compare the whole list, for example exactly one -4011.
         */
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onSuccess(List<UpsItem> list) {
            items = list;
            done = true;
        }

        @Override
        public void onError(int index, int errorCode, String errorMsg) {
            errors.add(errorCode);
            done = true;
        }

        @Override
        public void onSuccess(UpsResultForHaier result) {
            this.result = result;
            done = true;
        }

        void await() throws InterruptedException {
            // Each round idles the main looper, which runs callbacks queued there, and then sleeps
            // 50 ms; 400 rounds give about twenty seconds in all.
            for (int i = 0; i < 400 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // A timeout fails here, before later asserts would read fields that are still null.
            assertTrue(done);
        }
    }

    private static UpsItem item(int index, String vid) {
        UpsItem item = new UpsItem();
        item.index = index;
        item.vid = vid;
        return item;
    }

    @Before
    public void setUp() throws Exception {
        PlayInfoServer.start();
    }

    @Test
    public void batchComesBackSortedByIndex() throws Exception {
        Outcome outcome = new Outcome();
        // The items go in out of index order (2, 0, 1). The assertions expect them back as 0, 1,
        // 2: v1001 first, v1004 second, and v1002b last, checked only for an m3u8 URL.
        RequestManager.getInstance().requestUpsItems(Arrays.asList(item(2, "v1002b"), item(0, "v1001"), item(1, "v1004")), outcome);
        outcome.await();
        assertEquals(3, outcome.items.size());
        assertEquals("v1001", outcome.items.get(0).vid);
        assertEquals("v1004", outcome.items.get(1).vid);
        assertTrue(outcome.items.get(2).upsResultInfo.m3u8.endsWith(".m3u8"));
    }

    @Test
    public void playCheckOfAPaidVideoAsksForLogin() throws Exception {
        Outcome outcome = new Outcome();
        // On success the error list would stay empty, so the assertion also proves that onError
        // ran exactly once.
        RequestManager.getInstance().requestUpsItem(item(0, "v1003"), outcome);
        outcome.await();
        assertEquals(Arrays.asList(-4011), outcome.errors);
    }

    @Test
    public void resultReachesTheObserverOfItsKey() throws Exception {
        Outcome observer = new Outcome();
        // The observer is registered under the same key that reportParams uses below, so the
        // result reaches it without a per-call callback.
        RequestManager.getInstance().registerCallback(observer, "show-s1001");
        HashMap<String, String> params = new HashMap<>();
        params.put("vid", "v1001");
        params.put("index", "0");
        params.put("isOnline", "true");
        // Every param is a string, including the index and the online flag.
        RequestManager.getInstance().reportParams("show-s1001", params);
        observer.await();
        assertEquals("v1001", observer.result.list.get(0).vid);
        assertEquals("正片", observer.result.showVideoType);
    }

    @Test
    public void rawPlayInfoComesBackAsJson() {
        HashMap<String, String> params = new HashMap<>();
        params.put("vid", "v1004");
        // Goes straight to DataRequestHub's UPS API with only a vid, and synchronously; the raw
        // JSON text is searched for one stream_type field.
        UpsRawData raw = DataRequestHub.getInstance(RuntimeEnvironment.getApplication()).getUpsApi().fireZalnoTorWithParam(params);
        assertTrue(raw.data.contains("\"stream_type\":\"mp4hd2v3\""));
    }

    @Test
    public void gatewayDataComesThroughTheFacade() {
        RequestManager manager = RequestManager.getInstance();
        // These facade calls return their data directly, so no Outcome or looper pumping is
        // needed; page 1 with size 10 yields two programs.
        HomeTabInfo tabs = manager.getProgramRepository(0);
        assertEquals(3, tabs.getCount());
        ProgramList programs = manager.getProgramList("1240", 1, 10);
        assertEquals(2, programs.data.size());
        assertEquals(2, manager.getRecommendList(2).itemList.size());
        assertEquals(0, manager.getMemberInfo().type);
    }
}
