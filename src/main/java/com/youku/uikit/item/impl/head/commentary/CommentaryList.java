/*
 * Holds one page of a list response from the server, with its paging fields kept as strings and
 * its videos as FeedItemData; a page counts as valid only when it holds at least one video.
 */
package com.youku.uikit.item.impl.head.commentary;

import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.tv.shortvideo.data.FeedItemData;

import java.util.List;

/**
 * 点播列表剧目后台数据对象
 */
public class CommentaryList extends BaseEntity {

    public String pageNo;
    public String pageSize;
    public String hasNext;
    public String name;

    public List<FeedItemData> videoList;

    @Override
    public boolean isValid() {
        // A null list and an empty list are both treated as invalid.
        return videoList != null && videoList.size()>0;
    }

    @Override
    public String toString() {
        return "CommentaryList{" +
                "hasNext='" + hasNext + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", name='" + name + '\'' +
                ", videoList=" + videoList +
                '}';
    }
}
