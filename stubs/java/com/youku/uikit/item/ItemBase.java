// Stand-in for the maker's UI kit (uikit): base of the kit's item views. An item made from a
// layout is inflated with the page's context; its views are looked up once, in initViews.
package com.youku.uikit.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.youku.android.mws.provider.ut.TBSInfo;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.model.Item;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.youku.uikit.reporter.ReportParam;

public class ItemBase extends Item {
    public static final String TAG = "ItemBase";
    private boolean mInited;

    public ItemBase(Context context) {
        super(context);
    }

    public ItemBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemBase(RaptorContext raptorContext) {
        super(raptorContext);
    }

    /** Inflates the layout, whose root is the item, and initialises it for the page. */
    public static ItemBase createInstance(RaptorContext raptorContext, int layoutId) {
        ItemBase item = (ItemBase) LayoutInflater.from(raptorContext.getContext()).inflate(layoutId, null);
        item.init(raptorContext);
        return item;
    }

    @Override
    public void init(RaptorContext raptorContext) {
        super.init(raptorContext);
        if (!mInited) {
            mInited = true;
            initAttribute();
            initViews();
        }
    }

    /** The corner radius of the item's picture, in pixels. */
    public int getCornerRadius() {
        return mRaptorContext == null ? 0 : mRaptorContext.getResourceKit().dpToPixel(6);
    }

    /** The page's analytics info, from the page's report-param getter; null off a page. */
    public TBSInfo getTbsInfo() {
        IReportParamGetter getter = getReportParamGetter();
        return getter == null ? null : getter.getTbsInfo();
    }

    /** The page's name, from the page's report params; empty off a page. */
    public String getPageName() {
        IReportParamGetter getter = getReportParamGetter();
        ReportParam param = getter == null ? null : getter.getReportParam();
        return param == null || param.pageName == null ? "" : param.pageName;
    }

    private IReportParamGetter getReportParamGetter() {
        if (mRaptorContext != null && mRaptorContext.getReporter() instanceof BusinessReporter) {
            return ((BusinessReporter) mRaptorContext.getReporter()).getReportParamGetter();
        }
        return null;
    }

    /** Whether a focus move inside the item scrolls the page. */
    public static class FocusScrollParam {
        public boolean disableFocusScroll;
    }

    public final FocusScrollParam mFocusScrollParam = new FocusScrollParam();
    /** The view inside the item that had the focus last. */
    public android.view.View mLastFocusedView;

    /** The view that holds the item's content: the item itself. */
    public android.view.ViewGroup getContentView() {
        return this;
    }

    /** Clears a state flag of the item; this stand-in's items keep no flags. */
    public void removeFlag(int flag) {
    }

    /** Whether the item is framed by the page's shadow selector when focused. */
    public void useFocusShadowSelector(boolean use) {
        FocusRender.setSelector(this, use ? FocusRender.getGlobalSelector() : null);
    }

    public void initAttribute() {
        setFocusable(true);
    }

    /** Whether the item may be bound again after its page let it go. */
    public boolean mCanReuse = true;
    /** The item's own focus selector and theme, dropped when it is recycled. */
    public Object mSelector;
    public Object mThemeConfig;

    // The item's life in its page: its style after a bind, its page's resume and pause, its
    // component's selection, a new page context, its recycling and its end.
    public void bindStyle(com.youku.raptor.framework.model.entity.ENode node) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onComponentSelectedChanged(boolean selected) {
    }

    public void refreshContext(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    @Override
    public void recycle() {
        recycleInternal();
    }

    public void recycleInternal() {
        unbindData();
    }

    public void onDestroy() {
    }

    public void initViews() {
    }

    /** The page's resume, pause and stop reach its items; a plain item has nothing playing to follow them. */
    public void doActionOnPageResume() {
    }

    public void doActionOnPagePause() {
    }

    public void doActionOnPageStop() {
    }
}
