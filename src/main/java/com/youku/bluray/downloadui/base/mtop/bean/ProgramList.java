/*
 * One page of program results, with paging counters kept as strings, plus the keyword that
 * produced it.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

import java.util.ArrayList;

@SuppressWarnings("unused")
@Keep
public class ProgramList {
    public String curPage;
    public String pageSize;
    public String totalPage;
    public boolean hasNext;
    public String totalSize;
    public ArrayList<Program> data;
    public String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * False for a null or empty data list.
     */
    public boolean hasData() {
        return data != null && data.size() > 0;
    }

    /**
     * Includes the whole data list, which prints each Program through its own toString.
     */
    @Override
    public String toString() {
        return "ProgramList{" + "curPage='" + curPage + '\'' + ", pageSize='" + pageSize + '\''
                + ", totalPage='" + totalPage + '\'' + ", hasNext=" + hasNext + ", totalSize='"
                + totalSize + '\'' + ", data=" + data + ", keyword='" + keyword + '\'' + '}';
    }
}
