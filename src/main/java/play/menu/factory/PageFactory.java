/*
 * Builds PlayMenuPage instances from PageCreator objects registered by integer type, so
 * registerCreator must run before createPage for that type. createPage returns null instead of
 * throwing when the context is null, the type is negative or unregistered, or the creator fails.
 * Otherwise it calls onCreate on the page before returning it.
 */
package play.menu.factory;

import android.util.SparseArray;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;

import d.q.m.w.b.feedback.PlayMenuPage;

/**
 * 页面工厂类
 */
public class PageFactory {

    public SparseArray<PageCreator> creators = new SparseArray<>();

    public RaptorContext context;

    public PageFactory(RaptorContext context) {
        this.context = context;
    }

    public void registerCreator(PageCreator creator) {
        // Null creators and negative types are ignored. A second creator for an already registered
        // type is dropped, so the first registration wins.
        if (creator == null || creator.getType() < 0 || creators.get(creator.getType()) != null) {
            return;
        }
        creators.put(creator.getType(), creator);
    }

    public final PageCreator getCreator(int pageType) {
        PageCreator creator = creators.get(pageType);
        if (creator != null) {
            return creator;
        }
        Log.w("MenuPageFactory", "Fail to getPageCreator with type: " + pageType);
        return null;
    }

    /**
     * 创建页面
     */
    public PlayMenuPage createPage(RaptorContext parent, int pageType) {

        if (parent == null || pageType < 0) {
            return null;
        }

        //获取页面
        PageCreator creator = getCreator(pageType);
        if (creator == null) {
            return null;
        }

        PlayMenuPage page;
        // Exceptions thrown by a creator are logged and turned into null, which
        // PlayMenuPageAdapter treats as a page it cannot show.
        try {
            page = creator.createPage(parent.getContext());
        } catch (Exception e) {
            page = null;
            Log.e("MenuPageFactory", "createPage failed: " + Log.getSimpleMsgOfThrowable(e));
        }
        if (page == null) {
            return null;
        }
        page.onCreate();
        return page;
    }
}
