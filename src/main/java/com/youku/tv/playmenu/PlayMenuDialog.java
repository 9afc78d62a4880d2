/*
 * Full-screen overlay dialog for the playback menu: a horizontal title row above a pager of menu
 * pages, both backed by mMenuPageList, which is copied from the MenuPageFactory. show(int) picks
 * the page to focus. onStart then loads data and focuses the title row. Every key-down or
 * touch-down restarts a delayed MSG_HIDE message on the main handler. The constructor subscribes
 * an AsrSubscriber to the ASR menu click event. destroy must be called to unsubscribe it and to
 * release the adapter and the factory. show and dismiss set a shared window_add_view_show cache
 * flag and notify the ShowChangeListener.
 */
package com.youku.tv.playmenu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.youku.android.mws.provider.OneService;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.playmenu.factory.MenuPageFactory;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.playfull.menu.page.NoScrollViewPager;
import com.youku.tv.playmenu.page.form.BaseMenuPageForm;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.KeyValueCache;
import com.youku.uikit.dialog.BaseDialog;

import app.tv.ui.playmenu.AsrSubscriber;
import app.tv.ui.playmenu.ChildSelectedListener;
import app.tv.ui.playmenu.ItemClickListener;
import app.tv.ui.playmenu.MainHandler;
import app.tv.ui.playmenu.PostSelectRunnable;
import app.tv.ui.playmenu.PostShowRunnable;
import app.tv.ui.playmenu.ScrollListener;
import app.tv.ui.playmenu.welcome.WelcomePannel;
import app.tv.ui.playmenu.page.MenuPageAdapter;
import app.tv.ui.playmenu.title.TitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayMenuDialog extends BaseDialog {

    public static final String TAG = "Dialog_PlayMenu";

    /**
     * The message that MainHandler receives; sendMsgHide removes any queued one first, so it
     * leaves at most one pending.
     */
    public static final int MSG_HIDE = 111;
    /**
     * Delay in milliseconds, so each key-down or touch-down pushes MSG_HIDE back by the full 10000
     * ms.
     */
    public static final long DELAY_HIDE_TIME = 10000L; //10s

    public NoScrollViewPager mViewPager;

    //出现时的默认焦点位置    
    public int mDefaultFocus = 0;

    public RaptorContext mRaptorContext;

    public MenuPageFactory menuPageFactory;
    public MenuPageAdapter menuPageAdapter;

    /**
     * Passed to both adapters and refilled in place by updateMenu rather than replaced, so both
     * adapters keep seeing the same list.
     */
    public List<PlayMenuPageItem> mMenuPageList = new ArrayList<PlayMenuPageItem>();
    public TitleAdapter titleAdapter;

    /**
     * -1 means data has never been loaded. onStart then posts PostShowRunnable instead of calling
     * initData, and initData sets it to 0 on its first run.
     */
    public int mSelectIndex = -1;// 记录上次选择的值

    public Handler mainHandler = new MainHandler(this, Looper.getMainLooper());
    public HorizontalGridView rvTitle;
    public ShowChangeListener showChangeListener;
    public FocusRootLayout focusRootLayout;

    public OnMenuFocusListener onMenuFocusListener;

    public WelcomePannel mWelcomePannel;//欢迎面板

    public String[] mASREvent = new String[]{"event_asr_menu_click"};
    public ISubscriber asrSubscriber = new AsrSubscriber(this);

    public PlayMenuDialog(RaptorContext context, MenuPageFactory menuPageFactory) {
        super(context.getContext());
        this.mRaptorContext = context;
        this.menuPageFactory = menuPageFactory;
        setIntent(mRaptorContext,null);
        setCanceledOnTouchOutside(false);
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            // This subscription lasts until destroy unsubscribes it with the same subscriber and
            // event array.
            mRaptorContext.getEventKit().subscribe(asrSubscriber,mASREvent,1,false,0);
        }
    }

    @Override
    public void show() {
        super.show();
        if (showChangeListener != null) {
            showChangeListener.onShow();
        }

        // Shared flag that dismiss sets back to false.
        KeyValueCache.putValue("window_add_view_show",true);
    }


    /** Shows the menu on the page of the type (a VideoMenuItem id); the first page when there is none. */
    public void show(int defaultShowType) {
        // Loads the factory items when they are empty, so the id lookup below has pages to search.
        if (menuPageFactory != null && menuPageFactory.getItems().isEmpty()) {
            menuPageFactory.setMenuData();
        }
        int focus = 0;
        List<PlayMenuPageItem> pages = menuPageFactory == null ? new ArrayList<PlayMenuPageItem>() : menuPageFactory.getItems();
        // The loop does not break, so if ids repeat, the last match wins; with no match, or with
        // no factory, focus stays 0. Example: pages with ids [A, B, C] and defaultShowType B give
        // focus 1.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).id.getId() == defaultShowType) {
                focus = i;
            }
        }
        setDefaultFocus(focus);
        show();
    }

    public void setDefaultFocus(int defaultFocus) {
        this.mDefaultFocus = defaultFocus;
    }

    /**
     * Reloads the factory data and copies it into the shared list with focus. On the first run it
     * only sets mSelectIndex to 0; on later runs it also refreshes every page form through the
     * adapter.
     */
    public final void initData() {
        if (menuPageFactory == null) {
            return;
        }
        menuPageFactory.setMenuData();
        updateMenu(true);

        if (mSelectIndex >= 0) {
            updatePageForm();
        } else {
            mSelectIndex = 0;
        }
    }

    private void updatePageForm() {
        Log.d(TAG, "updatePageForm ");
        menuPageAdapter.refresh();
    }

    private void updatePageForm(int pos) {
        Log.d(TAG, "updatePageForm " + pos);
        List<PlayMenuPageItem> pageItems = menuPageFactory.getItems();
        if (pos < pageItems.size()) {
            PlayMenuPageItem pageItem = pageItems.get(pos);
            BaseMenuPageForm pageForm = menuPageAdapter.getFormById(pageItem.id.getId());
            if (pageForm == null) {
                Log.e(TAG, "pageForm is null,id =" + pageItem.id);
                return;
            }

            pageForm.loadData();
        }
    }

    /**
     * Creates the page adapter if a voice click arrives before onCreate, so the lookup has
     * something to query. Returns false when the index has no form.
     */
    public boolean asrClick(int viewPageIndex, String text) {
        if (menuPageAdapter == null) {
            menuPageAdapter = new MenuPageAdapter(mRaptorContext, menuPageFactory, mMenuPageList);
        }
        BaseMenuPageForm form = menuPageAdapter.getAsrForm(viewPageIndex);

        if (form == null) {
            Log.e(TAG, "asr click error, page not exist");
            return false;
        }
        return form.asrClick(text);
    }

    /**
     * Does nothing until an adapter exists; menuId is matched against the page item ids through
     * getFormById.
     */
    public void updatePageFormByKey(int menuId) {
        if (menuPageAdapter == null) {
            return;
        }
        BaseMenuPageForm pageForm = menuPageAdapter.getFormById(menuId);
        if (pageForm == null) {
            Log.e(TAG, "pageForm is null,id =" + menuId);
            return;
        }

        pageForm.loadData();
    }

    /**
     * Assumes menuPageAdapter already exists, as it does after onCreate; resetFocus calls this for
     * the default page.
     */
    public final void expPage(int pos) {

        BaseMenuPageForm page = menuPageAdapter.getPageForm(pos);

        if (page == null) {
            Log.w(TAG, "page is null");
            return;
        }
        page.expPage();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mainHandler != null) {
            // Removing every message and callback also drops the pending auto-hide and any posted
            // PostShowRunnable, so none of them runs against a closed dialog.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (showChangeListener != null) {
            showChangeListener.onDismiss();
        }
        if (mWelcomePannel != null) {
            mWelcomePannel.hide();
        }
        KeyValueCache.putValue("window_add_view_show",false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A down of key code 452 closes the dialog whether or not it is showing; MENU closes it
        // only while showing.
        if (event.getKeyCode() == 452 && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismiss();
            return true;
        } else if (isShowing() && event.getKeyCode() == KeyEvent.KEYCODE_MENU
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismiss();
            return true;
        }
        // Only down events restart the timer, so one press and release counts once.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            sendMsgHide();
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            sendMsgHide();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void sendMsgHide() {
        if (mainHandler != null) {
            Message msg = new Message();
            msg.what = MSG_HIDE;
            msg.obj = DELAY_HIDE_TIME;
            // The queued message is removed first, so the countdown always restarts from the
            // latest input.
            mainHandler.removeMessages(MSG_HIDE);
            mainHandler.sendMessageDelayed(msg, DELAY_HIDE_TIME);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // requestFeature has to come before setContentView; Android refuses window features once
        // content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        LayoutInflater layoutInflater = LayoutInflater.from(OneService.getAppCxt());
        // Inflated through the plugin redirect with a LayoutInflater built on the application
        // context, not on the dialog's own context.
        View rootView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(layoutInflater,2131427477,null);
        Log.d(TAG,"inflater view "+rootView);
        setContentView(rootView);
        // 设置window背景  
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(0);  //去除系统默认动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Together with the transparent background and a dimAmount of 0, this leaves the video
        // behind the menu undimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);

        focusRootLayout = (FocusRootLayout)findViewById(2131297858);
        mWelcomePannel = new WelcomePannel(focusRootLayout);
        mViewPager = (NoScrollViewPager)findViewById(2131298519);
        rvTitle = (HorizontalGridView)findViewById(2131298202);

        titleAdapter = new TitleAdapter(mRaptorContext, mMenuPageList);
        rvTitle.addOnScrollListener(new ScrollListener(this));
        rvTitle.setOnChildViewHolderSelectedListener(new ChildSelectedListener(this));
        rvTitle.setOnItemClickListener(new ItemClickListener(this));
        rvTitle.setAdapter(titleAdapter);

        // The adapter may already exist if asrClick ran before onCreate.
        if (menuPageAdapter == null) {
            menuPageAdapter = new MenuPageAdapter(mRaptorContext, menuPageFactory, mMenuPageList);
        }
        // Two pages on each side stay alive off screen. setCanScroll(false) makes the pager report
        // keys as unhandled, so key presses do not move it.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCanScroll(false);
        mViewPager.setAdapter(menuPageAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(focusRootLayout != null) {
            // The focus render is started here and stopped in onStop, so it runs only while the
            // dialog is visible.
            focusRootLayout.getFocusRender().start();
        }
        // Reopening reloads the data and refocuses. The first opening defers to PostShowRunnable,
        // posted to the main thread.
        if(mSelectIndex >= 0) {
            initData();
        }else {
            if (mainHandler != null) {
                mainHandler.post(new PostShowRunnable(this));
            }
        }
        Log.d(TAG, "sendMsgHide onStart");
        sendMsgHide();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(focusRootLayout != null) {
            focusRootLayout.getFocusRender().stop();
        }
    }

    public void setShowChangeListener(ShowChangeListener showChangeListener) {
        this.showChangeListener = showChangeListener;
    }

    /**
     * Refills the shared list from the factory. Adapters are notified only once onCreate has built
     * titleAdapter. With focus requested, resetFocus runs when a selection exists; otherwise
     * PostSelectRunnable is posted to the title row.
     */
    public void updateMenu(boolean isNeedFocus) {
        this.mMenuPageList.clear();
        this.mMenuPageList.addAll(menuPageFactory.getItems());

        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
            menuPageAdapter.notifyDataSetChanged();
            if (isNeedFocus) {
                if (mSelectIndex >= 0) {
                    resetFocus();
                } else {
                    rvTitle.post(new PostSelectRunnable(this));
                }
            }
        }
    }

    /**
     * Selects and focuses the title at mDefaultFocus and then runs the exposure hook of the
     * matching page.
     */
    public final void resetFocus() {
        rvTitle.setSelectedPosition(mDefaultFocus);
        rvTitle.requestFocus();
        expPage(mDefaultFocus);
    }

    /**
     * Matches by VideoMenuItem identity, scanning from the end and removing only the last match
     * from the factory list. A showing menu is refreshed without moving focus; a hidden one only
     * has its factory list changed.
     */
    public void removePage(VideoMenuItem page){
        if (menuPageAdapter == null) {
            return;
        }
        List<PlayMenuPageItem> pageItems = menuPageFactory.getItems();
        for (int i = pageItems.size() - 1; i >= 0; i--) {
            if (page == pageItems.get(i).id) {
                Log.d(TAG, "removePage ");
                pageItems.remove(i);
                if (isShowing()) {
                    updateMenu(false);
                }

                break;
            }
        }
    }

    public void setOnMenuFocusListener(OnMenuFocusListener onMenuFocusListener) {
        this.onMenuFocusListener = onMenuFocusListener;
    }

    public interface ShowChangeListener {
        void onShow();

        void onDismiss();
    }

    public interface OnMenuFocusListener {
        void onFocusChanged(View v, boolean hasFocus, int pos);
    }

    /**
     * Dismisses first so listeners and the cache flag see the close. It then nulls the handler, so
     * later sendMsgHide and dismiss calls skip it.
     */
    public void destroy() {
        Log.i(TAG, "destroy dialog");
        if (isShowing()) {
            dismiss();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (menuPageAdapter != null) {
            menuPageAdapter.release();
        }
        if (menuPageFactory != null) {
            menuPageFactory.release();
        }
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().unsubscribe(asrSubscriber,mASREvent);
        }
    }
}
