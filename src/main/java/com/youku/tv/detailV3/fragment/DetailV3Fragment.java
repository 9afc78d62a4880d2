/*
 * Hosts a detail page: it supplies the layout, the events it subscribes to, the theme flags, the
 * head area spacing and the tab page form that holds the content. initViews must run before
 * handleHeadEmptyHeightDP, because that method uses headInfoViewGroup without a null check. A
 * touch mode listener is added on resume and removed on pause. While it is registered, leaving
 * touch mode moves focus to the tab page form if neither that form nor the head info view holds
 * focus.
 */
package com.youku.tv.detailV3.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.detailV2.fragment.DetailBaseFragment;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.form.impl.TabPageForm;

import app.plugin.detail.data.DetailDataHolder;
import app.tv.common.detailv3.form.DetailV3TabPageForm;

/**
 * 详情页V3页面
 */
public class DetailV3Fragment extends DetailBaseFragment implements ViewTreeObserver.OnTouchModeChangeListener{
    /**
     * Set in initViews from R.id.detailv3_view_info; it stays null until then.
     */
    public View headInfoViewGroup;

    @Override
    public void doActionOnPause() {
        super.doActionOnPause();
        if (mContentView != null) {
            ViewTreeObserver observer = mContentView.getViewTreeObserver();
            // Pairs with the registration in doActionOnResume, so each resume and pause cycle adds
            // one listener and removes it again.
            observer.removeOnTouchModeChangeListener(this);
        }
    }

    @Override
    public void doActionOnResume() {
        super.doActionOnResume();
        if (mContentView != null){
            //观察焦点模式，当前由触摸模式切换到焦点模式时，根据实际焦点作相应的处理
            ViewTreeObserver observer = mContentView.getViewTreeObserver();
            // Without this, onTouchModeChanged is never called.
            observer.addOnTouchModeChangeListener(this);
        }
    }

    @Override
    public String[] getGlobalSubscribeEventTypes() {
        // Adds the detail back event to the global types the parent already subscribes to.
        return arrayConcat(new String[]{ "event.detail.back" }, super.getGlobalSubscribeEventTypes());
    }

    @Override
    public String[] getLocalSubscribeEventTypes() {
        // Adds the UI, image and playing ready events to the parent's local subscriptions.
        return arrayConcat(new String[]{
            "event.ui.ready", "event.image.ready", "event.playing.ready"
        }, super.getLocalSubscribeEventTypes());
    }
    //设置Head区高度及头部信息区的底部间距
    @Override
    public void handleHeadEmptyHeightDP() {
        int emptyHeight;
        //Head区高度
        int headEmptyHeightDp;
        // For example, a show whose videoGroupStyle is 5 gets a 104dp head and a 240dp bottom
        // margin. Style 3, or a missing program or show, gets a 50dp head and a 300dp margin.
        if (mProgramRBO != null && mProgramRBO.show != null && mProgramRBO.show.videoGroupStyle != 3) {
            headEmptyHeightDp = 104;
            emptyHeight = ResUtil.dp2px(240f);
        } else {
            emptyHeight = ResUtil.dp2px(300f);
            headEmptyHeightDp = 50;
        }
        // The head and tail heights are stored on the component param that mRaptorContext shares.
        // The tail is always 50dp.
        mRaptorContext.getComponentParam().mHeadEmptyHeightDP = headEmptyHeightDp;
        mRaptorContext.getComponentParam().mTailEmptyHeightDP = 50;
        FrameLayout.LayoutParams headLayoutParam;
        // Existing FrameLayout params are reused so their width and other margins are kept. Any
        // other type is replaced by match-parent width and wrap-content height.
        if (headInfoViewGroup.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            headLayoutParam = (FrameLayout.LayoutParams) headInfoViewGroup.getLayoutParams();
        } else {
            headLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        headLayoutParam.gravity = Gravity.BOTTOM;
        // Pins the info view to the bottom and raises it by emptyHeight pixels.
        headLayoutParam.bottomMargin = emptyHeight;
        headInfoViewGroup.setLayoutParams(headLayoutParam);
    }

    @Override
    public void initDependencies() {
        super.initDependencies();
        // This is only an initial value. handleHeadEmptyHeightDP later overwrites it with 104 or
        // 50.
        mRaptorContext.getComponentParam().mHeadEmptyHeightDP = 60;
    }

    @Override
    public void initThemeConfigParam() {
        // The flags are set before the parent's method runs, and only when a theme config param
        // exists.
        if (mRaptorContext.getThemeConfigParam() != null) {
            mRaptorContext.getThemeConfigParam().setTokenThemeEnable(false);
            mRaptorContext.getThemeConfigParam().setThemeConfigEnable(true);
            mRaptorContext.getThemeConfigParam().setPageFlag(2);
        }
        super.initThemeConfigParam();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_detailv3;
    }

    @Override
    public void initViews(ViewGroup contentView) {
        headInfoViewGroup = contentView.findViewById(R.id.detailv3_view_info);
        DetailDataHolder.setEnabled(false);
    }

    @Override
    public TabPageForm createTabPageForm() {
        // Setters run before onCreate. The default item position and the selected state are
        // applied after it.
        DetailV3TabPageForm tabPageForm = new DetailV3TabPageForm(mRaptorContext, getRootView(), getContainer(), (ViewGroup) mContentView);
        tabPageForm.setActivity((BaseActivity) getActivity());
        tabPageForm.setOwner(DetailV3Fragment.this);
        tabPageForm.setParams(params);
        tabPageForm.setEnableLoadTip(true);
        tabPageForm.setEnableEmptyLoadTip(true);
        tabPageForm.setEnableBottomTip(false);
        tabPageForm.setEnableFirstTitle(isFirstModuleTitleEnabled());
        tabPageForm.onCreate();
        tabPageForm.setDefaultItemPos(1);
        tabPageForm.setFormSelected(true);

        return tabPageForm;
    }

    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        // Acts only when switching to key focus mode, and only when no focus lies in the tab page
        // form or the head info view.
        if(!isInTouchMode){
            if(mTabPageForm != null && !mTabPageForm.hasFocus() && headInfoViewGroup != null && !headInfoViewGroup.hasFocus()){
                mTabPageForm.requestFocus();
            }
        }
    }

    @Override
    public String getDetailVersion() {
        // Reports this page as detail version 3.
        return "3";
    }

}
