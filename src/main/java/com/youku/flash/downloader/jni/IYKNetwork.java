/*
 * Host networking services that native code calls back into after setNetworkTool hands it an
 * instance. They cover UPS requests returning UpsData, IP lists per host, PCDN and traffic-free
 * URLs and reports, QoS test results, APS config and metric records.
 */
package com.youku.flash.downloader.jni;

import android.support.annotation.Keep;

import com.youku.flash.downloader.jni.model.PcdnReport;
import com.youku.flash.downloader.jni.model.UpsData;

import java.util.List;
import java.util.Map;

@Keep
public interface IYKNetwork {
    /**
     * 发起UPS请求，返回UpsData
     */
    UpsData fireZalnoTorWithParam(Map<String, String> map);

    void setPretreatmentStreamInfo(String streamInfo);

    boolean getCellularUsePcdnSupport();

    /**
     * registerRecord declares index names and optimized-network names for a network and method
     * pair. commitRecord later supplies Double and String value maps for a pair.
     */
    void registerRecord(String optimizeNetworkName, String methodName, List<String> indexNameList, List<String> optimizedNetworkNameList);

    void commitRecord(String networkName, String methodName, Map<String, Double> indexValueList, Map<String, String> optimizedNetworkValueList);

    List<String> requestIpListByHost(String host);

    String getPCDNUrl(String param);

    String getTrafficFreeUrl(String param);

    void reportPcdnInfo(PcdnReport pcdnReport);

    /**
     * PCDN接口：PCDN条件检验
     */
    int isPcdnSdkAvailable();

    String getLocalQOSTestResult();

    String requestApsConfig();

    String getRemoteIpQOSTestResult();

    int getFormatByEngineWithStreamType(String param);
}
