/*
 * Drives a pager from a list of FeedbackData, one page per entry. PageFactory builds each page
 * from the entry's panelType, and the page is cached under the entry's itemType id. The
 * FeedbackData itself is the key object: instantiateItem returns it, and isViewFromObject,
 * getItemPosition and destroyItem resolve it back through the cache. destroyItem only detaches a
 * page's view, so a page that comes back into view is reused and rebound. Pages are destroyed only
 * by destroyPages.
 */
package d.q.m.w.b.feedback;

import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.resource.widget.viewpager.PagerAdapter;
import com.youku.tv.uiutils.log.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.menu.factory.PageFactory;
import play.menu.model.FeedbackData;

public class PlayMenuPageAdapter extends PagerAdapter {

    /**
     * 对应的form
     */
    public Map<Integer, PlayMenuPage> pageCache;

    /**
     * page 工厂
     */
    public PageFactory pageFactory;


    public RaptorContext context;
    /**
     * Held by reference, not copied. Its order defines page positions.
     */
    public List<FeedbackData> pageDataList;

    public PlayMenuPageAdapter(RaptorContext context, PageFactory pageFactory, List<FeedbackData> pageDataList) {
        this.pageCache = new HashMap<>(8);
        this.pageFactory = pageFactory;
        this.context = context;
        this.pageDataList = pageDataList;
    }


    /**
     * 刷新所有已缓存页面的数据
     */
    public void refreshPages() {
        Log.d("PlayMenuPageAdapter", "updateFormData" + pageDataList);

        for (FeedbackData formData : pageDataList) {
            int id = formData.itemType.getId();
            // Only pages already created are rebound. Entries without a cached page get bound when
            // instantiateItem first creates them.
            if (pageCache.containsKey(id)) {
                PlayMenuPage page = pageCache.get(id);
                // 不判断是否发生了改变, 强行更新
                page.bindData(formData);
            }
        }
    }

    public void destroyPages() {
        for (PlayMenuPage page : pageCache.values()) {
            // Each cached page's onDestroy runs, which clears its subscriptions, before the cache
            // is emptied. Later instantiateItem calls then create fresh pages.
            page.onDestroy();
        }
        pageCache.clear();
    }

    @Override
    public int getCount() {
        return pageDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (object instanceof FeedbackData) {
            int id = ((FeedbackData) object).itemType.getId();
            if (pageCache.containsKey(id)) {
                // Matches only the content view of the cached page for this entry's itemType id.
                // Any other object yields false.
                return view == pageCache.get(id).getContentView();
            }
        }
        return false;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 表示页面已不存在
        int ret = POSITION_NONE;
        if (object instanceof FeedbackData) {
            FeedbackData data = (FeedbackData) object;
            // The position is the entry's current index found by indexOf, so an entry moved within
            // pageDataList is reported at its new place.
            ret = pageDataList.indexOf(data);
            if (ret == -1) {
                ret = POSITION_NONE;
            }
        }
        Log.d("PlayMenuPageAdapter", "getItemPosition result = " + ret);
        return ret;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FeedbackData formData = getPageData(position);

        // An out-of-range position, like a page the factory cannot create, returns null and adds
        // no view.
        if (formData == null) {
            return null;
        }

        Log.d("PlayMenuPageAdapter", "get new page" + formData.itemType);

        int formId = formData.itemType.getId();
        // 是否从缓存取
        PlayMenuPage form = null;

        // A cached page is reused as is. bindData runs below either way, so a reused page always
        // shows this entry's data.
        if (pageCache.containsKey(formId)) {
            Log.d("PlayMenuPageAdapter", "page is cache refresh" + formData.itemType);
            form = pageCache.get(formId);
        } else {
            form = pageFactory.createPage(context, formData.panelType);
            if (form == null) {
                Log.e("PlayMenuPageAdapter", "create page null" + formData.itemType);
                return null;
            }
            pageCache.put(formId, form);
        }

        form.bindData(formData);
        container.addView(form.getContentView());

        // The data entry, not the page, is the pager's key object.
        return formData;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("PlayMenuPageAdapter", "destroyItem page position " + position);
        if (object instanceof FeedbackData) {
            int formId = ((FeedbackData) object).itemType.getId();
            if (pageCache.containsKey(formId)) {
                // The page stays cached and is not destroyed, so showing it again skips creation.
                container.removeView(pageCache.get(formId).getContentView());
            }
        }
    }

    /**
     * Returns null for any index outside the list instead of throwing.
     */
    public final FeedbackData getPageData(int item) {
        if (item >= 0 && item < pageDataList.size()) {
            return pageDataList.get(item);
        }
        return null;
    }
}
