/*
 * Builds a horizontal top-bar button from an icon, a title and a text-only label, and arranges
 * them according to the bound node's showType. init creates the three child views once. bindData
 * then sets their visibility, margins and padding, runs handleFocusState for the current focus and
 * posts a delayed width check. handleFocusState recomputes text colour, icon image and background
 * whenever focus or theme changes, and for showType 2 it also expands or collapses the title. For
 * showTypes 3 and 4 a subscriber listens for download-list events, turning the text-only label
 * into a count badge and setting a tips flag used for the background; unBindData removes it again.
 */
package com.youku.uikit.widget.topBtn;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.bluray.tv.R;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.framework.style.StyleProvider;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.drawable.DrawableUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.text.TextMeasurer;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.theme.StyleFinder;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.theme.utils.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import app.module.uikit.event.download.DownloadListEvent;
import app.module.uikit.event.download.DownloadListTipsEvent;

public class TopBtnBlurayClassic extends TopBtnBase {

    public static final String TAG = "TopBtnBlurayClassic";

    /**
     * Used as a centred text-only label in init, but setDownloadListLabel later reshapes it into a
     * small count badge.
     */
    public TextView mTitleOnly;
    public ImageView mIcon;
    public TextView mTitle;
    /**
     * Non-null exactly while the subscriber is registered with the event kit, which keeps
     * registration to one at a time.
     */
    public TopBtnDownloadListSubscriber mTopBtnDownloadSubscriber;

    /**
     * Set only by tips events, and read only when showType 4 picks its background.
     */
    public boolean mShowTips;

    public TopBtnBlurayClassic(Context context) {
        super(context);
    }

    public TopBtnBlurayClassic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBtnBlurayClassic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(RaptorContext raptorContext) {
        super.init(raptorContext);
        ResourceKit resourceKit = ResourceKit.getGlobalInstance();
        setOrientation(LinearLayout.HORIZONTAL);
        // Starting right padding is 16dp; bindData replaces it for each showType.
        setPadding(0, 0, resourceKit.dpToPixel(16), 0);

        mIcon = new ImageView(raptorContext.getContext());
        mIcon.setFocusable(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIconSize, mIconSize);
        params.leftMargin = mLeftMargin;
        params.gravity = Gravity.CENTER_VERTICAL;
        mIcon.setLayoutParams(params);

        mTitle = new TextView(raptorContext.getContext());
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setFocusable(false);
        mTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTitle.setIncludeFontPadding(false);
        mTitle.setPadding(0, resourceKit.dpToPixel(1), 0, 0);
        mTitle.setSingleLine(true);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,21.3f);
        // INVISIBLE keeps the title's space in the layout, while the text-only label below starts
        // GONE and takes none.
        mTitle.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.leftMargin = resourceKit.dpToPixel(2);
        params1.gravity = Gravity.CENTER_VERTICAL;
        mTitle.setLayoutParams(params1);


        mTitleOnly = new TextView(raptorContext.getContext());
        mTitleOnly.setEllipsize(TextUtils.TruncateAt.END);
        mTitleOnly.setFocusable(false);
        mTitleOnly.setGravity(Gravity.CENTER);
        mTitleOnly.setIncludeFontPadding(false);
        mTitleOnly.setMinWidth(resourceKit.dpToPixel(58));
        mTitleOnly.setSingleLine(true);
        mTitleOnly.setTextSize(TypedValue.COMPLEX_UNIT_SP,21.3f);
        mTitleOnly.setVisibility(View.GONE);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.leftMargin = resourceKit.dpToPixel(6);
        params2.rightMargin = resourceKit.dpToPixel(6);
        params2.gravity = Gravity.CENTER;
        mTitleOnly.setLayoutParams(params2);

        // The order of adding sets the left-to-right order: icon, title, then text-only label.
        addView(mIcon);
        addView(mTitle);
        addView(mTitleOnly);
    }

    @Override
    public void bindData(EButtonNode data, boolean three) {
        super.bindData(data,three);
        // Without a context the method returns after base binding, so focus styling and the width
        // check are skipped.
        if(mRaptorContext == null) return;
        switch (data.showType) {
            case 0:
            // showTypes 0 and 1 share one layout: icon left-aligned by mLeftMargin, title beside
            // it and a minimum width of 80dp.
            case 1: {
                setMinimumWidth(ResourceKit.getGlobalInstance().dpToPixel(80));
                setPadding(0, 0, ResourceKit.getGlobalInstance().dpToPixel(16), 0);
                mTitleOnly.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mIcon.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
                iconParams.gravity = Gravity.CENTER_VERTICAL;
                iconParams.leftMargin = mLeftMargin;
                mIcon.setLayoutParams(iconParams);
                mTitle.setText(data.name);
                break;
            }
            case 2: {
                mTitleOnly.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                mIcon.setVisibility(View.VISIBLE);
                // The title text is set even though the title is hidden, so that focusing can
                // reveal it in handleFocusState.
                mTitle.setText(data.name);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
                params.gravity = Gravity.CENTER;
                params.leftMargin = 0;
                mIcon.setLayoutParams(params);
                setPadding(0, 0, 0, 0);
                break;
            }
            case 3: {
                mTitleOnly.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.GONE);
                mIcon.setVisibility(View.GONE);
                mTitleOnly.setText(data.name);
            }
            // falls through
            case 4: {
                // Because case 3 falls through, its visibility settings are replaced here, so
                // showType 3 ends with the same views as 4 and also registers the download
                // subscriber.
                mTitleOnly.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mIcon.setVisibility(View.GONE);
                mTitle.setText(data.name);
                int padding = ResourceKit.getGlobalInstance().dpToPixel(16);
                setPadding(padding, 0, padding, 0);
                registerDownloadSubscriber();
                break;
            }
        }
        // Focus styling runs after the layout is chosen, because it depends on the views'
        // visibility and showType.
        handleFocusState(hasFocus());
        if(mRaptorContext.getWeakHandler() != null){
            // Any pending check from an earlier bind is removed first, so only one width check
            // runs 20 ms after the latest bind.
            mRaptorContext.getWeakHandler().removeCallbacks(mCheckLayoutRunnable);
            mRaptorContext.getWeakHandler().postDelayed(mCheckLayoutRunnable, 20);
        }
    }

    @Override
    public void unBindData() {
        // The icon and pending check are cleared only if data was bound. All own cleanup runs
        // before the base class unbinds.
        if(mData != null){
            if(mIcon != null){
                mIcon.setImageDrawable(null);
            }
            if(mRaptorContext.getWeakHandler() != null){
                mRaptorContext.getWeakHandler().removeCallbacks(mCheckLayoutRunnable);
            }
        }

        // Unsubscribing and nulling the field lets the next bind with showType 3 or 4 register a
        // fresh subscriber.
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null && mTopBtnDownloadSubscriber != null) {
            mRaptorContext.getEventKit().unsubscribeAll(mTopBtnDownloadSubscriber);
            mTopBtnDownloadSubscriber = null;
            if (DebugConfig.isDebug()) Log.d(TAG, "TopBtnDownloadListSubscriber unsubscribeAll:"+mTopBtnDownloadSubscriber);
        }
        super.unBindData();
    }

    private void registerDownloadSubscriber() {
        // This guard prevents a second subscription when the button is bound again without
        // unbinding.
        if (mTopBtnDownloadSubscriber == null) {
            mTopBtnDownloadSubscriber = new TopBtnDownloadListSubscriber();
            mRaptorContext.getEventKit().subscribe(mTopBtnDownloadSubscriber,
                    getLocalSubscribeEventTypes(),
                    1, false, 0);
            if (DebugConfig.isDebug()) Log.d(TAG, "TopBtnDownloadListSubscriber = "+mTopBtnDownloadSubscriber);
        }
    }

    private class TopBtnDownloadListSubscriber implements ISubscriber {

        @Override
        public void onEvent(Event event) {
            if (event != null && event.isValid()) {//避免空数据
                switch (event.eventType) {
                    case "tabBar_download_list":
                        setDownloadListLabel((String) event.param);
                        break;
                    case "tabBar_download_list_tips":
                        if (event.param instanceof Boolean) {
                            // Tips show only when the event carries true and the device runs API
                            // 23 (M) or later; on older devices a true event still clears the
                            // flag.
                            mShowTips = (boolean) event.param && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
                            // The background is redrawn at once for the current focus, so the tip
                            // appears without waiting for a focus change.
                            handleFocusState(hasFocus());
                        }
                        break;
                }
            }else {
                Log.w(TAG,"handleEvent failed: event is null or invalid");
            }
        }
    }

    public Runnable mCheckLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The check runs only while data is bound, the title is visible and the button is
            // attached to a window.
            if(mData != null && mTitle.getVisibility() == View.VISIBLE && ViewCompat.isAttachedToWindow(TopBtnBlurayClassic.this)){
                int btnWidth = getWidth();
                int txtWidth = mTitle.getText() != null ? (int) TextMeasurer.measureText(mTitle.getText().toString(),mTitle.getPaint()) : 0;
                // A layout is requested when the button is narrower than the text plus 60dp. For
                // example, if 60dp resolves to 90px, text measuring 100px needs 190px, so a 180px
                // button triggers requestLayout.
                if(btnWidth < txtWidth + mRaptorContext.getResourceKit().dpToPixel(60)){
                    if (DebugConfig.isDebug()) Log.d(TAG, "text = " + mTitle.getText() + ", btnWidth = " + btnWidth + ", txtWidth = " + txtWidth + ", request layout");
                    mTitle.requestLayout();
                }
            }
        }
    };

    private void setDownloadListLabel(String text) {
        if (DebugConfig.isDebug()) Log.d(TAG, "setDownloadListLabel:" + text);

        // An empty count or "0" hides the badge. Any other text is shown on it.
        if (TextUtils.isEmpty(text) || "0".equals(text)) {
            mTitleOnly.setVisibility(View.GONE);
        } else {
            mTitleOnly.setText(text);
            // Size, font and background are applied only when the badge goes from hidden to shown,
            // so later count updates change just the text.
            if (mTitleOnly.getVisibility() != View.VISIBLE) {
                mTitleOnly.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTitleOnly.getLayoutParams();
                // The badge is fixed at 21dp square and centred vertically beside the title.
                lp.width = ResourceKit.getGlobalInstance().dpToPixel(21f);
                lp.height = ResourceKit.getGlobalInstance().dpToPixel(21f);
                lp.gravity = Gravity.CENTER_VERTICAL;
                mTitleOnly.setLayoutParams(lp);
                mTitleOnly.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTitleOnly.setTypeface(Typeface.DEFAULT_BOLD);
                mTitleOnly.setBackgroundResource(2131231875);
            }
        }
    }
    @Override
    public void handleFocusState(boolean hasFucos) {
        super.handleFocusState(hasFucos);
        // Base focus handling always runs, but nothing here runs until data and context are
        // present.
        if(mRaptorContext == null || mData == null) return;
        BoldTextStyleUtils.setFakeBoldText(mTitle, hasFucos);
        StyleProvider mStyleProvider = StyleUtil.getStyleProvider(mRaptorContext);
        int color;
        // Bluray-style buttons take fixed resource colours, with VIP buttons using their own pair.
        // Other buttons ask the style provider for the tab title colour in the select_focus or
        // default state.
        if(isBlurayStyleButton()){
            if(isVipStyleButton()){
                if(hasFucos){
                    color = com.calbetra.agileplugin.redirect.Resources.getColor(getResources(), 2131100078);
                }else{
                    color = com.calbetra.agileplugin.redirect.Resources.getColor(getResources(), 2131100075);
                }
            }else{
                if(hasFucos){
                    color = com.calbetra.agileplugin.redirect.Resources.getColor(getResources(), R.layout.agileplugin_activity_proxy);
                }else{
                    color = com.calbetra.agileplugin.redirect.Resources.getColor(getResources(), android.R.color.white);
                }
            }
        } else {
            color = mStyleProvider.findColor("tab", "title", hasFucos ? "select_focus" : "default", null);
        }
        // Both text views share the colour, and for showTypes 0 and 1 it also tints the icon.
        mTitle.setTextColor(color);
        mTitleOnly.setTextColor(color);
        switch (mData.showType) {
            case 3: {
                resetButtonBackground(hasFucos);
                break;
            }
            case 4: {
                resetButtonBackground(hasFucos, mShowTips);
                if (hasFucos) {
                    // The badge background follows focus; the unfocused one matches the one set
                    // when the badge first appears.
                    mTitleOnly.setBackgroundResource(2131231876);
                } else {
                    mTitleOnly.setBackgroundResource(2131231875);
                }
                break;
            }
            case 0:
            case 1: {
                // The colour is copied into a final local so the anonymous image handler can
                // capture it.
                final int iconColor = color;
                // Image choice: focusPicUrl when focused; otherwise lightPicUrl when the theme is
                // light and that URL is non-empty; otherwise picUrl.
                loadImage(hasFucos ?
                        mData.focusPicUrl :
                        (StyleFinder.isThemeLight(null,mRaptorContext) && !TextUtils.isEmpty(mData.lightPicUrl) ? mData.lightPicUrl : mData.picUrl),
                        mIcon,null,0,0,null,new ImageHandler() {
                            @Override
                            public Drawable handleImageDrawable(Drawable drawable) {
                                // The icon is recoloured to the text colour unless the device mode
                                // is bluray type, when it keeps its own colours.
                                if(!DModeProxy.getProxy().isBlurayType()){
                                    DrawableUtil.getDrawableFromColorMatrix(drawable,iconColor);
                                }
                                return drawable;
                            }
                        });
                resetButtonBackground(hasFucos);
                break;
            }
            case 2: {
                loadImage(hasFucos ? mData.focusPicUrl : mData.picUrl, mIcon);
                // When focused, the title appears only if the node has a name, adding 16dp right
                // padding and an 80dp minimum width. With no name, the button stays icon-only.
                if(hasFucos){
                    if (!TextUtils.isEmpty(mData.name)) {
                        mTitle.setVisibility(View.VISIBLE);
                        setPadding(0, 0, ResourceKit.getGlobalInstance().dpToPixel(16), 0);
                        setMinimumWidth(ResourceKit.getGlobalInstance().dpToPixel(80));
                    } else {
                        mTitle.setVisibility(View.GONE);
                        setPadding(0, 0, 0, 0);
                    }
                    mIcon.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.leftMargin = 0;
                    mIcon.setLayoutParams(params);
                    // The second argument is true when no title text is shown, so the background
                    // can fit an icon-only button.
                    resetIconBtnBg(hasFucos, TextUtils.isEmpty(mTitle.getText()));
                }else{

                    // Losing focus collapses back to a centred icon with zero padding and no
                    // minimum width.
                    mTitle.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
                    params.gravity = Gravity.CENTER;
                    params.leftMargin = 0;
                    mIcon.setLayoutParams(params);
                    setPadding(0, 0, 0, 0);
                    resetIconBtnBg(hasFucos, true);
                    setMinimumWidth(0);
                }
                break;
            }
        }
    }

    /**
     * These two event types are the ones the subscriber handles; the array is passed to subscribe
     * on registration.
     */
    public String[] getLocalSubscribeEventTypes() {
        List<String> eventTypes = new ArrayList<>();
        eventTypes.add(DownloadListEvent.getEventType());
        eventTypes.add(DownloadListTipsEvent.getEventType());
        return eventTypes.toArray(new String[eventTypes.size()]);
    }

    @Override
    public int getButtonType() {
        return 0;
    }

    @Override
    public void handleThemeConfigChange(EThemeConfig themeConfig) {
        // A theme change re-runs focus styling with the current focus, so colours, icon images and
        // backgrounds pick up the new theme.
        handleFocusState(hasFocus());
    }

}
