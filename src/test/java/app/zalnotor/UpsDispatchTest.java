/*
 * Sends UPS requests through a fresh dispatcher against the local play-info server and checks
 * which callback fires and with what. Each request blocks on the Outcome latch until onSuccess or
 * onError runs, then reads the fields the callback stored. Headers can redirect the answer to a
 * dump file on disk instead of the server.
 */
package app.zalnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.ups.common.ErrorCodeType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.player.zalnotor.UpsResult;
import app.ups.model.UpsCallback;
import app.ups.model.ZalnoTor;
import app.ups.model.ZalnoTorParams;
import okhttp3.OkHttpClient;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class UpsDispatchTest {
    private ZalnoTor config;

    /** What reached the callback. */
    static class Outcome implements UpsCallback {
        /**
         * Either callback counts it down once. Waiting on it blocks until the answer arrives and
         * also makes the fields written on the callback thread visible to the test thread.
         */
        final CountDownLatch done = new CountDownLatch(1);
        UpsResult result;
        ErrorCodeType type;
        int code;

        @Override
        public void onSuccess(UpsResult entity) {
            result = entity;
            done.countDown();
        }

        @Override
        public void onError(ErrorCodeType errorCodeType, int httpCode, String reason, UpsResult entity) {
            type = errorCodeType;
            code = httpCode;
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Started before each test so that every request has a server to answer; config is rebuilt
        // each time with its own OkHttpClient.
        PlayInfoServer.start();
        config = new ZalnoTor(RuntimeEnvironment.getApplication(), "playback.example", "ccode", "utdid", "", 0,
                "", "1", true, 10000, 10000, AntiTheftChainClientType.Internal, "test-agent");
        config.setOkHttpClient(new OkHttpClient());
    }

    private Outcome request(String vid, HashMap<String, String> headers) throws Exception {
        ZalnoTorParams params = new ZalnoTorParams();
        // The video id goes into the host field as it stands.
        params.host = vid;
        params.headers = headers;
        return request(params);
    }

    private Outcome request(ZalnoTorParams params) throws Exception {
        // Each call builds its own dispatcher and gives it the shared config before requesting;
        // the second argument to requestUpsInfo is null.
        ZalnoTorDispatcher dispatcher = UpsFacade.createRequestService();
        dispatcher.setConfig(config);
        Outcome outcome = new Outcome();
        dispatcher.requestUpsInfo(params, null, outcome);
        // Fails the test if neither callback fires within 20 seconds, rather than hanging.
        assertTrue(outcome.done.await(20, TimeUnit.SECONDS));
        return outcome;
    }

    @Test
    public void serverErrorsReachTheErrorPath() throws Exception {
        // v9999 is a video the server does not know, so the answer goes to onError with UPS_ERROR
        // and -4008 rather than to onSuccess.
        Outcome unknown = request("v9999", new HashMap<String, String>());
        assertEquals(ErrorCodeType.UPS_ERROR, unknown.type);
        assertEquals(-4008, unknown.code);
    }

    @Test
    public void aFocusRequestForQualityOneWithATokenStillAnswers() throws Exception {
        ZalnoTorParams params = new ZalnoTorParams();
        params.host = "v1001";
        params.headers = new HashMap<>();
        params.params = new HashMap<>();
        params.params.put("isFocus", "true");
        params.videoQuality = 1;
        params.token = "t1";
        // The point is that the callback fires at all: this mix of focus, quality 1 and a token
        // ends in a LOCAL_ERROR instead of leaving the latch waiting.
        assertEquals(ErrorCodeType.LOCAL_ERROR, request(params).type);
    }

    @Test
    public void dumpFileAnswersInsteadOfTheServer() throws Exception {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ups_dump_exist", "true");
        headers.put("ups_dump_path", "/no/such/dump.json");
        Outcome missing = request("v1001", headers);
        // With the dump flag on and a path that does not exist, the request fails locally with
        // LOCAL_ERROR and 28111.
        assertEquals(ErrorCodeType.LOCAL_ERROR, missing.type);
        assertEquals(28111, missing.code);

        File dump = File.createTempFile("ups", ".json");
        try (FileWriter out = new FileWriter(dump)) {
            // A minimal dump with one mp4hd2v3 stream under UPS_Json.data.stream; the parsed
            // result must show exactly that one stream.
            out.write("{\"UPS_Json\":{\"data\":{\"stream\":[{\"stream_type\":\"mp4hd2v3\"}]}}}");
        }
        headers.put("ups_dump_path", dump.getPath());
        Outcome found = request("v1001", headers);
        assertEquals(1, found.result.getStreams().size());
    }
}
