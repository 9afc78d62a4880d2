// Stand-in for the maker's short-video SDK: one short video of a feed, with the show it cuts from,
// as the gateway's short-video pages list it.
package com.youku.tv.shortvideo.data;

import java.util.ArrayList;

public class FeedItemData {
    public String programId;
    public String videoId;
    public String title;
    public Show show;

    public static class Show {
        public String showName;
        public String showVthumbUrl;
        public String showthumbUrl;
        public String nameLogo;
        public int nameLogoShape;
        public String zrealTitleDesc;
        public String doubanScore;
        public String showCategory;
        public String showSubtitle;
        public ArrayList<String> personNames;
    }

    @Override
    public String toString() {
        return "FeedItemData{videoId=" + videoId + ", title=" + title + "}";
    }
}
