/*
 * Rewrites item image URLs for the light theme by putting the image over a host-specific white
 * background. transUrl checks a chain of gates and leaves the input unchanged if any of them
 * fails. The gates are the property switch, the token theme being enabled, a light theme for the
 * node, the node not being on the matched channel page, and the item style not opting out. For an
 * image whose host is in the map, getFixedResizeBg sizes both the background and the original
 * image to the node's layout. The background is then given a watermark process that overlays the
 * resized original.
 */
package com.youku.uikit.item.template.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.model.entity.ENodeCoordinate;
import com.youku.uikit.model.entity.item.EItemStyle;
import com.youku.uikit.model.entity.page.EPageData;
import com.youku.uikit.ossprocess.OssProcessConstants;
import com.youku.uikit.ossprocess.OssProcessUtils;
import com.youku.uikit.ossprocess.ResizeImageBuilder;
import com.youku.uikit.ossprocess.WaterMarkImageBuilder;
import com.youku.uikit.theme.StyleFinder;

import java.util.HashMap;
import java.util.Map;

public class LightWhiteBgUtil {

    public static final String TAG = "LightWhiteBgUtil";

    /**
     * Read once when the class loads; it defaults to true when the property is unset.
     */
    public static boolean ENABLE_LIGHT_BG = SystemProperties.getBoolean("debug.light.bg", true);
    /**
     * Maps an image host to its background URL; lookup uses the exact host string, so unlisted
     * hosts are never rewritten.
     */
    public static final Map<String, String> sLiteWhiteBgUrl = new HashMap<>();

    static {
        sLiteWhiteBgUrl.put("galitv.alicdn.com", "http://galitv.alicdn.com/product/image/2022-03-16/034f9d779726443a3bdb5a5adff09bf7.png");
        sLiteWhiteBgUrl.put("cn-vmc-images.alicdn.com", "http://cn-vmc-images.alicdn.com/vmac/82837956-52b8-469b-ab42-6eeb950498d4");
    }

    public static String getFixedResizeBg(String url, int width, int height) {
        String originUrl = url;

        // A zero or negative width or height returns the URL untouched.
        if (width > 0 && height > 0) {
            // 缩放
            if (isExistOssProcessCoreKey(originUrl)) {
                // When the URL already carries OSS processing, everything from the first "?" is
                // dropped, so the resize replaces the old process instead of being appended to it.
                originUrl = OssProcessUtils.attachProcess(originUrl.substring(0, originUrl.indexOf("?")), new ResizeImageBuilder().setW(width).setH(height).build());
            } else {
                originUrl = OssProcessUtils.attachProcess(originUrl, new ResizeImageBuilder().setW(width).setH(height).build());
            }
        }

        return originUrl;
    }

    public static boolean isChildPageNode(ENode node) {
        ENode pageNode = ENodeCoordinate.findPageNode(node);
        // Matches only when the page data's channel id or channel name equals one of the two
        // literals.
        if (pageNode != null && pageNode.data != null && pageNode.data.s_data instanceof EPageData) {
            EPageData pageData = (EPageData) pageNode.data.s_data;
            if ("2707".equals(pageData.channelId) || "少儿".equals(pageData.channelName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExistOssProcessCoreKey(String url) {
        // Null or empty input counts as having no OSS processing.
        if (TextUtils.isEmpty(url)) return false;
        return url.contains(OssProcessConstants.KEY_OSS);
    }

    public static String transUrl(RaptorContext raptorContext, String input, ENode node) {
        String result = input;

        // The theme parameter is null-checked before isTokenThemeEnable is called on it, so this
        // order must be kept.
        if (node == null || TextUtils.isEmpty(input) || !ENABLE_LIGHT_BG
                || raptorContext.getThemeConfigParam() == null || !raptorContext.getThemeConfigParam().isTokenThemeEnable() || !StyleFinder.isThemeLight(node, raptorContext)) {
            return input;
        }

        if (isChildPageNode(node)) return input;

        if (node.style != null && node.style.s_data instanceof EItemStyle) {
            // 支持关闭白背景
            if (((EItemStyle) node.style.s_data).tokenTheme == 0) return input;
        }

        Uri uri = Uri.parse(input);
        // A host missing from sLiteWhiteBgUrl gives a null or empty bgUrl, which leaves the result
        // as input.
        String bgUrl = sLiteWhiteBgUrl.get(uri.getHost());

        if (!TextUtils.isEmpty(bgUrl)) {
            // A missing layout, or a zero width or height, also returns the input unchanged.
            int width = node.layout != null ? node.layout.width : 0;
            int height = node.layout != null ? node.layout.height : 0;
            // For a 300x200 layout, both URLs get a 300x200 resize, and the resized original is
            // placed at the east edge of the resized background with offset 0,0.
            if (width > 0 && height > 0) {
                // 缩放白背景
                String resizeBgUrl = getFixedResizeBg(bgUrl, width, height);
                // 缩放水印内容
                String resizeMarkUrl = getFixedResizeBg(input, width, height);

                // 水印处理
                result = OssProcessUtils.attachProcess(resizeBgUrl, new WaterMarkImageBuilder().setGParam("east").setX(0).setY(0).setUri(resizeMarkUrl).build());

                if (DebugConfig.isDebug()) {
                    Log.v(TAG, "transUrl: input = " + input + ", result = " + result);
                }
            }
        }

        return result;
    }

}
