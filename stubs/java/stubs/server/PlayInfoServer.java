package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the play-info server: an HTTPS server on loopback (a free port) that answers the
 * client's /ups/*.json requests from the catalogue (stubs/data/catalogue.json). Its start points
 * the app at it through the client's own settings (debug.upssdk.server_type and
 * debug.upssdk.ups-domain) and makes its certificate (stubs/data/playinfo.p12) trusted.
 * Answers: the video's streams and what it offers (picture types, and the show's audio languages
 * and audio types), with what the client may play (clientAbility); for a paid show, error -4011
 * without a login token, and a trial with its restriction with one; error -4008 for an unknown
 * video. It also serves each stream's playlist and segments under /m3u8/.
 */
public class PlayInfoServer {
    private static final String PASSWORD = "playinfo";
    private static HttpsServer sServer;

    /** Starts the server once and returns its "host:port". */
    public static synchronized String start() throws Exception {
        if (sServer == null) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            File trustFile = File.createTempFile("playinfo", ".p12");
            trustFile.deleteOnExit();
            try (InputStream in = PlayInfoServer.class.getResourceAsStream("/playinfo.p12")) {
                Files.copy(in, trustFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            try (InputStream in = new java.io.FileInputStream(trustFile)) {
                keyStore.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/ups/", PlayInfoServer::handle);
            server.createContext("/m3u8/", PlayInfoServer::serveStream);
            server.start();
            sServer = server;
        }
        String domain = "127.0.0.1:" + sServer.getAddress().getPort();
        android.os.SystemProperties.set("debug.upssdk.server_type", "1");
        android.os.SystemProperties.set("debug.upssdk.ups-domain", domain);
        return domain;
    }

    private static void handle(HttpExchange exchange) {
        try {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String vid = query.get("vid");
            if (vid == null && query.containsKey("ids")) {
                vid = new JSONArray(query.get("ids")).getJSONObject(0).optString("vid");
            }
            JSONObject data = answer(vid, query.get("stoken"));
            if (!data.has("error")) {
                data.put("clientAbility", clientAbility(query.get("play_ability")));
            }
            String body;
            if (exchange.getRequestURI().getPath().endsWith("/qget.json")) {
                // the focus answer wraps each result's text under "main"
                body = new JSONObject().put("data", new JSONArray().put(new JSONObject()
                        .put("main", new JSONObject().put("cost", 0.01).put("data", data).toString()))).toString();
            } else {
                body = new JSONObject().put("cost", 0.01).put("data", data).toString();
            }
            byte[] bytes = body.getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the client sees the connection close
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * A stream of a catalogue video: its HLS playlist ("<vid>_<type>.m3u8", two ten-second
     * segments) and the segments ("<vid>_<type>_<n>.ts", 4 KiB each).
     */
    private static void serveStream(HttpExchange exchange) {
        try {
            String name = exchange.getRequestURI().getPath().substring("/m3u8/".length());
            String vid = name.substring(0, Math.max(name.indexOf('_'), 0));
            byte[] bytes = null;
            if (Catalogue.showOfVideo(vid) != null && name.endsWith(".m3u8")) {
                String base = name.substring(0, name.length() - ".m3u8".length());
                bytes = ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n" + base + "_0.ts\n#EXTINF:10,\n"
                        + base + "_1.ts\n#EXT-X-ENDLIST\n").getBytes("UTF-8");
            } else if (Catalogue.showOfVideo(vid) != null && name.endsWith(".ts")) {
                bytes = new byte[4096];
                java.util.Arrays.fill(bytes, (byte) name.hashCode());
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
        } catch (Exception e) {
            // the client sees the connection close
        } finally {
            exchange.close();
        }
    }

    /**
     * What the client may play, from the play ability it declares (a bit mask): HDR10 as declared;
     * the zreal line (4K, 10-bit, 60 fps) only for an authorized device, and the stand-in of the
     * device's zreal authorization refuses every device.
     */
    static JSONObject clientAbility(String playAbility) throws Exception {
        long declared = playAbility == null || !playAbility.matches("\\d+") ? 0 : Long.parseLong(playAbility);
        boolean zrealAuthorized = app.core.bluray.download.auth.AuthStateHelper.getAuthState() == 2;
        return new JSONObject().put("hdr10", (declared >> 16) & 1)
                .put("z4k", zrealAuthorized ? (declared >> 20) & 1 : 0)
                .put("fps60", zrealAuthorized ? (declared >> 21) & 1 : 0)
                .put("z10bit", zrealAuthorized ? (declared >> 27) & 1 : 0);
    }

    static JSONObject answer(String vid, String stoken) throws Exception {
        JSONObject show = vid == null ? null : Catalogue.showOfVideo(vid);
        if (show == null) {
            return new JSONObject().put("error", new JSONObject().put("code", -4008).put("note", "视频不存在"));
        }
        boolean paid = show.optBoolean("paid");
        if (paid && (stoken == null || stoken.isEmpty())) {
            return new JSONObject().put("error", new JSONObject().put("code", -4011).put("note", "请先登录"));
        }
        JSONObject video = Catalogue.videoIn(show, vid);
        long ms = video.optLong("seconds") * 1000;
        String[] types = {"mp4hd2v3", "mp4hd3v3"};
        // the picture types (one stream each); the show's audio languages and audio types where the
        // catalogue names them
        JSONObject offer = new JSONObject().put("video", new JSONArray()
                .put(new JSONObject().put("code", "sdr").put("name", "SDR").put("stream_type", types[0]))
                .put(new JSONObject().put("code", "hdr10").put("name", "HDR10").put("stream_type", types[1])));
        JSONObject tracks = new JSONObject().putOpt("lang", show.optJSONArray("languages")).putOpt("audio", show.optJSONArray("audio"));
        String lang = tracks.has("lang") ? tracks.getJSONArray("lang").getJSONObject(0).getString("code") : "default";
        JSONObject data = new JSONObject()
                .put("video", new JSONObject().put("id", vid).put("title", video.optString("title")).put("type", offer))
                .put("dvd", tracks)
                .put("show", new JSONObject().put("id", show.optString("showId")).put("title", show.optString("showName"))
                        .put("show_videotype", "正片").put("start_clarity", 0))
                .put("user", new JSONObject().put("uid", "0").put("vip", false))
                .put("security", new JSONObject().put("key_index", "key01"));
        if (paid) {
            // no purchase here: a paid video offers a six-minute trial only
            data.put("trial", new JSONObject().put("type", "time").put("time", 360)
                    .put("restriction", new JSONObject().put("reason", "vip")));
        }
        JSONArray streams = new JSONArray();
        for (int i = 0; i < types.length; i++) {
            streams.put(new JSONObject().put("stream_type", types[i]).put("size", (i + 1) * ms * 100)
                    .put("m3u8_url", "https://" + sServer.getAddress().getHostString() + ":" + sServer.getAddress().getPort()
                            + "/m3u8/" + vid + "_" + types[i] + ".m3u8")
                    .put("milliseconds_video", ms).put("drm_type", "default").put("audio_lang", lang));
        }
        return data.put("stream", streams);
    }
}
