/*
 * Version-2 detail page fragment that adds a top toolbar and a D-mode guide on top of
 * DetailBaseFragment. initViews builds the top bar, binds any toolbar info cached in
 * DetailDataHolder, and sends a delayed event.refresh.topBar event; handleEvent turns that event
 * into a ToolBarDataLoader load for this page's id with a ToolBarDataCallback holding this
 * fragment. showToolBar caches new toolbar info and posts a ToolBarUpdateTask to the UI thread.
 * The item.show.dMode.tip event schedules a DemodeGuideTask, and showDmodeGuide relies on
 * mGuideItemIndex and mIconGuideUrl, which getDmodeGuideItemIndex fills from the toolbar buttons.
 */
package com.youku.tv.detailV2.fragment;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.guide.DModeGuideManager;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.widget.topBar.TopBarViewCommon;

import app.plugin.detail.data.DetailDataHolder;
import module.media.detail.v2.form.DetailTabPageForm;
import module.media.detail.v2.task.DemodeGuideTask;
import module.media.detail.v2.task.ToolBarDataCallback;
import module.media.detail.v2.task.ToolBarUpdateTask;
import module.media.detail.v2.loader.ToolBarDataLoader;
import app.tv.module.detail.util.ProgramRboUtil;

import java.util.List;

/**
 * 详情页Fragment封装
 */
public class DetailV2Fragment extends DetailBaseFragment {
    public final static String TAG = "DetailV2Fragment";

    public TopBarVariableForm topBarForm;
    public TopBarViewCommon topBarView;
    /**
     * Read from global shared preferences in initViews, and only when cached toolbar info exists;
     * empty when nothing is stored.
     */
    public String mCacheCaseNumber;

    /**
     * -1 means no button with a guide picture has been found, and showDmodeGuide only logs until
     * getDmodeGuideItemIndex sets it.
     */
    public int mGuideItemIndex = -1;
    public String mIconGuideUrl;

    @Override
    public int getLayoutResId() {
        return 2131427454;
    }

    @Override
    public String getDetailVersion() {
        return "2";
    }



    @Override
    public String[] getLocalSubscribeEventTypes() {
        // The ready events are subscribed here but fall through handleEvent's default branch to
        // the base class.
        return arrayConcat(new String[] {"item.show.dMode.tip","event.refresh.topBar","event.ui.ready",
            "event.image.ready","event.playing.ready"}, super.getLocalSubscribeEventTypes());
    }

    @Override
    public String[] getGlobalSubscribeEventTypes() {
        return arrayConcat(new String[]{"event.detail.back"}, super.getGlobalSubscribeEventTypes());
    }

    @Override
    public void handleEvent(Event event) {
        // Null or invalid events are dropped without reaching super; the refresh and D-mode tip
        // cases are not passed to the base class either.
        if(event != null && event.isValid()){
            switch (event.eventType) {
                case "item.show.dMode.tip"://显示dmode的tip
                    showDemodeGuideDelay();
                    break;
                case "event.refresh.topBar"://直接刷新title
                    refreshToolBar();
                    return;
                default:
                    super.handleEvent(event);
                    break;
            }
        }
    }


    @Override
    public void doActionOnDestroy() {
        super.doActionOnDestroy();
    }


    public RecyclerView getContainerView() {
        return getContainer();
    }

    @Override
    public void initThemeConfigParam(){
        // Set before super runs, so the base initialisation sees token theming and theme config
        // turned on.
        if(mRaptorContext.getThemeConfigParam() != null){
            mRaptorContext.getThemeConfigParam().setTokenThemeEnable(true);
            mRaptorContext.getThemeConfigParam().setThemeConfigEnable(true);
            mRaptorContext.getThemeConfigParam().setPageFlag(2);
        }
        super.initThemeConfigParam();
    }
    @Override
    public void handleHeadEmptyHeightDP() {
        // No empty head space above the first module on this page.
        mRaptorContext.getComponentParam().mHeadEmptyHeightDP = 0;
    }

    @Override
    public TabPageForm createTabPageForm() {
        TabPageForm tabForm = new DetailTabPageForm(mRaptorContext, getRootView(),getContainer(),
                (ViewGroup) mContentView);
        ((DetailTabPageForm) tabForm).setActivity((BaseActivity) getActivity());
        ((DetailTabPageForm) tabForm).setFragment(this);
        ((DetailTabPageForm) tabForm).setParams(params);
        // Load and bottom tips are off; item 0 is the default position and the form starts
        // selected.
        tabForm.setEnableLoadTip(false);
        tabForm.setEnableBottomTip(false);
        tabForm.setEnableFirstTitle(isFirstModuleTitleEnabled());
        tabForm.onCreate();
        tabForm.setDefaultItemPos(0);
        tabForm.setFormSelected(true);
        return tabForm;
    }

    @Override
    public void initViews(ViewGroup rootView) {
        DetailDataHolder.setActive(true);
        topBarView = (TopBarViewCommon) rootView.findViewById(2131296775);
        topBarForm = new TopBarVariableForm(mRaptorContext, rootView, topBarView, null, false);
        topBarForm.enableTopLine(false);
        topBarForm.setEnableVipCrm(false);
        // Cached toolbar info is bound at once so the bar is not empty while the refresh runs; the
        // cached case number is shown only together with it.
        if(DetailDataHolder.getToolBarInfo()!=null){
            topBarForm.bindData(DetailDataHolder.getToolBarInfo(), false ,false);
            mCacheCaseNumber = SPProxy.getProxy().getGlobal().getString("detail_case_number", "");
            if (!TextUtils.isEmpty(mCacheCaseNumber)) {
                showCaseNumber(mCacheCaseNumber);
            }
        }
        // After a 300 delay this event reaches handleEvent, which calls refreshToolBar.
        ProgramRboUtil.sendEventDelayed(mRaptorContext, "event.refresh.topBar", "init",300);
    }

    /**
     * 延迟加载dmode引导
     */
    public final void showDemodeGuideDelay() {
        // Only pages opened from outside get the guide, and the close_dmode_tips config set to
        // exactly "true" disables it.
        if(!isCalledFromOut()){
            return;
        }

        String closeDModeTips = ConfigProxy.getProxy().getValue("close_dmode_tips", "false");
        if (TextUtils.equals(closeDModeTips, "true")) {
            return;
        }

        if (mRaptorContext != null
                && mRaptorContext.getWeakHandler() != null) {
            // Posted 1000 later on the weak handler; nothing is scheduled if the context or its
            // handler is missing.
            mRaptorContext.getWeakHandler().postDelayed(new DemodeGuideTask(this), 1000);
        }
    }

    /**
     * 显示dmode引导
     */
    public final void showDmodeGuide(){
        if(isAdded() && topBarForm != null){
            if(mGuideItemIndex >= 0 && !TextUtils.isEmpty(mIconGuideUrl)){
                // View ids are numbered from 1, so button index 0 maps to the id named top_btn_1;
                // getIdentifier returns 0 when no such id exists.
                int index = mGuideItemIndex + 1;
                String viewid = "top_btn_" + index;
                int view_id = getResources().getIdentifier(
                        viewid, "id", getActivity().getPackageName());
                Log.d(TAG, "viewid : " + view_id);

                // 找不到按钮
                if(view_id <= 0)
                    return;

                View button = topBarForm.getContentView().findViewById(view_id);
                if (button == null) {
                    return;
                }
                // The drawing rect is in view-local coordinates, so the on-screen location is
                // added; an unscrolled 100x40 button at screen (300,20) gives the rect
                // (300,20,400,60).
                int[] location = new int[2];
                button.getLocationOnScreen(location);
                Rect r = new Rect();
                button.getDrawingRect(r);
                r.left += location[0];
                r.right += location[0];
                r.top += location[1];
                r.bottom += location[1];
                RectF rct = new RectF(r);
                DModeGuideManager.getInstance().showGuide(getRootView(),rct,mIconGuideUrl,getPageName(),getTBSInfo());
            }else{
                Log.d(TAG,"mGuideItemIndex : "+mGuideItemIndex);
            }
        }
    }


    /**
     * 从节目单更新topbar
     */
    private void refreshToolBar() {
        if (DebugConfig.DEBUG) Log.d(TAG, "refreshToolBar");
        String videoId = getParam("id");
        // The load is keyed by the page's id parameter, and the callback holds this fragment.
        ToolBarDataLoader.load(videoId, new ToolBarDataCallback(this));
    }

    /**
     * 获取dmode按钮的位置用于引导
     */
    public final void getDmodeGuideItemIndex(List<EButtonNode> buttons){
        // The first button with a non-empty stayPicUrl wins; if none has one, the earlier index
        // and URL stay as they were.
        for(int i=0;i<buttons.size();i++){
            EButtonNode item = buttons.get(i);
            if(!TextUtils.isEmpty(item.stayPicUrl)) {
                mGuideItemIndex = i;
                mIconGuideUrl = buttons.get(i).stayPicUrl;
                break;
            }
        }
    }

    public final void showToolBar(EToolBarInfo info) {
        // The holder is updated first, so a later initViews binds this info from the cache; the
        // view update goes through runOnUiThread.
        DetailDataHolder.setToolBarInfo(info);
        this.runOnUiThread(new ToolBarUpdateTask(this, info));
    }

    public void showCaseNumber(String casenumber) {
        // 判断是否允许展示CASE编号
        if (!ConfigProxy.getProxy().getBoolValue("enable_case_number", true))
            return;

        if (topBarForm != null) {
            topBarForm.updateCaseNumber(casenumber);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view that was destroyed before initViews created the top bar.
        if (topBarForm != null)
            topBarForm.onDestroy();

        if (topBarView != null)
            topBarView.release();
    }

}
