/*
 * Full-screen playback menu dialog that pairs a horizontal tab list with a pager of menu pages,
 * where tab position N shows page N. updateMenus fills the menuItems and subMenus lists that the
 * two adapters receive in onCreate, so menu data may arrive before or after the views exist.
 * onStart sizes the window to the screen, starts focus rendering and refreshes the pages, and
 * every show reports a menu exposure with the params given to setReportParams. Static accessors
 * let ItemSelectListener reach the pager, the tab adapter and the selected index.
 */
package app.menu.panel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.calbetra.agileplugin.redirect.Window;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.layout.managers.LinearLayoutManager;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.playfull.menu.page.NoScrollViewPager;
import com.youku.tv.playfull.menu.title.FocusKeeperRecyclerView;
import com.youku.uikit.dialog.BaseDialog;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.media.view.IMediaCenterView;
import com.yunos.tv.media.view.TVBoxVideoView;

import app.player.api.VideoFloatView;
import play.menu.factory.PageFactory;
import play.menu.model.FeedbackData;
import d.q.m.w.b.feedback.PlayMenuPageAdapter;
import d.q.m.w.b.tab.TabListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MenuDialog extends BaseDialog implements VideoFloatView {
    FocusRootLayout rootLayout;
    NoScrollViewPager pager;
    FocusKeeperRecyclerView menuList;
    TabListAdapter itemAdapter;
    PlayMenuPageAdapter pagerAdapter;
    /**
     * The same list object is handed to TabListAdapter in onCreate, and updateMenus changes it in
     * place instead of replacing it, so the adapter always reads the current items.
     */
    List<VideoMenuItem> menuItems = new ArrayList<>();
    /**
     * Shared with PlayMenuPageAdapter in the same way that menuItems is shared with the tab
     * adapter.
     */
    List<FeedbackData> subMenus = new ArrayList<>();
    /**
     * Written through setSelectedIndex by ItemSelectListener whenever a tab becomes selected; it
     * starts at the first tab.
     */
    int selectedIndex = 0;
    public VideoList videoList;
    public RaptorContext mRaptorContext;
    private ConcurrentHashMap<String, String> reportParams;
    private PageFactory config;
    /**
     * FactoryPanelProvider reads this flag through isMenuExpanded each time it asks the registered
     * factory for a page.
     */
    boolean menuExpanded;

    public MenuDialog(RaptorContext context, PageFactory pageFactory) {
        super(context.getContext(), 2131689488);
        mRaptorContext = context;
        config = pageFactory;
    }

    public static NoScrollViewPager getPager(MenuDialog dialog) {
        return dialog.pager;
    }

    public static TabListAdapter getItemAdapter(MenuDialog dialog) {
        return dialog.itemAdapter;
    }

    /**
     * Returns the stored index so calls can be chained; ItemSelectListener ignores the result.
     */
    public static int setSelectedIndex(MenuDialog dialog, int index) {
        dialog.selectedIndex = index;
        return index;
    }

    public void setMenuExpanded(boolean menuExpanded) {
        this.menuExpanded = menuExpanded;
    }

    @Override
    public void destroy() {
        // The adapter exists only after onCreate, so destroying a dialog that was never created
        // does nothing.
        if (pagerAdapter != null) {
            pagerAdapter.destroyPages();
        }
    }

    /**
     * 获取当前正在播放的视频
     */
    public EVideo getCurrentVideo() {
        // Returns null when updateVideoList has not supplied a list or the list reports no current
        // video.
        if (videoList != null && videoList.getCurrentVideo() != null) {
            return videoList.getCurrentVideo();
        }
        return null;
    }

    public ConcurrentHashMap<String, String> getReportParams() {
        return reportParams;
    }

    public boolean isMenuExpanded() {
        return menuExpanded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427457);
        rootLayout = (FocusRootLayout) findViewById(R.id.root_layout);
        pager = (NoScrollViewPager) findViewById(R.id.menu_pager);
        menuList = (FocusKeeperRecyclerView) findViewById(R.id.menu_list);
        // The tab strip runs horizontally in normal left-to-right order.
        menuList.setLayoutManager(new LinearLayoutManager(mRaptorContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
        itemAdapter =  new TabListAdapter(mRaptorContext, menuItems);
        itemAdapter.setRecyclerView(menuList);
        menuList.setAdapter(itemAdapter);
        menuList.setOnItemListener(new ItemSelectListener(this));
        pagerAdapter = new PlayMenuPageAdapter(mRaptorContext, config,subMenus);
        // Keeps up to three pages alive on each side of the current one. Page changes come from
        // setCurrentItem calls made by ItemSelectListener.
        pager.setOffscreenPageLimit(3);
        pager.setCanScroll(false);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            getWindow().setAttributes(lp);
            Window.setBackgroundDrawableResource(getWindow(), android.R.color.transparent);
            getWindow().setWindowAnimations(0);
        }
        if (rootLayout != null) {
            rootLayout.getFocusRender().start();
        }
        // This runs on every start, not only the first, so the pages are refreshed each time the
        // dialog comes back. onCreate has already created the adapter by this point.
        pagerAdapter.refreshPages();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the start in onStart, so the focus renderer runs only between start and stop.
        if (rootLayout != null) {
            rootLayout.getFocusRender().stop();
        }
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // Returning false leaves every key event unhandled by this dialog.
        return false;
    }

    @Override
    public void onVideoStateChanged(int oldState) {

    }

    @Override
    public void updateVideoList(VideoList list) {
        videoList = list;
    }

    @Override
    public void updateMediaCenterView(IMediaCenterView mediaCenterView) {

    }

    @Override
    public void updateVideoView(TVBoxVideoView videoView) {

    }

    @Override
    public void show(KeyEvent event) {
        // The key event is not used, so showing in response to a key behaves exactly like show().
        this.show();
    }

    @Override
    public void show() {
        super.show();
        // Exposure is reported after each show call. A null reportParams is replaced by an empty
        // map inside MenuTracker.
        MenuTracker.reportMenuExposure(getContext(), reportParams);
    }

    /**
     * Copies the elements into the dialog's own lists. Either adapter may still be null before
     * onCreate; the lists are filled anyway and the adapters read them once they are created.
     */
    public void updateMenus(List<VideoMenuItem> items, List<FeedbackData> hierarchies) {
        menuItems.clear();
        menuItems.addAll(items);
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }

        subMenus.clear();
        subMenus.addAll(hierarchies);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Kept by reference and passed unchanged to the exposure report on every show.
     */
    public void setReportParams(ConcurrentHashMap<String, String> params) {
        reportParams = params;
    }
}
