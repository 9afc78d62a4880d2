/*
 * Collects every parameter of one playback request as public fields with per-field defaults, then
 * turns groups of them into the compact forms the request needs. computePlayAbility forces twenty
 * capability ints to 0 or 1 and packs them into one int bitmask. getAbilityCode and
 * parseAbilityCode convert the eleven abilityFlag fields to and from a digit string, and the two
 * methods use matching digit order. clone makes a field-by-field copy so that one base set of
 * parameters can be changed for each request. Nothing is synchronized, and computePlayAbility
 * rewrites fields in place, so an instance should not be shared while it is being changed.
 */
package app.ups.model;

import android.os.Build;
import android.text.TextUtils;

import com.youku.ups.model.UpsRequestCase;

import java.util.Map;

import app.ups.util.UpsLog;

public class    ZalnoTorParams implements Cloneable{
    public String imei = null;
    public String imsi = null;
    public String deviceId = null;
    public String uuid = null;
    public int format = 0;
    public boolean isLive = false;
    public boolean needEncrypt = true;
    public String ccode = null;
    public String client = null;
    public String appVersion = null;
    public String language = null;
    public String network = null;
    public String osVersion = null;
    public String brand = null;
    public String model = null;
    /**
     * Uses -1 rather than 0 as its default, like h264Support, h265Support, startPosition and
     * zhuantiLook. A caller that tests these fields for 0 will not match their unset state.
     */
    public int screenWidth = -1;
    public String vid = null;
    public String showId = null;
    public String point = null;
    public String ouid = null;
    public String playlistId = null;
    public String cookie = null;
    public String channelId = null;
    public String drmType = null;
    public String audioLang = null;
    public String subtitle = null;
    public int bitrate = 0;
    public int segmentIndex = 0;
    public int pageNo = 0;
    public int timeout = 2000;
    public UpsRequestCase requestCase = UpsRequestCase.NORMAL;
    public boolean isTrial = false;
    public String token = null;
    public int videoQuality = 0;

    public int hdrEnable = 0;
    public int hdrEnable4k = 0;
    public int hdr720p = 0;
    public int hdr1080p = 0;
    public int hdr4k = 0;
    public int bfDiffResolution = 0;


    public boolean hasDrm = false;
    public int drmEmbeddedVideo = 0;

    public int h264Support = -1;
    public int h265Support = -1;
    public String cdnId = null;
    public int audioMode = 1;
    public int resolutionGroup = 1;
    public int streamMode = 1;
    public String deviceType = "mdevice";
    public String protocolVersion = "1.0";
    public String osType = "android";
    /**
     * Read once, when the object is constructed, from the running device's Build.VERSION.RELEASE.
     */
    public String osRelease = Build.VERSION.RELEASE;
    public String terminalType = "tv";
    public String platformCode = "a";
    public String playerVersion = null;
    public String drmKey = null;
    public String hdcp = null;
    public String sceneId = null;
    public String layoutId = null;
    public String referer = null;
    public String ipAddress = null;
    public String mediaType = null;
    public String sdkVersion = "27";
    public String userAgent = null;
    public String host;
    public String bizCode = null;
    public String sourceId = null;
    public String channel = null;
    public String accessToken = null;
    public String adId = null;
    public String playbackType = null;
    public String sceneType = null;
    public String encryptKey = null;
    public String extraData = null;
    public String mediaCode = null;
    public String streamName = null;
    public String headerInfo = null;
    public String drmVersion = null;
    public String playUrl = null;
    public String sessionId = null;
    public String transactionId = null;
    public String userType = null;
    public String proxyHost = null;
    public String fileFormat = null;
    public int pageSize = 0;
    public int startPosition = -1;
    public String playlist = "";
    public String vipFlag = null;
    public String contentType = null;
    public String keyIndex = null;
    public String queryString = "";
    public String sign = null;
    public Map<String, String> headers = null;
    public Map<String, String> params = null;
    public Map<String, String> options = null;
    public String cdnHost = null;
    public String subtitleLang = null;
    public String pid = null;
    public String uid = null;
    public String ext = null;
    public String password = null;
    public String ptoken = null;
    public String stoken = null;
    public String yktk = null;
    public String atoken = null;
    public int zhuantiLook = -1;
    public String xk = null;
    public String localVid = null;
    public String localTime = null;
    public String localPoint = null;
    public String mac = null;
    public String deviceClass = null;
    public int preferClarity = 0;
    public String dq = null;
    public String latitude = null;
    public String box = null;
    public String im = null;
    public String aid = null;
    public String ss = null;
    public String aaid = null;
    public String isVertical = null;
    public String liveId = null;
    /**
     * All eleven ability flags default to 2, so getAbilityCode returns "22222222222" until they
     * are set or parsed.
     */
    public int abilityFlag5 = 2;
    public int abilityFlag6 = 2;
    public int abilityFlag0 = 2;
    public int abilityFlag2 = 2;
    public int abilityFlag3 = 2;
    public int abilityFlag1 = 2;
    public int abilityFlag4 = 2;
    public int abilityFlag7 = 2;
    public int abilityFlag8 = 2;
    public int abilityFlag9 = 2;
    public int abilityFlag10 = 2;

    public int hdr10 = 0;
    public int zRealEnable = 0;
    public int zReal1080p = 0;
    public int zReal2k = 0;
    public int zReal4k = 0;
    public int zReal60fps = 0;
    public int zRealPwhdr = 0;
    public int enable4k = 0;
    public int zReal120fps = 0;
    public int h264H265NotEqual = 0;
    public int zReal10bit = 0;
    public int zRealTryLook = 0;
    public int zReal8k = 0;

    /**
     * Overrides the 0 initializer of format with -1 and assigns "" to queryString again. Field
     * initializers run before this body, so the values set here win.
     */
    public ZalnoTorParams() {
        this.format = -1;
        this.queryString = "";
    }

    // Clamps each flag to 0/1 and packs them into the play ability bitmask.
    public int computePlayAbility() {
        // Logged before clamping, so the log shows the raw values that were passed in, including
        // out-of-range ones that become 0 below.
        UpsLog.info("hdr_enable: " + this.hdrEnable + ", hdr_enable_4k: " + this.hdrEnable4k + ", hdr_720p: " +
                this.hdr720p + ", hdr_1080p: " + this.hdr1080p + ", hdr_4k: " + this.hdr4k + ", bf_diff_resolution: " + this.bfDiffResolution +
                ", drm_embedded_video: " + this.drmEmbeddedVideo);
        UpsLog.info("hdr10: " + this.hdr10 + ", z_real_enable: " + this.zRealEnable + ", z_real_1080p: " +
                this.zReal1080p + ", z_real_2k: " + this.zReal2k + ", z_real_4k: " + this.zReal4k + ", z_real_60fps: " + this.zReal60fps +
                ", z_real_pwhdr: " + this.zRealPwhdr + ", z_real_120fps: " + this.zReal120fps + ", h264_h265_not_equal: " + this.h264H265NotEqual +
                ", z_real_10bit: " + this.zReal10bit + ", z_real_try_look: " + this.zRealTryLook + ", enable_4k: " + this.enable4k + ", z_real_8k: " + this.zReal8k);

        // Clamping writes back to the fields, so the change is permanent. For example, hdrEnable =
        // 2 becomes 0 and stays 0 after this call returns.
        this.hdrEnable = this.hdrEnable == 0 || this.hdrEnable == 1 ? this.hdrEnable : 0;
        this.hdrEnable4k = this.hdrEnable4k == 0 || this.hdrEnable4k == 1 ? this.hdrEnable4k : 0;
        this.hdr720p = this.hdr720p == 0 || this.hdr720p == 1 ? this.hdr720p : 0;
        this.hdr1080p = this.hdr1080p == 0 || this.hdr1080p == 1 ? this.hdr1080p : 0;
        this.hdr4k = this.hdr4k == 0 || this.hdr4k == 1 ? this.hdr4k : 0;
        this.bfDiffResolution = this.bfDiffResolution == 0 || this.bfDiffResolution == 1 ? this.bfDiffResolution : 0;
        this.drmEmbeddedVideo = this.drmEmbeddedVideo == 0 || this.drmEmbeddedVideo == 1 ? this.drmEmbeddedVideo : 0;

        this.hdr10 = this.hdr10 == 0 || this.hdr10 == 1 ? this.hdr10 : 0;
        this.zRealEnable = this.zRealEnable == 0 || this.zRealEnable == 1 ? this.zRealEnable : 0;
        this.zReal1080p = this.zReal1080p == 0 || this.zReal1080p == 1 ? this.zReal1080p : 0;
        this.zReal2k = this.zReal2k == 0 || this.zReal2k == 1 ? this.zReal2k : 0;
        this.zReal4k = this.zReal4k == 0 || this.zReal4k == 1 ? this.zReal4k : 0;
        this.zReal60fps = this.zReal60fps == 0 || this.zReal60fps == 1 ? this.zReal60fps : 0;
        this.zRealPwhdr = this.zRealPwhdr == 0 || this.zRealPwhdr == 1 ? this.zRealPwhdr : 0;

        this.zReal120fps = this.zReal120fps == 0 || this.zReal120fps == 1 ? this.zReal120fps : 0;
        this.h264H265NotEqual = this.h264H265NotEqual == 0 || this.h264H265NotEqual == 1 ? this.h264H265NotEqual : 0;
        this.zReal10bit = this.zReal10bit == 0 || this.zReal10bit == 1 ? this.zReal10bit : 0;
        this.zRealTryLook = this.zRealTryLook == 0 || this.zRealTryLook == 1 ? this.zRealTryLook : 0;
        // Uses the same clamp with the test negated: any value other than 0 or 1 becomes 0.
        this.enable4k = this.enable4k != 0 && this.enable4k != 1 ? 0 : this.enable4k;
        this.zReal8k = this.zReal8k == 0 || this.zReal8k == 1 ? this.zReal8k : 0;

        // Bit positions: 0 hdr720p, 1 hdr1080p, 2 hdr4k, 8 hdrEnable, 9 hdrEnable4k, 10
        // bfDiffResolution, 12 drmEmbeddedVideo, 15 enable4k, 16 hdr10, 17 to 22 the zReal group
        // from zRealEnable up to zRealPwhdr, then 25 zReal120fps, 26 h264H265NotEqual, 27
        // zReal10bit, 28 zRealTryLook and 29 zReal8k. The other bits are always 0, and the result
        // is never negative. For example, hdrEnable=1, hdr1080p=1 and zRealEnable=1 give
        // 256+2+131072 = 131330.
        int result = (this.drmEmbeddedVideo << 12) | (this.bfDiffResolution << 10) | (this.hdrEnable4k << 9) | (this.hdrEnable << 8) | (this.hdr4k << 2) | (this.hdr1080p << 1) | (this.hdr720p) |
                (this.zRealPwhdr << 22) | (this.zReal60fps << 21) | (this.zReal4k << 20) | (this.zReal2k << 19) | (this.zReal1080p << 18) | (this.zRealEnable << 17) | (this.hdr10 << 16) |
                (this.zReal120fps << 25 ) | (this.h264H265NotEqual << 26) | (this.zReal10bit << 27) | (this.zRealTryLook << 28) | (zReal8k << 29 ) | (this.enable4k << 15);
        UpsLog.info("play_ability: " + result);
        return result;
    }

    public String getAbilityCode() {
        // The leading "" makes + act as string concatenation instead of int addition. The order
        // runs from flag10 to flag0, so flag0 is the last character, which matches how
        // parseAbilityCode reads it. A flag that is negative or above 9 adds extra characters, and
        // parseAbilityCode will not read such a string back.
        return "" + this.abilityFlag10 + this.abilityFlag9 + this.abilityFlag8+ this.abilityFlag7 + this.abilityFlag6 + this.abilityFlag5 + this.abilityFlag4 + this.abilityFlag3 + this.abilityFlag2 +
                this.abilityFlag1 + this.abilityFlag0;
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the clone shares the headers, params and
        // options maps with the original.
        ZalnoTorParams o = null;
        try {
            o = (ZalnoTorParams) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The class implements Cloneable, so the catch branch is not reached in practice. If it
        // were, null would be returned.
        return  o;
    }

    // Reads the ability digits from the end of the string, the last digit being flag 0.
    public void parseAbilityCode(String playAbility) {
        // When the input is null, empty, contains a non-digit or has fewer than 11 characters, the
        // method does nothing and every flag keeps its old value.
        if ((!TextUtils.isEmpty(playAbility)) && TextUtils.isDigitsOnly(playAbility) && playAbility.length() >= 11) {
            StringBuilder playAbilityBuilder = new StringBuilder(playAbility);
            // After reversal, index 0 holds the original last digit. Only the first 11 reversed
            // characters are read, so any extra leading digits are ignored. For example,
            // "910000000002" sets flag0=2 and flag10=1, and the 9 is skipped.
            StringBuilder code = playAbilityBuilder.reverse();
            this.abilityFlag0 = Character.getNumericValue(code.charAt(0));
            this.abilityFlag1 = Character.getNumericValue(code.charAt(1));
            this.abilityFlag2 = Character.getNumericValue(code.charAt(2));
            this.abilityFlag3 = Character.getNumericValue(code.charAt(3));
            this.abilityFlag4 = Character.getNumericValue(code.charAt(4));
            this.abilityFlag5 = Character.getNumericValue(code.charAt(5));
            this.abilityFlag6 = Character.getNumericValue(code.charAt(6));
            this.abilityFlag7 = Character.getNumericValue(code.charAt(7));
            this.abilityFlag8 = Character.getNumericValue(code.charAt(8));
            this.abilityFlag9 = Character.getNumericValue(code.charAt(9));
            this.abilityFlag10 = Character.getNumericValue(code.charAt(10));
        }
    }
}
