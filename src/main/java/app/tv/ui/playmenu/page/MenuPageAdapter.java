package app.tv.ui.playmenu.page;

import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.playmenu.factory.MenuPageFactory;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.playmenu.page.form.BaseMenuPageForm;
import com.youku.tv.resource.widget.viewpager.PagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The play menu's pages in its pager: one form a page, made by the factory when first shown and
 * kept by the page's id.
 */
public class MenuPageAdapter extends PagerAdapter {
    public final RaptorContext raptorContext;
    public final MenuPageFactory factory;
    public final List<PlayMenuPageItem> pages;
    public final Map<Integer, BaseMenuPageForm> forms = new HashMap<Integer, BaseMenuPageForm>();

    public MenuPageAdapter(RaptorContext raptorContext, MenuPageFactory factory, List<PlayMenuPageItem> pages) {
        this.raptorContext = raptorContext;
        this.factory = factory;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseMenuPageForm form = getPageForm(position);
        View view = form.getContentView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        form.loadData();
        return form;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((BaseMenuPageForm) object).getContentView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof BaseMenuPageForm && ((BaseMenuPageForm) object).getContentView() == view;
    }

    /** The form of the page at the position (made if need be); null outside the pages. */
    public BaseMenuPageForm getPageForm(int position) {
        if (position < 0 || position >= pages.size()) {
            return null;
        }
        PlayMenuPageItem page = pages.get(position);
        BaseMenuPageForm form = forms.get(page.id.getId());
        if (form == null || form.mPage != page) {
            form = factory.createPageForm(page);
            forms.put(page.id.getId(), form);
        }
        return form;
    }

    /** The form of the page with the id, if it was made. */
    public BaseMenuPageForm getFormById(int id) {
        return forms.get(id);
    }

    /** The form voice names by the page's index. */
    public BaseMenuPageForm getAsrForm(int index) {
        return getPageForm(index);
    }

    /** Every made form shows its page's entries again. */
    public void refresh() {
        for (BaseMenuPageForm form : forms.values()) {
            form.loadData();
        }
    }

    public void release() {
        for (BaseMenuPageForm form : forms.values()) {
            form.release();
        }
        forms.clear();
    }
}
