/*
 * Wraps a horizontal tab view as the form's content and keeps its own copy of the tabs. This lets
 * a tab be selected by position or id, and the selected position be mapped back to an id.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.form.impl.BaseListForm;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.widget.TabListHorizontalView;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's tab strip form: its tabs and which one is selected, by position or tab id.
 */
public class TabListForm extends BaseListForm {
    public final TabListHorizontalView mTabListView;
    /**
     * The view's selected position indexes into this list, so it must keep the same order as the
     * list given to the view.
     */
    public final List<ETabNode> mTabList = new ArrayList<>();

    public TabListForm(RaptorContext raptorContext, ViewGroup rootView, TabListHorizontalView tabListView) {
        super(raptorContext, rootView);
        mTabListView = tabListView;
    }

    @Override
    public View getContentView() {
        return mTabListView;
    }

    public void setTabList(List<ETabNode> tabList) {
        mTabList.clear();
        // A null list simply empties the tabs.
        if (tabList != null) {
            mTabList.addAll(tabList);
        }
        // The view gets the form's own list, not the caller's.
        mTabListView.setTabList(mTabList);
    }

    public List<ETabNode> getTabList() {
        return mTabList;
    }

    public void selectTab(int position) {
        mTabListView.setSelectedPosition(position);
    }

    /** Selects the tab with this id; an unknown id selects nothing. */
    public void selectTab(String tabId) {
        for (int i = 0; i < mTabList.size(); i++) {
            // The first tab whose id equals tabId is selected; a null tabId matches none.
            if (mTabList.get(i).id.equals(tabId)) {
                selectTab(i);
                return;
            }
        }
    }

    public String getSelectedTabId() {
        int position = mTabListView.getSelectedPosition();
        // Returns null when the view's position is outside the list, for example -1, or 5 with
        // five tabs.
        return position >= 0 && position < mTabList.size() ? mTabList.get(position).id : null;
    }
}
