/*
 * Runs the custom navigation screen: tab nodes from CustomNavManager, in AI-sorted or saved order
 * per CustomNavConfig, shown through a TabNodeAdapter, plus a focusable edit entry and a hint
 * line. initContentView builds all views and must run before key, focus or back handling, which
 * touch them. The adapter calls onOpenEditMode and onCloseEditMode. Closing saves the list, posts
 * an EditModeEvent and reports it, and the editModeOpened flag set on opening makes a later back
 * press also route to the home page. Static helpers forward to instance methods and fields, taking
 * the activity as an argument.
 */
package com.youku.tv.home.customnav;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.framework.style.StyleProviderProxy;
import com.youku.tv.common.activity.ContainerActivity;
import com.youku.tv.home.customnav.widget.NavigationLayout;
import com.youku.tv.home.customnav.widget.NavigationRecyclerView;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKToast;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.reporter.ReportParam;
import com.youku.uikit.widget.topBar.TopBarViewCommon;

import lib.tv.home.nav.custom.EditEntryClickListener;
import lib.tv.home.nav.custom.EditEntryFocusListener;
import lib.tv.home.nav.custom.adapter.TabNodeAdapter;
import lib.tv.home.nav.custom.key.NavKeyHandler;
import lib.tv.home.nav.custom.event.EditModeEvent;
import lib.tv.home.nav.custom.report.CustomNavTracker;
import lib.tv.home.nav.custom.data.CustomNavConfig;
import lib.tv.home.nav.custom.data.CustomNavManager;

import java.util.ArrayList;
import java.util.List;

public class CustomNavigationActivity_ extends ContainerActivity implements TabNodeAdapter.Listener {
    /**
     * Uses the proxy class's simple name, so log lines are tagged CustomNavigationActivity rather
     * than with this class's name.
     */
    public String TAG = CustomNavigationActivity.class.getSimpleName();
    public NavigationRecyclerView recyclerView;
    public NavigationLayout navigationLayout;
    public TopBarViewCommon topBar;
    public TopBarVariableForm topBarForm;
    public TextView hintText;
    /**
     * Filled once in initContentView and passed to the adapter constructor.
     */
    public List<ETabNode> tabNodes = new ArrayList<>();
    public TabNodeAdapter adapter;
    public FrameLayout editEntry;
    public ImageView arrowIcon;
    public TextView titleText;
    public FrameLayout hintLayout;

    public Drawable focusedBackground;
    public GradientDrawable unfocusedBackground;
    /**
     * 24dp converted to pixels once, at construction, through the global ResourceKit. It is used
     * for all four corners of both edit entry backgrounds.
     */
    public int cornerRadius = ResourceKit.getGlobalInstance().dpToPixel(24f);
    public String fromSource;
    public String spm = "a2o4r.b75302770";
    /**
     * Set true when the adapter reports edit mode opening, and cleared only through
     * setEditModeOpened. handleBackKey reads it to decide on the extra home routing.
     */
    public boolean editModeOpened = false;

    public static void accessApplyFocusStyle(CustomNavigationActivity_ activity, boolean isFocus) {
        activity.applyFocusStyle(isFocus);
    }

    public static void accessUpdateEditState(CustomNavigationActivity_ activity, boolean isAi) {
        activity.updateEditState(isAi);
    }

    public static TextView getHintText(CustomNavigationActivity_ activity) {
        return activity.hintText;
    }

    public static void accessShowSortToast(CustomNavigationActivity_ activity) {
        activity.showSortToast();
    }

    public static void accessEnterEditMode(CustomNavigationActivity_ activity) {
        activity.enterEditMode();
    }

    public static TabNodeAdapter getAdapter(CustomNavigationActivity_ activity) {
        return activity.adapter;
    }

    public static List getTabNodes(CustomNavigationActivity_ activity) {
        return activity.tabNodes;
    }

    public static void accessExitEditMode(CustomNavigationActivity_ activity) {
        activity.exitEditMode();
    }

    /**
     * Returns the value just assigned, not the previous one.
     */
    public static boolean setEditModeOpened(CustomNavigationActivity_ activity, boolean editModeOpened) {
        activity.editModeOpened = editModeOpened;
        return editModeOpened;
    }

    @Override
    public void doActionOnResume() {
        super.doActionOnResume();
        // Reports a page show, with null as the first argument, each time this runs.
        CustomNavTracker.reportPageShow(null, getPageName(), getTBSInfo());
    }

    public final void updateEditState(boolean isAi) {
        // AI mode uses edit_arrow and removes the sort hint with GONE, so it takes no layout
        // space; manual mode uses edit_arrow_right and shows the hint.
        if(isAi) {
            arrowIcon.setImageResource(R.drawable.edit_arrow);
            hintLayout.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        } else {
            arrowIcon.setImageResource(R.drawable.edit_arrow_right);
            hintLayout.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ReportParam getReportParam() {
        // Built lazily, once, and only inside the home shell; elsewhere whatever mReportParam
        // already holds, possibly null, is returned.
        if (mReportParam == null && UIKitConfig.isHomeShell()) {
            mReportParam = new ReportParam(getPageName(),
                    "navigation_operation",
                    "click_navigation",
                    "exp_navigation",
                    "exp_navigation");
        }
        return mReportParam;
    }

    @Override
    public String getSpm() {
        return spm;
    }

    @Override
    public String getPageName() {
        return "navigation";
    }

    public final void applyFocusStyle(boolean isFocus) {
        // setBackground exists from API 16; older devices get the same drawable through the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            editEntry.setBackground(isFocus ? focusedBackground : unfocusedBackground);
        } else {
            editEntry.setBackgroundDrawable(isFocus ? focusedBackground : unfocusedBackground);
        }
        if(isFocus) {
            titleText.setTextColor(Color.WHITE);
            BoldTextStyleUtils.setFakeBoldText(titleText, true);
        } else {
            // Unfocused title is white at 0x99 alpha, about 60 percent opacity.
            titleText.setTextColor(Color.parseColor("#99FFFFFF"));
            BoldTextStyleUtils.setFakeBoldText(titleText, false);
        }
    }

    @Override
    public boolean handleBackKey() {
        // While the adapter is editing, back only leaves edit mode and redraws, and the key is
        // consumed so the page stays open.
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
            adapter.refresh();
            return true;
        }
        // If edit mode was opened during this visit, back also starts the home route with the
        // default tab, after DModeProxy adapts the scheme, and then still falls through to the
        // normal back handling.
        if(editModeOpened) {
            mRaptorContext.getRouter().start(mRaptorContext, DModeProxy.getProxy().replaceScheme("yunostv_yingshi://yingshi_home?tabId=default"), getTBSInfo());
        }
        return super.handleBackKey();
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // The layout must be set before the findViewById calls below, which return null for views
        // not in the content.
        setContentView(R.layout.custom_activity_navigation);
        recyclerView = findViewById(R.id.recycler_view);
        navigationLayout = findViewById(R.id.layout_navigation);

        topBar = findViewById(R.id.topbar);
        topBarForm = new TopBarVariableForm(mRaptorContext, navigationLayout, topBar, false);
        topBarForm.showTitle("自定义导航");
        topBarForm.enableTopLine(true);
        hintText = findViewById(R.id.sort_hint);
        topBarForm.showLogo(2);

        // List children get focus before the recycler view itself, while the edit entry frame
        // takes focus ahead of its children, so the frame acts as one focusable button.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        editEntry = findViewById(R.id.edit_entry_layout);
        editEntry.setFocusable(true);
        editEntry.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        arrowIcon = findViewById(R.id.edit_arrow);
        titleText = findViewById(R.id.edit_nav_title);
        hintLayout = findViewById(R.id.sort_hint_layout);
        CustomNavConfig config = CustomNavConfig.getInstance();

        if (config.isAIMode()) {
            tabNodes.addAll(CustomNavManager.getInstance().getAiSortedList());
        } else {
            tabNodes.addAll(CustomNavManager.getInstance().getCustomList());
        }

        // The adapter is set on the recycler view before being attached to it. The listener is
        // this activity, which receives the edit mode callbacks below.
        adapter = new TabNodeAdapter(tabNodes, this);
        recyclerView.setAdapter(adapter);
        adapter.attachRecyclerView(recyclerView);
        adapter.setListener(this);
        mbFirstContentLayoutDone = true;
        // Focused background is a token gradient drawable with equal corner radii. The unfocused
        // one is a flat translucent fill built here with the same radius.
        focusedBackground = DrawableTokenUtil.getDrawable("color_brandBlue_gradients", cornerRadius, cornerRadius, cornerRadius, cornerRadius);
        unfocusedBackground = new GradientDrawable();
        unfocusedBackground.setColor(Color.parseColor("#1ae1e5ff"));
        unfocusedBackground.setCornerRadius(cornerRadius);
        // Initial arrow and hint state follow the mode read once above.
        updateEditState(config.isAIMode());
        editEntry.setOnFocusChangeListener(new EditEntryFocusListener(this));
        editEntry.setOnClickListener(new EditEntryClickListener(this));

        // 提示文案整体使用副标题色，两段关键字使用标题色
        int titleColor = StyleProviderProxy.getStyleProvider(mRaptorContext).findColor("default", "title", "default", null);
        int subTitleColor = StyleProviderProxy.getStyleProvider(mRaptorContext).findColor("default", "subtitle", "default", null);
        SpannableString hintString = new SpannableString(ResUtil.getString(R.string.entry_hint_text_41));
        // The fixed spans below assume the resource string has at least 21 characters; a shorter
        // string makes setSpan throw IndexOutOfBoundsException.
        hintString.setSpan(new ForegroundColorSpan(subTitleColor), 0, hintString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintString.setSpan(new ForegroundColorSpan(titleColor), 1, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintString.setSpan(new ForegroundColorSpan(titleColor), 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(hintString);
    }

    @Override
    public void onOpenEditMode() {
        Log.d(TAG, "onOpenEditMode");
        // Reports the saved custom list as it stands when editing begins, before any reordering in
        // the adapter is saved.
        CustomNavTracker.reportOpenEditMode(getPageName(), getTBSInfo(), CustomNavManager.getInstance().getCustomList());
        editModeOpened = true;
    }

    @Override
    public void onCloseEditMode(List<ETabNode> tabNodes) {
        // Saving comes first, so the close report below reads the list just saved.
        CustomNavManager.getInstance().saveCustomList(tabNodes);

        Log.d(TAG, "onCloseEditMode");
        EditModeEvent event = new EditModeEvent();
        // The event is posted with nothing set on it.
        EventKit.getGlobalInstance().post(event, false);
        CustomNavTracker.reportCloseEditMode(getPageName(), getTBSInfo(), CustomNavManager.getInstance().getCustomList());
    }

    @Override
    public void handleListKeyEvent(KeyEvent event) {
        // The list's keys that it leaves to the page (the container's own handleKeyEvent takes
        // every key first). Any key released while this handler is called sends focus back to the
        // edit entry.
        if(event.getAction() == KeyEvent.ACTION_UP) {
            editEntry.requestFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the page as visited in the shared config as soon as the activity is created.
        CustomNavConfig.getInstance().setVisited(true);
    }

    @Override
    public void onHandleIntent(Intent intent, boolean isOnCreate) {
        super.onHandleIntent(intent, isOnCreate);

        // Without an intent or a data URI, fromSource keeps its previous value, which is null on
        // first launch.
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if(uri == null) {
            return;
        }

        // getQueryParameter gives null when the URI has no from parameter.
        fromSource = uri.getQueryParameter("from");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In AI mode every key released on the edit entry goes to NavKeyHandler. In manual mode
        // only up, left and right do, while down moves focus into the list and other keys are not
        // handled here.
        if(CustomNavConfig.getInstance().isAIMode()) {
            if(editEntry.isFocused()) {
                NavKeyHandler.getInstance().handleKey(event, editEntry);
            }
        } else {
            if(editEntry.isFocused()) {
                if(keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    NavKeyHandler.getInstance().handleKey(event, editEntry);
                } else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                    recyclerView.requestFocus();
                }
            }
        }
        // Runs for every key, whether handled above or not.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * enterEditMode and exitEditMode post the same event type and differ only in which report they
     * send.
     */
    public final void enterEditMode() {
        EditModeEvent event = new EditModeEvent();
        EventKit.getGlobalInstance().post(event, false);
        CustomNavTracker.reportEnterEditMode(getPageName(), getTBSInfo());
    }

    public final void exitEditMode() {
        EditModeEvent event = new EditModeEvent();
        EventKit.getGlobalInstance().post(event, false);
        CustomNavTracker.reportExitEditMode(getPageName(), getTBSInfo());
    }

    public final void showSortToast() {
        // Builds a new toast on each call, with a fixed message that smart sorting is on and takes
        // effect back on the home page.
        new YKToast.YKToastBuilder().setContext(this)
                .addText("已开启智能排序，回到首页后立即生效")
                .setDuration(1)
                .build().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key press without calling super, so the base onKeyDown never runs and
        // this page's own key logic reacts on release in onKeyUp.
        return true;
    }
}
