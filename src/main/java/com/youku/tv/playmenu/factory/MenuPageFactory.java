package com.youku.tv.playmenu.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.playmenu.page.form.BaseMenuPageForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a play menu's pages: a subclass fills them in setMenuData; each page shows in a form.
 */
public abstract class MenuPageFactory {
    public RaptorContext mRaptorContext;
    public final List<PlayMenuPageItem> mItems = new ArrayList<PlayMenuPageItem>();

    public MenuPageFactory(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    /** The pages as they are now. */
    public List<PlayMenuPageItem> getItems() {
        return mItems;
    }

    /** Fills the pages from what plays now. */
    public abstract void setMenuData();

    /** The form that shows the page. */
    public BaseMenuPageForm createPageForm(PlayMenuPageItem page) {
        return new BaseMenuPageForm(mRaptorContext, page);
    }

    public void release() {
        mItems.clear();
    }
}
