/*
 * Holds one recommendation list: a title, a recommendRuleId and itemList, where each entry wraps a
 * RecommendBean in an ItemListBean, so an item is reached as getItemList().get(i).getItem().
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class RecommendList {

    /**
     * Null until set, and the item inside any entry can also be null.
     */
    public List<ItemListBean> itemList;
    public String recommendRuleId;
    public String title;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getRecommendRuleId() {
        return recommendRuleId;
    }

    public String getTitle() {
        return title;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setRecommendRuleId(String recommendRuleId) {
        this.recommendRuleId = recommendRuleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Adds one level of nesting between the list and RecommendBean and holds nothing besides item.
     */
    @Keep
    public static class ItemListBean {

        public RecommendBean item;

        public RecommendBean getItem() {
            return item;
        }

        public void setItem(RecommendBean item) {
            this.item = item;
        }

    }
}
