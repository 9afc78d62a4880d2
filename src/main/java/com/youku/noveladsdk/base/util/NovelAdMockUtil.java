/*
 * Supplies ad data from sources built into the app or stored on the device, chosen by the system
 * property debug.novelad.mock.fusionad. The property is read again on every call. canMockFusionAd
 * tells callers whether the property holds one of the four recognized values "1", "2", "3" or
 * "sd". The two getters turn that same value into either a SceneAdPositionInfo or an AdvInfo. The
 * numeric values select JSON literals compiled into the class, "sd" reads a text file under the SD
 * card path, and any other value yields null. Both getters parse only non-empty text, so a caller
 * gets null rather than an empty object when no text was found.
 */
package com.youku.noveladsdk.base.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import noveladsdk.base.model.AdvInfo;
import noveladsdk.base.model.point.SceneAdPositionInfo;
import noveladsdk.base.utils.AdParseUtil;
import noveladsdk.base.utils.FileUtils;
import noveladsdk.base.utils.LogUtils;
import noveladsdk.base.utils.Utils;

/**
 * Holds no instance state: every member is static, and each method decides from the property value
 * it reads itself. A caller that first checks canMockFusionAd and then calls a getter therefore
 * reads the property twice. If the property changes in between, the check and the returned data
 * can disagree.
 */
public class NovelAdMockUtil {

    /**
     * Log tag shared by both getters. Their log lines are written only when LogUtils.DEBUG is
     * true.
     */
    private static final String TAG = "NovelAdMockUtil";

    // debug.novelad.mock.fusionad
    private static String getMockFusionAdProp() {
        // Passes "0" as the fallback, so an unset property comes back as "0". None of the methods
        // below recognize "0": the check returns false and both getters return null. Nothing is
        // cached in this class, so each call sees whatever Utils.getSystemProperty reports at that
        // moment.
        return Utils.getSystemProperty("debug.novelad.mock.fusionad", "0");
    }

    // 是否可以开启mock
    public static boolean canMockFusionAd() {
        // The value is read once into a local so all four comparisons below test the same string.
        String mockStr = getMockFusionAdProp();
        // Accepts exactly "1", "2", "3" and "sd", compared case-sensitively, so "SD", " 1" and the
        // fallback "0" all give false. Each literal is the receiver of equals, so a null value
        // would simply give false rather than throw. These are the same four values that lead both
        // getters to pick a text source; for example "2" gives true here and a parsed object from
        // getMockSceneAdPositionInfo.
        return "1".equals(mockStr) || "2".equals(mockStr) || "3".equals(mockStr) || "sd".equals(mockStr);
    }

    // 模拟获取幕后广告信息
    public static SceneAdPositionInfo getMockSceneAdPositionInfo() {
        // Stays null for any unrecognized property value, and the check before parsing turns that
        // into a null result.
        String value = null;
        // 模拟数据
        String mockStr = getMockFusionAdProp();
        // All three numeric values share one scene literal; only getMockAdvInfo tells them apart.
        if ("1".equals(mockStr) || "2".equals(mockStr) || "3".equals(mockStr)) {
            // One JSON object with VID, CODE and REQID at the top level and a one-element ITEM
            // array. The item has a CREATIVE named video whose ATTR list maps the keys low, middle
            // and high to three video URLs. It also holds the values X 43, Y 778, WIDTH 462 and
            // HEIGHT 260 next to initWidth 1920 and initHeight 1080, a KFTS pair 303 and 313, and
            // DURATION 10. The number 1630157355956 appears both as the string SCENEID and inside
            // the numeric CSCENE array. Renaming a key here changes which SceneAdPositionInfo
            // property fastjson can bind it to.
            value = "{\n" +
                    "  \"VID\": 1000322729,\n" +
                    "  \"ITEM\": [\n" +
                    "    {\n" +
                    "      \"initHeight\": 1080,\n" +
                    "      \"CREATIVE\": {\n" +
                    "        \"ATTR\": [\n" +
                    "          {\n" +
                    "            \"VALUE\": \"http://media.example/DaQianWorkSpace/Products/0000000000654017/0000000000654017_rls_low.mp4\",\n" +
                    "            \"KEY\": \"low\"\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"VALUE\": \"http://media.example/DaQianWorkSpace/Products/0000000000654017/0000000000654017_rls_mid.mp4\",\n" +
                    "            \"KEY\": \"middle\"\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"VALUE\": \"http://media.example/DaQianWorkSpace/Products/0000000000654017/0000000000654017_rls_high.mp4\",\n" +
                    "            \"KEY\": \"high\"\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"NAME\": \"video\"\n" +
                    "      },\n" +
                    "      \"CTYPE\": 1,\n" +
                    "      \"ResourceType\": 23,\n" +
                    "      \"WIDTH\": 462,\n" +
                    "      \"CSCENE\": [\n" +
                    "        1630157355956\n" +
                    "      ],\n" +
                    "      \"HEIGHT\": 260,\n" +
                    "      \"type\": 3,\n" +
                    "      \"SCENEID\": \"1630157355956\",\n" +
                    "      \"X\": 43,\n" +
                    "      \"initWidth\": 1920,\n" +
                    "      \"KFTS\": [\n" +
                    "        303,\n" +
                    "        313\n" +
                    "      ],\n" +
                    "      \"Y\": 778,\n" +
                    "      \"ITEMID\": \"18018e380e21a2541a9e4b8187b4988f\",\n" +
                    "      \"DURATION\": 10\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"CODE\": 1,\n" +
                    "  \"REQID\": \"210720480000068e612eff9b0000ae0a\"\n" +
                    "}";
        } else if ("sd".equals(mockStr)) {
            // 读取sdcard的广告信息
            String path = FileUtils.joinPath(FilePathUtils.getSDCardPath(), "fusion_ad_dot.txt");
            // The resolved path is logged only when LogUtils.DEBUG is set, so the expected
            // location of fusion_ad_dot.txt can be checked in the log.
            if(LogUtils.DEBUG) LogUtils.d(TAG, "getMockSceneAdPositionInfo: local mock path: "+path);
            // Reads the whole file into one string, passing false as the second argument. If the
            // read yields null or an empty string, the check below returns null instead of
            // parsing.
            value = FilePathUtils.readFile2String(path, false);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so only text of at least one
        // character reaches fastjson. parseObject maps the JSON keys onto SceneAdPositionInfo's
        // properties. If the text is not valid JSON, fastjson throws, nothing here catches it, and
        // the exception reaches the caller. Example: with property "0", value stays null and the
        // method returns null without calling fastjson.
        SceneAdPositionInfo resp = !TextUtils.isEmpty(value) ? JSONObject.parseObject(value, SceneAdPositionInfo.class) : null;
        return resp;
    }

    /**
     * Builds an AdvInfo from the same property. "1", "2" and "3" each pick their own JSON literal,
     * "sd" reads fusion_ad_23.txt under the SD card path, and any other value leaves the text
     * null, so the method returns null. Unlike the scene getter, this one parses through
     * AdParseUtil.parseAdvInfo rather than calling fastjson directly. It also logs the chosen text
     * before parsing when LogUtils.DEBUG is set.
     */
    public static AdvInfo getMockAdvInfo() {
        // Holds the raw JSON text. At most one branch fills it, because the property value can
        // equal at most one of the four literals tested below.
        String value2 = null;
        // Starts as null and stays the return value when no non-empty text was found.
        AdvInfo advInfo = null;

        // 模拟数据
        String mockStr = getMockFusionAdProp();
        // "1" selects a response with one VAL entry. That entry carries the same image URL in RS,
        // BRS and THU, an INTERACTION block with TOPX, TOPY, WIDTH, HEIGHT, a logo and a
        // background image, a LOT block, and a CLICK block with coordinates.
        if ("1".equals(mockStr)) {
            // At the top level are P 23, VER "3.0", SKIP 1, REQID and the VAL array. Inside
            // INTERACTION, LOT and CLICK the numbers are JSON strings such as "60" and "722".
            // INTERACTION.TYPE is the number 500 while CLICK.TYPE is the string "5", so the parser
            // receives both forms in one entry. The SUS and CUM URLs contain __TIMESTAMP__ and
            // __htch__ as literal text; nothing in this class replaces them.
            value2 = "{\n" +
                    "    \"P\": 23,\n" +
                    "    \"VAL\": [\n" +
                    "        {\n" +
                    "            \"RS\": \"http://media.example/DaQianWorkSpace/Products/0000000001385765/0000000001385765_rls_ott.gif\",\n" +
                    "            \"SER\": 0,\n" +
                    "            \"BRS\": \"http://media.example/DaQianWorkSpace/Products/0000000001385765/0000000001385765_rls_ott.gif\",\n" +
                    "            \"PS\": -690915856,\n" +
                    "            \"SDKID\": 0,\n" +
                    "            \"INTERACTION\": {\n" +
                    "                \"INITHEIGHT\": \"1080\",\n" +
                    "                \"CLICKTIME\": \"0\",\n" +
                    "                \"TOPY\": \"722\",\n" +
                    "                \"TOPX\": \"60\",\n" +
                    "                \"GOODSINFO\": {},\n" +
                    "                \"TOPLOGO\": \"http://images.example/creative-center/9631455aa0dd4a329b900de0ddce2130.jpg\",\n" +
                    "                \"BGIMAGE\": \"http://images.example/creative-center/db5c70af6efc4e1ca1efeb9930daa48e.jpg\",\n" +
                    "                \"WIDTH\": \"473\",\n" +
                    "                \"HEIGHT\": \"259\",\n" +
                    "                \"TYPE\": 500,\n" +
                    "                \"URL\": \"https://landing.example/yep/page/m/h17osv6y2j?&isNeedBaseImage=1&from=welcome\",\n" +
                    "                \"INITWIDTH\": \"1920\"\n" +
                    "            },\n" +
                    "            \"SC\": 1597036918256,\n" +
                    "            \"CUF\": 5,\n" +
                    "            \"CUM\": [\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-track.example/click?e=qF4IWxYBJcBm2mqTNaxGUGPbOK50I6eaUKxXlSywUQW-zs3Q_MGvcEw4udWq2jMLpjEMIsN7ralKMhTxfa7mUbjtlUlM9DbyY4lgHYBzP07K8-2ZadzvW7Bjiz-c04jUjP0_ZdaGxPjwlrjT0JmmOXRRFDIzyB5_nh4hFJcxK9u5jt3mych8Z7aIPfcECQjHP_5bttexZ43uueC5gw12BWV9dWoH7GpvHSzF9b9uCajCczTjsU288IiCf_Bv4e7v0EoOzivrQdyYagQjHKMzvAfHg0qivkrEqmZWYqrqgRb0ysGOHfDWMNJ5wUbs5rIroXVtrJBHFYWgsxPQJXn_wu0m5Nsl8qvg_HZSh-OZfgRzuPt0R7I5JnmsIj3BrPzM_a_usozR-OZGB6TLPI7KQ6SKv50zTlR2xC8bys64GwDF-xOCc_TA1jN_U8fW8y90_NAHimijz6s7Puo7C9H5tMi0pU6eWfMUZEVLn4UUcGlT91CIwOQiMa90SARNrtdARF6TmrjI_vLpFyGSV05KsbzmDUiiS2oZn0QoVO2mpDI&pid=155&tm=__TIMESTAMP__&htch=__htch__\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-ssp.example/ssp/clk.json?e=qF4IWxYBJcBm2mqTNaxGUGPbOK50I6eaUKxXlSywUQW-zs3Q_MGvcEw4udWq2jMLpjEMIsN7ralKMhTxfa7mUbjtlUlM9DbyY4lgHYBzP07K8-2ZadzvW7Bjiz-c04jUjP0_ZdaGxPjwlrjT0JmmOXRRFDIzyB5_nh4hFJcxK9u5jt3mych8Z7aIPfcECQjHP_5bttexZ43uueC5gw12BWV9dWoH7GpvHSzF9b9uCajCczTjsU288IiCf_Bv4e7v0EoOzivrQdyYagQjHKMzvAfHg0qivkrEqmZWYqrqgRb0ysGOHfDWMNJ5wUbs5rIroXVtrJBHFYWgsxPQJXn_wu0m5Nsl8qvg_HZSh-OZfgRzuPt0R7I5JnmsIj3BrPzM_a_usozR-OZGB6TLPI7KQ6SKv50zTlR2xC8bys64GwDF-xOCc_TA1jN_U8fW8y90_NAHimijz6s7Puo7C9H5tMi0pU6eWfMUZEVLn4UUcGlT91CIwOQiMa90SARNrtdARF6TmrjI_vLpFyGSV05KsbzmDUiiS2oZn0QoVO2mpDI&pid=155&tm=__TIMESTAMP__&htch=__htch__&isPdbDefault=false&preload=null\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"IE\": \"2765804_110567\",\n" +
                    "            \"CA\": \"133591\",\n" +
                    "            \"MK\": 0,\n" +
                    "            \"CB\": 0,\n" +
                    "            \"THU\": \"http://media.example/DaQianWorkSpace/Products/0000000001385765/0000000001385765_rls_ott.gif\",\n" +
                    "            \"ST\": 8,\n" +
                    "            \"CUU\": \"\",\n" +
                    "            \"DOT\": {\n" +
                    "                \"SCEID\": 1597036918256,\n" +
                    "                \"STA\": 1307\n" +
                    "            },\n" +
                    "            \"CM\": 0,\n" +
                    "            \"AL\": 0,\n" +
                    "            \"ET\": 3,\n" +
                    "            \"IMPID\": \"20220511102829d0b3a4b700\",\n" +
                    "            \"LOT\": {\n" +
                    "                \"INITHEIGHT\": \"1080\",\n" +
                    "                \"X\": \"60\",\n" +
                    "                \"Y\": \"722\",\n" +
                    "                \"WIDTH\": \"473\",\n" +
                    "                \"HEIGHT\": \"259\",\n" +
                    "                \"INITWIDTH\": \"1920\"\n" +
                    "            },\n" +
                    "            \"PST\": 155,\n" +
                    "            \"SUS\": [\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-track.example/imp?e=lvcqNq8JOa0ZMz8huFNKyiiq-W4tbUj9MAGGOa1OwDD76To7YKpulDHjiwxagY-snSNFjAem2ppTUPvaz-RUju7tMaw6JExZW1JrgkAMdK-z25zMP3kC9g0HU6GBcQg9_BV4qgxZwwxZWa1R2jfYyoUh9h2uNvHErOm8uIa2C27C6ErYfYat_u5XUpldjVk4Gy7a29jEdQRuMkJ1G4Oj5WKb9jfV802-FpqrzS_CplUeOaao3e1TjoCi2sH7qxzzY9FS2Tgh03pNOwQwFmfg9u_7XAHmF2cdeFzFJbmDKk4s2H1KK0bLGRK9jHlaVo4v8Gj41Xx6QefYOmUT7PgjtagwXuPxIUrABxZabdzvlQt2lZQ_M5JwxCM4ezP7CHjIeTEC0hNvs_0zgYwr5jiPFW3bWKW0rmJ0acmHuhka1QCjeOSmXrpSXaolORgzJYAU4gzjI3v7_OmUu0vW0WunD1N45QeHbUhs-84a-IocK8UdXmQ4WaekllTkQFfOPgHAyx9aiWfMXQ88b90_eFm-PXROxlKTL1odMF-O_fwu1Es&pid=155&tm=__TIMESTAMP__&htch=__htch__\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-ssp.example/ssp/exp.json?e=lvcqNq8JOa0ZMz8huFNKyiiq-W4tbUj9MAGGOa1OwDD76To7YKpulDHjiwxagY-snSNFjAem2ppTUPvaz-RUju7tMaw6JExZW1JrgkAMdK-z25zMP3kC9g0HU6GBcQg9_BV4qgxZwwxZWa1R2jfYyoUh9h2uNvHErOm8uIa2C27C6ErYfYat_u5XUpldjVk4Gy7a29jEdQRuMkJ1G4Oj5WKb9jfV802-FpqrzS_CplUeOaao3e1TjoCi2sH7qxzzY9FS2Tgh03pNOwQwFmfg9u_7XAHmF2cdeFzFJbmDKk4s2H1KK0bLGRK9jHlaVo4v8Gj41Xx6QefYOmUT7PgjtagwXuPxIUrABxZabdzvlQt2lZQ_M5JwxCM4ezP7CHjIeTEC0hNvs_0zgYwr5jiPFW3bWKW0rmJ0acmHuhka1QCjeOSmXrpSXaolORgzJYAU4gzjI3v7_OmUu0vW0WunD1N45QeHbUhs-84a-IocK8UdXmQ4WaekllTkQFfOPgHAyx9aiWfMXQ88b90_eFm-PXROxlKTL1odMF-O_fwu1Es&pid=155&tm=__TIMESTAMP__&htch=__htch__&isPdbDefault=false&preload=null\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"CU\": \"https://landing.example/yep/page/m/h17osv6y2j?&isNeedBaseImage=1&from=welcome\",\n" +
                    "            \"OFFLINE_ALLOWED\": 0,\n" +
                    "            \"RST\": \"img\",\n" +
                    "            \"AT\": 9,\n" +
                    "            \"CAT\": \"CPM\",\n" +
                    "            \"VQT\": \"image\",\n" +
                    "            \"DSPNAME\": \"\",\n" +
                    "            \"VP\": -1,\n" +
                    "            \"CLICK\": {\n" +
                    "                \"INITHEIGHT\": \"1080\",\n" +
                    "                \"X\": \"60\",\n" +
                    "                \"Y\": \"722\",\n" +
                    "                \"SPTS\": \"0\",\n" +
                    "                \"WIDTH\": \"473\",\n" +
                    "                \"PARAMS\": {\n" +
                    "                    \"URL\": \"https://landing.example/yep/page/m/h17osv6y2j?&isNeedBaseImage=1&from=welcome\"\n" +
                    "                },\n" +
                    "                \"HEIGHT\": \"259\",\n" +
                    "                \"TYPE\": \"5\",\n" +
                    "                \"INITWIDTH\": \"1920\"\n" +
                    "            }\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"VER\": \"3.0\",\n" +
                    "    \"SKIP\": 1,\n" +
                    "    \"REQID\": \"20220511102829d0b3a4b7\"\n" +
                    "}";
        } else if ("2".equals(mockStr)) {
            // "2" gives a VAL entry without RS, BRS, THU or LOT. Its INTERACTION holds only
            // GOODSINFO and a FEEDS object with two image URLs under FTU and FBU. Its CLICK keeps
            // INITWIDTH, INITHEIGHT, SPTS, TYPE and a PARAMS URL, but has no X, Y, WIDTH or
            // HEIGHT. ST is 15 here against 8 for "1", so the same parser receives an entry with a
            // different set of keys.
            value2 = "{\n" +
                    "    \"P\": 23,\n" +
                    "    \"VAL\": [\n" +
                    "        {\n" +
                    "            \"SER\": 0,\n" +
                    "            \"CUU\": \"\",\n" +
                    "            \"PS\": -690915856,\n" +
                    "            \"SDKID\": 0,\n" +
                    "            \"DOT\": {\n" +
                    "                \"SCEID\": 1597036918256,\n" +
                    "                \"STA\": 1307\n" +
                    "            },\n" +
                    "            \"AL\": 0,\n" +
                    "            \"INTERACTION\": {\n" +
                    "                \"GOODSINFO\": {},\n" +
                    "                \"FEEDS\": {\n" +
                    "                    \"FTU\": \"http://media.example/DaQianWorkSpace/Products/0000000001385776/0000000001385776_rls_top.png\",\n" +
                    "                    \"FBU\": \"http://media.example/DaQianWorkSpace/Products/0000000001385776/0000000001385776_rls_bottom.png\"\n" +
                    "                }\n" +
                    "            },\n" +
                    "            \"IMPID\": \"20220512101204b07df03b00\",\n" +
                    "            \"PST\": 155,\n" +
                    "            \"SC\": 1597036918256,\n" +
                    "            \"ST\": 15,\n" +
                    "            \"SUS\": [\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-track.example/imp?e=Aj7dbZ4kRbKoiZRXtbifovcKcyUAO3J6LS-xxXfifz_Z4Wn6R_dcZ9mq2ShGs4aesRQCFRWAgPAa29WxG1NlXK-hdAQQimYd7I4DVE765hBkpu89N96qT6PR7GsM-8kPLDvubgCUYWlO3EpL3bthzTcJCRUJH8x23F1HT1MG115FCsW0WGffRhK851gmlp0XA_h86KoohUXrpFOIl3Pp-PBj8Z_s-TC2dx7XiYviX-6s1lY4Gh5o8fIlHdUQj-xqdcUn23d30M4dK4I2zMOO0CzgkCxj3O5G54I_IgGW_CMx_7wmcd2PK0S-UmuF3JWScBoEbDpLqXv8QyTqUm7YgyRgomzs40nZMy_NlLwgMGNRf_Yt_AkHoBlQ8xebHZgE2UCQv0IZqU9IK4KqYWpHLEV3LHJaYS8fhypC2jdyg-Hydmie4CQloXrnCs1xKdhRe6k7MqJUVsFs8Qa884ov8PKgaAoGwBUTpP1at1PtyvD5FiE5kqQXjLM6nOenMGx0FFbtfpibgWgrKPv0-ZOdCs3aULQRfb0iuZ1b5nbf0OriTGCQSeGPVwG9N30ensQP&pid=155&tm=__TIMESTAMP__&htch=__htch__\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-ssp.example/ssp/exp.json?e=Aj7dbZ4kRbKoiZRXtbifovcKcyUAO3J6LS-xxXfifz_Z4Wn6R_dcZ9mq2ShGs4aesRQCFRWAgPAa29WxG1NlXK-hdAQQimYd7I4DVE765hBkpu89N96qT6PR7GsM-8kPLDvubgCUYWlO3EpL3bthzTcJCRUJH8x23F1HT1MG115FCsW0WGffRhK851gmlp0XA_h86KoohUXrpFOIl3Pp-PBj8Z_s-TC2dx7XiYviX-6s1lY4Gh5o8fIlHdUQj-xqdcUn23d30M4dK4I2zMOO0CzgkCxj3O5G54I_IgGW_CMx_7wmcd2PK0S-UmuF3JWScBoEbDpLqXv8QyTqUm7YgyRgomzs40nZMy_NlLwgMGNRf_Yt_AkHoBlQ8xebHZgE2UCQv0IZqU9IK4KqYWpHLEV3LHJaYS8fhypC2jdyg-Hydmie4CQloXrnCs1xKdhRe6k7MqJUVsFs8Qa884ov8PKgaAoGwBUTpP1at1PtyvD5FiE5kqQXjLM6nOenMGx0FFbtfpibgWgrKPv0-ZOdCs3aULQRfb0iuZ1b5nbf0OriTGCQSeGPVwG9N30ensQP&pid=155&tm=__TIMESTAMP__&htch=__htch__&isPdbDefault=false&preload=null\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"CU\": \"https://www.advertiser.example/\",\n" +
                    "            \"OFFLINE_ALLOWED\": 0,\n" +
                    "            \"AT\": 9,\n" +
                    "            \"CUF\": 5,\n" +
                    "            \"CAT\": \"CPM\",\n" +
                    "            \"RST\": \"img\",\n" +
                    "            \"DSPNAME\": \"\",\n" +
                    "            \"CUM\": [\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-track.example/click?e=Aj7dbZ4kRbKoiZRXtbifovcKcyUAO3J6LS-xxXfifz_Z4Wn6R_dcZ9mq2ShGs4aeTzUm5bSC8T2WjyYb5oYoMa-hdAQQimYd7I4DVE765hBkpu89N96qT6PR7GsM-8kPDZ4GkrPrVwLwPO92uOmasTBhKgcZ6i6xm-o3vrlWi3zcH8DOC4rFIK4mGH--80Mmv_NMi57OSfELnjgsVxGPNYuRq7M8TKh2qEeKl_IWTZbkCeS9Oo4J3YAxc3VDJAUE6zbYnlMHZxi0VKjfZ41cTqBF6rafX258C_At5C642IvIJfXQSdbQv6kEBqMQykB04boF1cgNP8QvUbI4Uek_gkb5cZ16hCSKb77DvqV6RDKLvFw1G6xXqphTiqvx2vGHxIuqaHUXxtFcMBttvgCjWwfPCWD9q7Y9xfiROIfRpUqeasjNkzhMg_c7_FyXmIjdymxemeg3007ty-yNSYiQnkfBxG-BtXM4uCK4VGj1XlRjdxAcrITg3iY8JU05MyJqrkSZ7Mt1m882whbLU4ZCOBj7Q5I14Snc9zIAuuiUWg3iTGCQSeGPVwG9N30ensQP&pid=155&tm=__TIMESTAMP__&htch=__htch__\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-ssp.example/ssp/clk.json?e=Aj7dbZ4kRbKoiZRXtbifovcKcyUAO3J6LS-xxXfifz_Z4Wn6R_dcZ9mq2ShGs4aeTzUm5bSC8T2WjyYb5oYoMa-hdAQQimYd7I4DVE765hBkpu89N96qT6PR7GsM-8kPDZ4GkrPrVwLwPO92uOmasTBhKgcZ6i6xm-o3vrlWi3zcH8DOC4rFIK4mGH--80Mmv_NMi57OSfELnjgsVxGPNYuRq7M8TKh2qEeKl_IWTZbkCeS9Oo4J3YAxc3VDJAUE6zbYnlMHZxi0VKjfZ41cTqBF6rafX258C_At5C642IvIJfXQSdbQv6kEBqMQykB04boF1cgNP8QvUbI4Uek_gkb5cZ16hCSKb77DvqV6RDKLvFw1G6xXqphTiqvx2vGHxIuqaHUXxtFcMBttvgCjWwfPCWD9q7Y9xfiROIfRpUqeasjNkzhMg_c7_FyXmIjdymxemeg3007ty-yNSYiQnkfBxG-BtXM4uCK4VGj1XlRjdxAcrITg3iY8JU05MyJqrkSZ7Mt1m882whbLU4ZCOBj7Q5I14Snc9zIAuuiUWg3iTGCQSeGPVwG9N30ensQP&pid=155&tm=__TIMESTAMP__&htch=__htch__&isPdbDefault=false&preload=null\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"CLICK\": {\n" +
                    "                \"INITHEIGHT\": \"1080\",\n" +
                    "                \"SPTS\": \"0\",\n" +
                    "                \"PARAMS\": {\n" +
                    "                    \"URL\": \"https://www.advertiser.example/\"\n" +
                    "                },\n" +
                    "                \"TYPE\": \"5\",\n" +
                    "                \"INITWIDTH\": \"1920\"\n" +
                    "            },\n" +
                    "            \"IE\": \"2772233_110574\",\n" +
                    "            \"CA\": \"134549\",\n" +
                    "            \"MK\": 0\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"VER\": \"3.0\",\n" +
                    "    \"SKIP\": 1,\n" +
                    "    \"REQID\": \"20220512101204b07df03b\"\n" +
                    "}";
        } else if ("3".equals(mockStr)) {

            // "3" again puts one image URL in RS, BRS and THU. INTERACTION has TOPX, TOPY, WIDTH
            // and HEIGHT, and its URL uses a custom scheme rather than http or https. CUF is 1
            // rather than the 5 used by the other two literals, and ST is 1008. CLICK holds only
            // an empty PARAMS object. LOT repeats the INTERACTION numbers (X 60, Y 721, WIDTH 462,
            // HEIGHT 260) against INITWIDTH 1920 and INITHEIGHT 1080.
            value2 = "{\n" +
                    "    \"P\": 23,\n" +
                    "    \"VAL\": [\n" +
                    "        {\n" +
                    "            \"RS\": \"http://media.example/DaQianWorkSpace/Products/0000000001395947/0000000001395947_rls_ott.gif\",\n" +
                    "            \"SER\": 0,\n" +
                    "            \"BRS\": \"http://media.example/DaQianWorkSpace/Products/0000000001395947/0000000001395947_rls_ott.gif\",\n" +
                    "            \"PS\": -690915856,\n" +
                    "            \"SDKID\": 0,\n" +
                    "            \"INTERACTION\": {\n" +
                    "                \"TOPY\": \"721\",\n" +
                    "                \"TOPX\": \"60\",\n" +
                    "                \"GOODSINFO\": {},\n" +
                    "                \"WIDTH\": \"462\",\n" +
                    "                \"HEIGHT\": \"260\",\n" +
                    "                \"URL\": \"yunostv_yingshi://weex?url=https://market.shop.example/yep/page/tv/s70ytku0fb?wh_weex=true&theme_id=4\"\n" +
                    "            },\n" +
                    "            \"SC\": 1597036918256,\n" +
                    "            \"CUF\": 1,\n" +
                    "            \"CUM\": [\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-track.example/click?e=Kfa1jkB1H9_yrWsiN-XvKZx45S8glSbYiCzjCT-njsv3xWUMb4L7MDScOJcfpp4m_DgyXC0W5HsQDUL9eYTLxAj1EkwsITooakCQf8WCNX_zrDdKpP3W2zppZjBS3qLU1gKm_XA1IW48KUhP4YOsv-Fh3Aqrazkk3Ijfj5XQdNyBixHTEZKalc3Ylveg6D3GemPgP8TUovRAQZltb0E6ptmmPPJ-7KH_D-oZlsKEAjnUczlRFhgSdrPftQY0q7F0_aiuvE_P-P90h9pYpCozBgjEPehdvKmRemvnelYyehPHa-6zlQftZ5Sbhj1irDJOPrmiuZQ4T4_9ruS6HyTzgGuiYOrIUbBJFh3mDywPRLGFZTNnrIrQjb5VCPjy-fdlBecK7JLZVKWgLWyuVf1SI8dGR60si6uD7hUCGTDIiNpCWAIBTOp3kt2Qc_w7WjIRrAZbGUTbHR_jsgUjmREOn0uZ3AWh5PNp3QV22T8wOufpZDMmQPJSYFyic1WfzhMwOlTqdoBeL84_H43lOvNXSFe82bAoyMXharfhJZ_spz36f4y-yfdfHvZtMQNVNWMV&pid=155&tm=__TIMESTAMP__&htch=__htch__\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-ssp.example/ssp/clk.json?e=Kfa1jkB1H9_yrWsiN-XvKZx45S8glSbYiCzjCT-njsv3xWUMb4L7MDScOJcfpp4m_DgyXC0W5HsQDUL9eYTLxAj1EkwsITooakCQf8WCNX_zrDdKpP3W2zppZjBS3qLU1gKm_XA1IW48KUhP4YOsv-Fh3Aqrazkk3Ijfj5XQdNyBixHTEZKalc3Ylveg6D3GemPgP8TUovRAQZltb0E6ptmmPPJ-7KH_D-oZlsKEAjnUczlRFhgSdrPftQY0q7F0_aiuvE_P-P90h9pYpCozBgjEPehdvKmRemvnelYyehPHa-6zlQftZ5Sbhj1irDJOPrmiuZQ4T4_9ruS6HyTzgGuiYOrIUbBJFh3mDywPRLGFZTNnrIrQjb5VCPjy-fdlBecK7JLZVKWgLWyuVf1SI8dGR60si6uD7hUCGTDIiNpCWAIBTOp3kt2Qc_w7WjIRrAZbGUTbHR_jsgUjmREOn0uZ3AWh5PNp3QV22T8wOufpZDMmQPJSYFyic1WfzhMwOlTqdoBeL84_H43lOvNXSFe82bAoyMXharfhJZ_spz36f4y-yfdfHvZtMQNVNWMV&pid=155&tm=__TIMESTAMP__&htch=__htch__&isPdbDefault=false&preload=null\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"IE\": \"2776003_6465\",\n" +
                    "            \"CA\": \"136972\",\n" +
                    "            \"MK\": 0,\n" +
                    "            \"THU\": \"http://media.example/DaQianWorkSpace/Products/0000000001395947/0000000001395947_rls_ott.gif\",\n" +
                    "            \"ST\": 1008,\n" +
                    "            \"CUU\": \"\",\n" +
                    "            \"DOT\": {\n" +
                    "                \"SCEID\": 1597036918256,\n" +
                    "                \"STA\": 1307\n" +
                    "            },\n" +
                    "            \"AL\": 0,\n" +
                    "            \"IMPID\": \"20220513160315f885166900\",\n" +
                    "            \"LOT\": {\n" +
                    "                \"INITHEIGHT\": \"1080\",\n" +
                    "                \"X\": \"60\",\n" +
                    "                \"Y\": \"721\",\n" +
                    "                \"WIDTH\": \"462\",\n" +
                    "                \"HEIGHT\": \"260\",\n" +
                    "                \"INITWIDTH\": \"1920\"\n" +
                    "            },\n" +
                    "            \"PST\": 155,\n" +
                    "            \"SUS\": [\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-track.example/imp?e=Kfa1jkB1H9_yrWsiN-XvKZx45S8glSbYiCzjCT-njsv3xWUMb4L7MDScOJcfpp4m_DgyXC0W5HsQDUL9eYTLxMZmlNtiw9tURgM7fg6jXt7zrDdKpP3W2zppZjBS3qLU1gKm_XA1IW48KUhP4YOsvyxsfWXH0pYGjdc3QToaS49Jfoi6_QyJ3Pvjwgq5Xc61GMUP5oqAxB19q7XIY1BY5EK9gxwviUvLWYTLn14dvm1m46FqxO1oBiR6enc3O3RZ9XxtCli-JVkjO5tU381yq8dHQ3RLXkZUZe5Czr94DBwlCzbRFmxBwXIXVNKtbCQ0mqCAeUbQYAR-CbhBR3LDDf1XyMaV2hBpxCouh5Kv6e8fx0nvqb7UCJLUjehgdZMsPAws2KBw2P5ZpyrrmjYziMygVujZ3Ft0kSQJVqWLdtNRqE0g3eW_gPZ3W-TTduwRdK7_nWS77TP8MvQHMpk4Isy4qNbsPnmFBCm5Cn1Pf-C6SjarCbV5uUODUds4MatsbLoprWZQloseD7gn6EjuxILJLEsf05Z-G2X7ixxG9JxS4HPJxT1WG8OpbtB93_lo&pid=155&tm=__TIMESTAMP__&htch=__htch__\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"U\": \"https://pre-ssp.example/ssp/exp.json?e=Kfa1jkB1H9_yrWsiN-XvKZx45S8glSbYiCzjCT-njsv3xWUMb4L7MDScOJcfpp4m_DgyXC0W5HsQDUL9eYTLxMZmlNtiw9tURgM7fg6jXt7zrDdKpP3W2zppZjBS3qLU1gKm_XA1IW48KUhP4YOsvyxsfWXH0pYGjdc3QToaS49Jfoi6_QyJ3Pvjwgq5Xc61GMUP5oqAxB19q7XIY1BY5EK9gxwviUvLWYTLn14dvm1m46FqxO1oBiR6enc3O3RZ9XxtCli-JVkjO5tU381yq8dHQ3RLXkZUZe5Czr94DBwlCzbRFmxBwXIXVNKtbCQ0mqCAeUbQYAR-CbhBR3LDDf1XyMaV2hBpxCouh5Kv6e8fx0nvqb7UCJLUjehgdZMsPAws2KBw2P5ZpyrrmjYziMygVujZ3Ft0kSQJVqWLdtNRqE0g3eW_gPZ3W-TTduwRdK7_nWS77TP8MvQHMpk4Isy4qNbsPnmFBCm5Cn1Pf-C6SjarCbV5uUODUds4MatsbLoprWZQloseD7gn6EjuxILJLEsf05Z-G2X7ixxG9JxS4HPJxT1WG8OpbtB93_lo&pid=155&tm=__TIMESTAMP__&htch=__htch__&isPdbDefault=false&preload=null\",\n" +
                    "                    \"SDK\": \"0\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"OFFLINE_ALLOWED\": 0,\n" +
                    "            \"RST\": \"img\",\n" +
                    "            \"AT\": 9,\n" +
                    "            \"CAT\": \"CPM\",\n" +
                    "            \"DSPNAME\": \"\",\n" +
                    "            \"CLICK\": {\n" +
                    "                \"PARAMS\": {}\n" +
                    "            }\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"VER\": \"3.0\",\n" +
                    "    \"SKIP\": 1,\n" +
                    "    \"REQID\": \"20220513160315f8851669\"\n" +
                    "}";
        }

        // A separate if rather than another else-if in the chain above, with the same effect. "sd"
        // matched none of the numeric branches, so value2 is still null when the file is read
        // here.
        if ("sd".equals(mockStr)) {
            // 读取sdcard的广告信息
            String path2 = FileUtils.joinPath(FilePathUtils.getSDCardPath(), "fusion_ad_23.txt");
            // Prints the path of fusion_ad_23.txt when LogUtils.DEBUG is set. This file is
            // distinct from the fusion_ad_dot.txt read by the scene getter, so with "sd" each
            // getter returns data only if its own file yields text.
            if(LogUtils.DEBUG) LogUtils.d(TAG, "getMockSceneAdPositionInfo: local mock path: "+path2);
            // As in the scene getter, a null or empty read leads to a null result below.
            value2 = FilePathUtils.readFile2String(path2, false);
        }
        // Logs the full text whichever source supplied it, including null when the property
        // matched nothing. The built-in literals produce one very long log line.
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "getMockSceneAdPositionInfo: " + value2);
        }
        // Only non-empty text is passed to AdParseUtil.parseAdvInfo; otherwise advInfo keeps its
        // initial null. Example: with property "3", value2 holds the third literal, is non-empty,
        // and is parsed. With property "0", value2 is null, TextUtils.isEmpty is true, and null is
        // returned.
        advInfo = !TextUtils.isEmpty(value2) ? AdParseUtil.parseAdvInfo(value2) : advInfo;
        // Whatever parseAdvInfo produced is returned as is; this class does not inspect its
        // fields.
        return advInfo;
    }
}
