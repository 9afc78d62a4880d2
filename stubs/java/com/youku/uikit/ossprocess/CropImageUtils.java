// Stand-in for the maker's UI kit (uikit): the link of a cropped part of an image. The image
// server's crop is asked for in the link's query; a local image is used whole.
package com.youku.uikit.ossprocess;

public class CropImageUtils {
    public static String crop(int left, int top, int width, int height, String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/crop,x_" + left + ",y_" + top + ",w_" + width + ",h_" + height;
    }
}
