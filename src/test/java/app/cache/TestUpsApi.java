/*
 * Implements UpsApi so that fireZalnoTorWithParam returns HTTP 200 with JSON that holds one stream
 * at streamUrl and a security block built from the vid. Every other method does nothing or returns
 * false or null.
 */
package app.cache;

import com.youku.bluray.ups.UpsApi;
import com.youku.flash.downloader.jni.model.UpsData;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;

import java.util.Map;

/** Test play-info client: answers every vid with a stream on the test's loopback server. */
public class TestUpsApi implements UpsApi {
    /**
     * Static and volatile, so a value written by a test is seen by calls made on any thread; every
     * instance shares it.
     */
    public static volatile String streamUrl;

    @Override
    public UpsData fireZalnoTorWithParam(Map<String, String> param) {
        UpsData data = new UpsData();
        data.httpCode = 200;
        data.data = "{\"data\":{\"stream\":[{\"m3u8_url\":\"" + streamUrl + "\"}],"
                + "\"security\":{\"copyright_key\":\"ck-" + param.get("vid") + "\",\"encryptR_server\":\"es\",\"R1\":\"r1\"}}}";
        return data;
    }

    public void gotoVipChargeActivity(RaptorContext context) {}
    public boolean isZRealVip() { return false; }
    public void setVipNode(ENode node) {}
    public ENode getVipNode() { return null; }
    public void upsPlayCheck(String vid, UpsPlayCheckCallback callback) {}
    public void cacheTrial(String defKey, String key) {}
    public void cacheDefTry(String key, String str) {}
}
