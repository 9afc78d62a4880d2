/*
 * Answers the download engine's network queries. Most methods return fixed values or do nothing.
 * Host resolution uses the activity's DNS helper, with a system lookup as fallback. Stream info
 * requests go to UpsApiLoader, and stream-type strings are mapped by StreamFormats.
 */
package app.cache.activity;

import com.youku.bluray.cache.DownTestActivity_;
import com.youku.flash.downloader.jni.IYKNetwork;
import com.youku.flash.downloader.jni.model.PcdnReport;
import com.youku.flash.downloader.jni.model.UpsData;

import app.cache.disk.settings.StreamFormats;
import app.cache.net.UpsApiLoader;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetworkCallbacks implements IYKNetwork {
    public final DownTestActivity_ activity;

    public NetworkCallbacks(DownTestActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean getCellularUsePcdnSupport() {
        return true;
    }

    @Override
    public void commitRecord(String networkName, String methodName, Map<String, Double> indexValueList, Map<String, String> optimizedNetworkValueList) {
    }

    @Override
    public String getLocalQOSTestResult() {
        // Returns the literal four-character text "null", not a null reference.
        return "null";
    }

    @Override
    public String getPCDNUrl(String param) {
        return null;
    }


    @Override
    public String getRemoteIpQOSTestResult() {
        return "null";
    }

    @Override
    public String getTrafficFreeUrl(String param) {
        return null;
    }

    @Override
    public int isPcdnSdkAvailable() {
        return 0;
    }

    @Override
    public void registerRecord(String optimizeNetworkName, String methodName, List<String> indexNameList,
                               List<String> optimizedNetworkNameList) {

    }

    @Override
    public void reportPcdnInfo(PcdnReport info) {

    }

    @Override
    public String requestApsConfig() {
        // Returns a fixed JSON object with one key, the same on every call.
        return "{\"key\":\"v\"}";
    }

    /**
     * Returns every address the DNS helper finds for host, as text. If the helper throws
     * UnknownHostException or finds none, it falls back to one system lookup. When both fail, the
     * result is an empty list, not null. Exceptions other than UnknownHostException propagate to
     * the caller.
     */
    @Override
    public List<String> requestIpListByHost(String host) {
        try {
            List<InetAddress> addresses = DownTestActivity_.getDnsLookupHelper(activity).lookup(host);
            int nums = addresses.size();

            List<String> ips = new ArrayList<>();

            for (int i = 0; i < nums; i++) {
                ips.add(addresses.get(i).getHostAddress());
            }

            // An empty list from the helper is treated like a failure, so the fallback below still
            // runs.
            if (ips.size() > 0) {
                return ips;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        List<String> backIp = new ArrayList<>();
        try {
            // InetAddress.getByName yields a single address, so the fallback list holds at most
            // one entry.
            backIp.add(InetAddress.getByName(host).getHostAddress());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return backIp;
    }

    @Override
    public UpsData fireZalnoTorWithParam(Map<String, String> param) {
        // Delegates to the UpsApiLoader singleton with the engine's parameter map unchanged.
        return UpsApiLoader.getInstance().fireZalnoTorWithParam(param);
    }

    @Override
    public int getFormatByEngineWithStreamType(String strValue) {
        return StreamFormats.getFormatByStreamType(strValue);
    }

    @Override
    public void setPretreatmentStreamInfo(String msgBody) {

    }
}
