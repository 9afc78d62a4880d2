package com.youku.uikit.form.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.form.FormBase;
import com.youku.uikit.form.impl.adapter.TabPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab's page: a vertical list with one row a component, whose items come from the page's item
 * factory by their type and are placed by their layout (in the design's pixels) or wrap their
 * content. The page shows no tips, titles or loading row of its own.
 */
public class TabPageForm extends FormBase {
    public static final String TAG = "TabPageForm";

    public final RecyclerView mListView;
    public final List<ENode> mComponents = new ArrayList<>();
    public ENode mPageNode;
    public String mTabId;

    public TabPageForm(RaptorContext raptorContext, ViewGroup rootView) {
        this(raptorContext, rootView, new RecyclerView(raptorContext.getContext()));
    }

    /** A page shown in the given list view. */
    public TabPageForm(RaptorContext raptorContext, ViewGroup rootView, RecyclerView listView) {
        super(raptorContext, rootView);
        mListView = listView;
        mListView.setLayoutManager(new LinearLayoutManager(raptorContext.getContext()));
        mListView.setSelectedItemAtCenter();
        mListView.setMemoryFocus(true);
        mListView.setAdapter(new ComponentAdapter());
        mListView.setClipChildren(false);
    }

    @Override
    public RecyclerView getContentView() {
        return mListView;
    }

    public void setTabId(String tabId) {
        mTabId = tabId;
    }

    public String getTabId() {
        return mTabId;
    }

    public void setEnableLoadTip(boolean enable) {
    }

    public void setEnableBottomTip(boolean enable) {
    }

    /** bindData rebuilds every row, whether or not the new page equals the shown one. */
    public void setEnableMinimumRefresh(boolean enable) {
    }

    /** Lets an item take part when the page goes back to its default position, or the back key. */
    public interface IGotoDefaultPositionInterceptor {
        boolean gotoDefaultPosition();

        boolean handleBackKey();
    }

    public IGotoDefaultPositionInterceptor mGotoDefaultPositionInterceptor;

    public void setGotoDefaultPositionInterceptor(IGotoDefaultPositionInterceptor interceptor) {
        mGotoDefaultPositionInterceptor = interceptor;
    }

    public boolean hasPageData() {
        return !mComponents.isEmpty();
    }

    /** Parses the page with the page's parsers and shows its components. */
    public void bindData(ENode pageNode) {
        mPageNode = mRaptorContext.getNodeParserManager().parseNode(null, pageNode);
        mComponents.clear();
        collectComponents(mPageNode);
        mListView.getAdapter().notifyDataSetChanged();
    }

    /** Adds a further page's components below the shown ones. */
    public void appendPageData(ENode pageNode) {
        int start = mComponents.size();
        collectComponents(mRaptorContext.getNodeParserManager().parseNode(null, pageNode));
        mListView.getAdapter().notifyItemRangeInserted(start, mComponents.size() - start);
    }

    private void collectComponents(ENode node) {
        if (node == null || !node.hasNodes()) {
            return;
        }
        for (ENode child : node.nodes) {
            if (child.isComponentNode()) {
                if (mRaptorContext.getComponentFactory().getComponentCreator(child.type) == null
                        || mRaptorContext.getComponentFactory().getComponentCreator(child.type).isValid(child)) {
                    mComponents.add(child);
                }
            } else if (!child.isItemNode()) {
                collectComponents(child);
            }
        }
    }

    public boolean isEmpty() {
        return !hasPageData();
    }

    public void setEnableFirstTitle(boolean enable) {
    }

    /** Appending a further page of data never scrolls the list. */
    public void enableAppendExtraPageDataScrolling(boolean enable) {
    }

    /** The form acts the same whether it is selected or not. */
    public void setFormSelected(boolean selected) {
    }

    /** Binds a page node; true when the page has components to show. */
    @Override
    public boolean bindData(Object data, boolean resetPosition) {
        if (!(data instanceof ENode)) {
            return false;
        }
        bindData((ENode) data);
        if (resetPosition) {
            mListView.scrollToPosition(0);
        }
        return hasPageData();
    }

    /** The component row that holds the focus, 0 when none does. */
    public int getSelectedComponentPos() {
        View focused = mListView.getFocusedChild();
        int pos = focused == null ? -1 : mListView.getChildAdapterPosition(focused);
        return pos < 0 ? 0 : pos;
    }

    /** Scrolls back to the first row and gives it the focus, unless the interceptor does it. */
    @Override
    public boolean gotoDefaultPosition() {
        if (mGotoDefaultPositionInterceptor != null && mGotoDefaultPositionInterceptor.gotoDefaultPosition()) {
            return true;
        }
        if (mComponents.isEmpty()) {
            return false;
        }
        mListView.setSelection(0);
        return true;
    }

    public void setPageLoadingStatus(TabPageAdapter.LoadingState state) {
    }

    /** An empty page shows no loading tip either. */
    public void setEnableEmptyLoadTip(boolean enable) {
    }

    /** The row that the page's focus starts on. */
    public int mDefaultItemPos;

    public void setDefaultItemPos(int pos) {
        mDefaultItemPos = pos;
    }

    /** Whether the form takes keys yet (a page stops it until its data came or failed). */
    public boolean mCanDispatchKey = true;

    public void setCanDispatchKey(boolean canDispatchKey) {
        mCanDispatchKey = canDispatchKey;
    }

    /** The form takes no keys of its own: they go to its focused view (none while it cannot take keys). */
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        return !mCanDispatchKey;
    }

    /** Loads the page after the one shown, if the page has more: this form shows one page. */
    public void tryLoadNextPage(int delay) {
    }

    public void onStart() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /** A further page of the tab: its components follow the shown ones. */
    public void bindExtraData(Object data, int pageIndex) {
        if (data instanceof ENode) {
            appendPageData((ENode) data);
        }
    }

    /** The page's node changed: the page is shown again. */
    public void updateData(ENode data, com.youku.uikit.defination.TypeDef.NodeUpdateType updateType) {
        bindData(data);
    }

    /** A module's node changed: its components' rows are bound again. */
    public void updateModuleData(ENode moduleNode, com.youku.uikit.defination.TypeDef.NodeUpdateType updateType) {
        rebindRows(moduleNode);
    }

    /** An item's node changed: the rows holding it are bound again. */
    public void updateItemData(ENode itemNode, com.youku.uikit.defination.TypeDef.NodeUpdateType updateType) {
        rebindRows(itemNode);
    }

    private void rebindRows(ENode node) {
        for (int i = 0; i < mComponents.size(); i++) {
            for (ENode n = node; n != null; n = n.parent) {
                if (n == mComponents.get(i) || (n.nodes != null && n.nodes.contains(mComponents.get(i)))) {
                    mListView.getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public class ComponentAdapter extends TabPageAdapter<ComponentHolder> {
        @Override
        public Component getComponent(int index) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = mListView.findViewHolderForAdapterPosition(index);
            return holder instanceof ComponentHolder ? ((ComponentHolder) holder).component : null;
        }

        /** The item type of a component of one item, whose item is the list's own row; -1 for a row of items. */
        @Override
        public int getItemViewType(int position) {
            List<ENode> items = mComponents.get(position).nodes;
            return items != null && items.size() == 1 ? itemType(items.get(0)) : -1;
        }

        @Override
        public ComponentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup row = viewType < 0 ? null : mRaptorContext.getItemFactory().createItem(mRaptorContext, viewType);
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                ((LinearLayout) row).setOrientation(LinearLayout.HORIZONTAL);
            }
            row.setClipChildren(false);
            row.setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ComponentHolder(row);
        }

        @Override
        public void onBindViewHolder(ComponentHolder holder, int position) {
            holder.bind(mComponents.get(position));
        }

        @Override
        public void onViewRecycled(ComponentHolder holder) {
            holder.unbind();
        }

        @Override
        public int getItemCount() {
            return mComponents.size();
        }
    }

    public class ComponentHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        public final ViewGroup row;
        public Component component;

        public ComponentHolder(ViewGroup row) {
            super(row);
            this.row = row;
        }

        public void bind(ENode componentNode) {
            unbind();
            component = mRaptorContext.getComponentFactory().createComponent(mRaptorContext, componentNode.type);
            component.bindData(componentNode);
            ViewGroup.MarginLayoutParams rowParams = (ViewGroup.MarginLayoutParams) row.getLayoutParams();
            rowParams.setMargins(component.mLayoutMargin.left, component.mLayoutMargin.top, component.mLayoutMargin.right, component.mLayoutMargin.bottom);
            if (row instanceof Item) {
                // The one item is the row itself: the component's padding adds to its margins.
                rowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rowParams.leftMargin += component.mLayoutPadding.left;
                rowParams.topMargin += component.mLayoutPadding.top;
                rowParams.rightMargin += component.mLayoutPadding.right;
                rowParams.bottomMargin += component.mLayoutPadding.bottom;
                place(componentNode.nodes.get(0), rowParams, true);
                ((Item) row).bindData(componentNode.nodes.get(0));
                return;
            }
            row.setPadding(component.mLayoutPadding.left, component.mLayoutPadding.top, component.mLayoutPadding.right, component.mLayoutPadding.bottom);
            for (ENode itemNode : componentNode.nodes) {
                int type = itemType(itemNode);
                Item item = type < 0 ? null : mRaptorContext.getItemFactory().createItem(mRaptorContext, type);
                if (item == null) {
                    Log.w(TAG, "no item of type " + itemNode.type);
                    continue;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                place(itemNode, params, componentNode.nodes.size() == 1);
                row.addView(item, params);
                item.bindData(itemNode);
            }
        }

        /** Sizes an item by its layout; an item alone in its row with none fills the width. */
        void place(ENode itemNode, ViewGroup.MarginLayoutParams params, boolean alone) {
            if (itemNode.layout != null && itemNode.layout.isValid()) {
                // Layout values are in the 1080p design's pixels, 1.5 to a dp.
                params.width = mRaptorContext.getResourceKit().dpToPixel(itemNode.layout.width / 1.5f);
                params.height = mRaptorContext.getResourceKit().dpToPixel(itemNode.layout.height / 1.5f);
                params.leftMargin += mRaptorContext.getResourceKit().dpToPixel(itemNode.layout.marginLeft / 1.5f);
                params.topMargin += mRaptorContext.getResourceKit().dpToPixel(itemNode.layout.marginTop / 1.5f);
            } else if (alone) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        public void unbind() {
            if (row instanceof Item) {
                if (component != null) {
                    ((Item) row).unbindData();
                }
                return;
            }
            for (int i = 0; i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                if (child instanceof Item) {
                    ((Item) child).unbindData();
                }
            }
            row.removeAllViews();
        }
    }

    /** An item node's type as a number, -1 when it is none. */
    static int itemType(ENode itemNode) {
        try {
            return Integer.parseInt(itemNode.type);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
