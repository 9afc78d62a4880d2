package com.youku.flash.downloader.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.flash.downloader.jni.model.DataItem;
import com.youku.flash.downloader.jni.model.UpsData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private final LoopbackServer server;
    final List<CacheTaskItem> states = new CopyOnWriteArrayList<>();

    public EngineTest() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A network tool whose play-info answer points the engine at the loopback stream. */
    static IYKNetwork upsAnswering(final String body) {
        return (IYKNetwork) Proxy.newProxyInstance(IYKNetwork.class.getClassLoader(), new Class[]{IYKNetwork.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("fireZalnoTorWithParam")) return null;
                    UpsData data = new UpsData();
                    data.httpCode = 200;
                    data.data = body;
                    return data;
                });
    }

    CacheListener recorder() {
        return new CacheListener() {
            public void onTaskProgress(CacheTaskItem task) {}
            public void onTaskStateChange(CacheTaskItem task) { states.add(task); }
            public void onDataItemFinish(CacheTaskItem task, DataItem dataItem) {}
            public void onM3u8Response(CacheTaskItem task, String response, String redirectUrl) {}
            public void onTaskError(String error) {}
        };
    }

    int waitForEnd(String vid) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (CacheTaskItem t : states) if (vid.equals(t.vid) && (t.state == 1 || t.state == 2)) return t.state;
            Thread.sleep(25);
        }
        return -1;
    }

    @Test
    public void injectedImplDownloadsPlaylistAndSegments() throws Exception {
        server.put("/v/index.m3u8", "#EXTM3U\n#EXTINF:1,\na.ts\n#EXTINF:1,\nb.ts\n#EXT-X-ENDLIST\n");
        server.put("/v/a.ts", "AAAA");
        server.put("/v/b.ts", "BBBBBB");
        IYKCacheApiProxy.inject(IYKCacheImpl.class);
        IYKCacheApi api = IYKCacheApiProxy.getProxy();
        api.init();
        assertTrue(api.isInited());
        api.setCacheListener(recorder());
        api.setNetworkTool(upsAnswering("{\"data\":{\"stream\":[{\"m3u8_url\":\"" + server.url("/v/index.m3u8") + "\"}]}}"));
        File dir = Files.createTempDirectory("engine").toFile();
        CacheTaskItem task = new CacheTaskItem();
        task.vid = "vid1";
        task.savePath = dir + "/vid1/";
        api.addCacheTasks(Collections.singletonList(task));

        assertEquals(1, waitForEnd("vid1"));
        assertEquals("BBBBBB", new String(Files.readAllBytes(new File(dir, "vid1/seg1.ts").toPath())));
        assertTrue(new String(Files.readAllBytes(new File(dir, "vid1/youku.m3u8").toPath())).contains("seg0.ts"));
        api.removeTask(task);
        for (CacheTaskItem t : api.getAllTasks()) assertTrue(!"vid1".equals(t.vid));
        assertTrue(!new File(dir, "vid1").exists());
    }

    @Test
    public void missingStreamFailsWithNetworkError() throws Exception {
        IYKCacheApiProxy.inject(IYKCacheImpl.class);
        IYKCacheApi api = IYKCacheApiProxy.getProxy();
        api.init();
        api.setCacheListener(recorder());
        api.setNetworkTool(upsAnswering("{\"data\":{\"stream\":[{\"m3u8_url\":\"" + server.url("/gone.m3u8") + "\"}]}}"));
        CacheTaskItem task = new CacheTaskItem();
        task.vid = "vid2";
        task.savePath = Files.createTempDirectory("engine") + "/vid2/";
        api.addCacheTasks(Collections.singletonList(task));

        assertEquals(2, waitForEnd("vid2"));
        for (CacheTaskItem t : api.getAllTasks()) if ("vid2".equals(t.vid)) assertEquals(340005, t.errorCode);
    }
}
