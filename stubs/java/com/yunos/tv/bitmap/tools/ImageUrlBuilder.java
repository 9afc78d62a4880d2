// Stand-in for the maker's image SDK: the URL of a picture at a given size. The image server that
// scales pictures by URL is not here, so the URL is the picture's own.
package com.yunos.tv.bitmap.tools;

public class ImageUrlBuilder {
    public static String build(String url, int width, int height) {
        return url;
    }
}
