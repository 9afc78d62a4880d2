/*
 * Gathers player, firmware and hardware labels into one JSON string for the player to report,
 * reading Android system properties, the first line of /proc/meminfo, the MAC of the active
 * network interface, a vendor ID reached by reflection and the display height. getAbilityTagMap is
 * the entry point and calls the other helpers, taking the app context and flags from the OTTPlayer
 * singleton. The memory class and MAC address are kept in static fields, so later calls reuse the
 * first usable result.
 */
package com.yunos.tv.player.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.calbetra.m3u8Proxy.ProxyConst;
import com.yunos.tv.common.network.NetworkManager;
import com.yunos.tv.player.OTTPlayer;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.tools.SystemProUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ComplianceLabelFetcher {

    /**
     * An empty value means no MAC has been fetched yet, so getMacAddress keeps retrying the lookup
     * until it gets a non-empty one.
     */
    private static String macAddress = "";
    public static final String LABEL_BUILD_FINGERPRINT = "ro.build.fingerprint";

    public static String getSystemProperty(String key) {
        return SystemProUtils.getSystemProperties(key);
    }

    /**
     * Collects player and device labels into a JSON object.
     *
     * @return the labels as a JSON string
     */
    public static String getAbilityTagMap() {
        // Puts are split over two try blocks so that an exception in the first group still lets
        // the second group run. Keys already put before an exception stay in the returned JSON.
        JSONObject object = new JSONObject();
        try {
            object.put("bcp", String.valueOf(OTTPlayer.getInstance().getBcp()));
            object.put("com.yunos.tv.player", String.valueOf(com.yunos.tv.player.tools.VersionUtils.parseVersion("11.7.3.7")));
            object.put("com.yunos.tv.ottsdk.tsproxy", String.valueOf(com.yunos.tv.player.tools.VersionUtils.parseVersion(ProxyConst.TS_PROXY_VER_VALUE)));
            object.put("pid", OTTPlayer.getInstance().getPid());
            object.put("isthirdparty", OTTPlayer.getInstance().isThirdParty ? "1" : "0");
            object.put("device_model", SystemProUtils.getDeviceModel());
            object.put("ro.build.version.sdk", String.valueOf(Build.VERSION.SDK_INT));
            object.put("device_memory", getDeviceMemory(OTTPlayer.getInstance().getAppContext()));
            object.put("device_firmware_version", getFirmwareVersion());
            object.put("uuid", getUuid());
            object.put("device_media", getMediaAbility());
            object.put("ro.product.name", SystemProUtils.getSystemProperties("ro.product.name"));
            object.put("Product.Name", SystemProUtils.getSystemProperties("Product.Name"));
            object.put("ro.product.hisense.model", SystemProUtils.getSystemProperties("ro.product.hisense.model"));

            // The ability tag's key is chosen at runtime and is put last in the first group, so
            // any earlier exception in that group skips it.
            object.put(OTTPlayer.getInstance().getAbilityTag().key, "" + OTTPlayer.getInstance().getAbilityTag().value);
        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.w("ComplianceLabelFetcher", "getAbilityTagMap: ", e);
            }
        }
        try {

            object.put("ro.product.device", SystemProUtils.getSystemProperties("ro.product.device"));
            object.put("ro.yunos.product.chip", SystemProUtils.getSystemProperties("ro.yunos.product.chip"));
            object.put("ro.product.manufacturer", SystemProUtils.getSystemProperties("ro.product.manufacturer"));
            object.put("ro.product.brand", SystemProUtils.getSystemProperties("ro.product.brand"));
            object.put("ro.hardware", SystemProUtils.getSystemProperties("ro.hardware"));
            object.put("ro.board.platform", SystemProUtils.getSystemProperties("ro.board.platform"));
            object.put(LABEL_BUILD_FINGERPRINT, SystemProUtils.getSystemPropertyFingerprintf());
            object.put("device_vendorid", getVendorId(OTTPlayer.getInstance().getAppContext()));
            object.put("sw", getScreenLevel(OTTPlayer.getInstance().getAppContext()));
            object.put("device_os", getDeviceOs());
            object.put("mac", getMacAddress(OTTPlayer.getInstance().getAppContext()));
            if (SLog.isEnable()) {
                // This second call normally returns the value just cached, unless a debug override
                // changes it.
                SLog.i("ComplianceLabelFetcher", "mac=" + getMacAddress(OTTPlayer.getInstance().getAppContext()));
            }
        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.w("ComplianceLabelFetcher", "getAbilityTagMap: extra", e);
            }
        }

        return object.toString();
    }

    /**
     * Third-party builds always report "android". Otherwise the result is "cyclone" only when
     * ro.cyclone.flag is exactly "1", and "yunos" for any other or missing value.
     */
    public static String getDeviceOs() {
        if (OTTPlayer.getInstance().isThirdParty) {
            return "android";
        } else {
            return "1".equals(getSystemProperty("ro.cyclone.flag")) ? "cyclone" : "yunos";
        }
    }

    /**
     * "unknow" marks that no memory class has been worked out yet. A failed read leaves it in
     * place, so the next call reads /proc/meminfo again.
     */
    private static String deviceMemory = "unknow";

    public static String getDeviceMemory(Context context) {
        if (!deviceMemory.equals("unknow")) {
            return deviceMemory;
        } else {
            RandomAccessFile reader = null;
            // This local shadows the static field of the same name. The field is only updated
            // after the read finishes.
            String deviceMemory = "unknow";
            try {
                reader = new RandomAccessFile("/proc/meminfo", "r");
                // Only the first line is read, and it is expected to be the total-memory line
                // split on whitespace as label, kilobytes and unit. A non-numeric field throws an
                // exception that is not an IOException, so it is not caught here.
                String load = reader.readLine();
                String[] arrayOfString = load.split("\\s+");
                int initial_memory = Integer.valueOf(arrayOfString[1]).intValue();
                initial_memory = initial_memory / 1024;
                // The kilobyte count is turned into whole megabytes by integer division and then
                // put in a bucket. For example, 1530000 kB gives 1494 MB, which maps to "2048",
                // and 800 MB maps to "1024".
                if (initial_memory < 512) {
                    //device ram < 512M
                    deviceMemory = "512";
                } else if (initial_memory >= 512 && initial_memory < 1024) {
                    //device ram >= 512M && device ram < 1GB
                    deviceMemory = "1024";
                } else {
                    //device ram >= 1GB
                    deviceMemory = "2048";
                }

            } catch (IOException e) {
                SLog.e("ComplianceLabelFetcher", "read memory info error->" + e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        SLog.e("ComplianceLabelFetcher", "close reader error->" + e);
                    }
                }
            }
            ComplianceLabelFetcher.deviceMemory = deviceMemory;
            return ComplianceLabelFetcher.deviceMemory;
        }
    }

    /**
     * Returns Build.VERSION.RELEASE, or an empty string if reading it throws.
     */
    private static String getFirmwareVersion() {
        String version = "";
        try {
            version = Build.VERSION.RELEASE;
        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.w("ComplianceLabelFetcher", "getFirmwareVersion: ", e);
            }
        }
        return version;
    }

    public static String getMacAddress(Context context) {
        // The interface lookup runs only while the cache is empty.
        if (TextUtils.isEmpty(macAddress)) {
            int networkType = NetworkManager.getNetworkType(OTTPlayer.getInstance().getAppContext());
            String name = "eth0";

            // 9: ethernet, 1: wifi
            if (networkType == 9) {
                name = "eth0";
            } else if (networkType == 1) {
                name = "wlan0";
            }
            macAddress = OttSystemConfig.getMacAddress(name);
        }

        // In debug mode a non-empty debug.ott.mac property overwrites the cached field itself, so
        // later calls return that value even outside debug mode.
        if (OTTPlayer.getInstance().isDebugMode()) {
            String mac = SystemProUtils.getSystemProperties("debug.ott.mac", "");
            if (!TextUtils.isEmpty(mac)) {
                macAddress = mac;
            }
        }
        return macAddress;
    }

    public static String getUuid() {
        return OttSystemConfig.getUUID();
    }

    /**
     * Only non-third-party builds try to read a vendor ID. Third-party builds, and any handled
     * reflection failure, return an empty string.
     */
    private static String getVendorId(Context context) {
        String vendorId = "";
        if (!OTTPlayer.getInstance().isThirdParty) {
            try {
                Class<?> settingApiManagerCls = Class.forName("com.yunos.settings.SettingApiManager");
                Method getInfoUtilsMethod = settingApiManagerCls.getMethod("getInfoCollectionUtils", Context.class);
                Object infoUtils = getInfoUtilsMethod.invoke(null, context);
                // The method is looked up on the runtime class of the returned object, because the
                // first path only knows that class through reflection.
                Method getVendorIDMethod = infoUtils.getClass().getMethod("getVendorID");
                Object result = getVendorIDMethod.invoke(infoUtils);
                if (null != result) {
                    int value = (Integer) result;
                    vendorId = formatVendorId(context, value);
                }
            } catch (ClassNotFoundException e) {
                // If SettingApiManager is absent, the code falls back to
                // InfoCollectionUtils.getInstance(context).getVendorID(). Its failures are logged,
                // and the vendor ID stays empty.
                SLog.e("ComplianceLabelFetcher", "not found the class of com.yunos.settings.SettingApiManager,then go to find another class com.yunos.settings.InfoCollectionUtils");
                try {
                    Class<?> infoCollectionUtilsCls = Class.forName("com.yunos.settings.InfoCollectionUtils");
                    Method getInstanceMethod = infoCollectionUtilsCls.getMethod("getInstance", Context.class);
                    Object infoCollectionUtils = getInstanceMethod.invoke(null, context);
                    Method getVendorIDMethod = infoCollectionUtilsCls.getMethod("getVendorID");
                    Object result = getVendorIDMethod.invoke(infoCollectionUtils);
                    if (null != result) {
                        int value = (Integer) result;
                        vendorId = formatVendorId(context, value);
                    }

                } catch (ClassNotFoundException e1) {
                    SLog.e("ComplianceLabelFetcher", "ClassNotFoundException:" + e1);
                } catch (IllegalAccessException e1) {
                    SLog.e("ComplianceLabelFetcher", "IllegalAccessException:" + e1);
                } catch (IllegalArgumentException e1) {
                    SLog.e("ComplianceLabelFetcher", "IllegalArgumentException:" + e1);
                } catch (InvocationTargetException e1) {
                    SLog.e("ComplianceLabelFetcher", "InvocationTargetException:" + e1);
                } catch (NoSuchMethodException e1) {
                    SLog.e("ComplianceLabelFetcher", "NoSuchMethodException:" + e1);
                } catch (NullPointerException e1) {
                    SLog.e("ComplianceLabelFetcher", "NullPointerException:" + e1);
                }
            } catch (IllegalAccessException e) {
                SLog.e("ComplianceLabelFetcher", "IllegalAccessException:" + e);
            } catch (IllegalArgumentException e) {
                SLog.e("ComplianceLabelFetcher", "IllegalArgumentException:" + e);
            } catch (InvocationTargetException e) {
                SLog.e("ComplianceLabelFetcher", "InvocationTargetException:" + e);
            } catch (NoSuchMethodException e) {
                SLog.e("ComplianceLabelFetcher", "NoSuchMethodException:" + e);
            } catch (NullPointerException e) {
                SLog.e("ComplianceLabelFetcher", "NullPointerException:" + e);
            }
            SLog.e("ComplianceLabelFetcher", "vendorid:" + vendorId);
        }

        return vendorId;
    }

    /**
     * Zero is returned as "0". Any other value becomes uppercase hex left-padded with zeros to at
     * least four characters, so 26 becomes "1A" and then "001A". Negative values come out as
     * eight-digit two's-complement hex, for example "FFFFFFFF" for -1.
     */
    private static String formatVendorId(Context context, int value) {
        String output;
        if (value == 0) {
            output = Integer.toString(value);
        } else {

            output = Integer.toHexString(value).toUpperCase();
            if (SLog.isEnable()) {
                SLog.i("ComplianceLabelFetcher", "length:" + output.length());
            }
            // The padding only adds zeros and never trims, so values wider than four hex digits
            // keep their full length.
            while (output.length() < 4) {
                output = "0" + output;
            }
            if (SLog.isEnable()) {
                SLog.i("ComplianceLabelFetcher", "output:" + output);
            }
        }
        return output;
    }

    /**
     * The label comes from the current display height in pixels. A height of 720 or less gives
     * "sw720", and anything taller, such as 1080, gives "sw1080".
     */
    private static String getScreenLevel(Context context) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        if (height <= 720) {
            return "sw720";
        } else {
            return "sw1080";
        }
    }

    private static String getMediaAbility() {
        // The ro.media.ability property is returned unchanged, whatever SystemProUtils gives for a
        // missing key.
        String str = SystemProUtils.getSystemProperties("ro.media.ability");
        return str;
    }
}
