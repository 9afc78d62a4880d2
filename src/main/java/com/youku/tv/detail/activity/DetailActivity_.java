/*
 * Hosts the detail page: onCreate sets the layout, registers the activity with ActivityTracker and
 * sets the window background once. It then picks a fragment version from the launch URI and launch
 * source and installs that fragment with the intent data as arguments. The focus root found in
 * onCreate is started on resume and stopped on pause. onDestroy releases the background manager
 * and unregisters from the tracker.
 */
package com.youku.tv.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BusinessFragmentActivity;
import com.youku.tv.common.fragment.defination.FragmentType;
import com.youku.uikit.UIKitConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.plugin.detail.page.fragment.factory.FragmentFactory;
import lib.tv.app.common.manager.BackgroundManager;
import app.plugin.detail.ui.tracker.ActivityTracker;
import app.plugin.detail.data.DetailDataHolder;

import java.lang.ref.WeakReference;

public class DetailActivity_ extends BusinessFragmentActivity {
    /**
     * Guards initWindowBackground so the background is set at most once per instance.
     */
    public boolean backgroundInitialized = false;
    public FocusRootLayout paneFocusRootLayout;

    @Override
    public int getContainerId() {
        // Same id as paneFocusRootLayout, so the fragment is installed into the focus root.
        return R.id.focused_pane2;
    }

    @Override
    public String getSpm() {
        return "a2o4r.8524800.0.0";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pane2);
        // The tracker is cleaned up before this activity is pushed, and it holds the activity
        // through a weak reference.
        ActivityTracker.getInstance().cleanUp();
        ActivityTracker.getInstance().push(new WeakReference<Activity>(this));
        paneFocusRootLayout = (FocusRootLayout) findViewById(R.id.focused_pane2);

        initWindowBackground();

        Intent intent = getIntent();
        Uri uri = intent.getData();

        //版本切换，添加启动参数
        Bundle args = intent.getExtras();
        // Extras may be absent; a fresh Bundle keeps the uri and intent entries below from
        // failing.
        if (args == null) {
            args = new Bundle();
        }
        // Stored even when null, so the fragment receives the key either way.
        args.putParcelable("uri", uri);
        args.putParcelable("intent", intent);

        //页面版本类型
        String detailVersion = uri == null ? null : uri.getQueryParameter("detailVersion");
        // A version given in the URI is kept and only logged; the outside-launch check runs only
        // when the URI gives none.
        if (TextUtils.isEmpty(detailVersion)) {
            //URI拿不到版本，看是否从外部启动
            boolean fromOut = isCalledFromOut();
            //如果从外部启动，且配置开启，不管请求的是哪个版本，这里都用v2版本
            if (fromOut && ConfigProxy.getProxy().getBoolValue("force_detailv2_from_out", true)) {
                detailVersion = "2";
                LogProviderAsmProxy.w("DetailV2Activity", "onCreate, use v2 from out");
            }
        } else {
            LogProviderAsmProxy.w("DetailV2Activity", "onCreate, detailVersion = " + detailVersion);
        }

        //规范化detailVersion
        detailVersion = DetailDataHolder.normalizeVersion(detailVersion);

        //版本切换，获取fragment进行初始化
        FragmentType fragmentType = fragmentTypeForVersion(detailVersion);
        // Arguments are set before installFragment so the fragment has them by the time it is
        // installed.
        BaseFragment baseFragment = FragmentFactory.getInstance().createFragment(this, fragmentType);
        baseFragment.setArguments(args);
        installFragment(baseFragment, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Copied to a local before the null check and release.
        BackgroundManager background = backgroundManager;
        if (background != null) {
            background.release();
        }

        ActivityTracker.getInstance().remove(DetailActivity_.this);
    }

    /**
     * Only the exact string 3 selects V3; any other value, null included, falls back to V2.
     * Example: a normalized value of 3 yields PROGRAM_V3, and 1 yields PROGRAM_V2.
     */
    public final FragmentType fragmentTypeForVersion(String detailVersion) {
        if (TextUtils.equals(detailVersion, "3")) {
            return FragmentType.PROGRAM_V3;
        } else {
            return FragmentType.PROGRAM_V2;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // findViewById returns null when the layout lacks this id, hence the check here and in
        // onResume.
        if (paneFocusRootLayout != null) {
            paneFocusRootLayout.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paneFocusRootLayout != null) {
            paneFocusRootLayout.onStart();
        }
    }

    public final void initWindowBackground() {
        if (!backgroundInitialized) {
            backgroundInitialized = true;

            LogProviderAsmProxy.d("DetailV2Activity", "initWindowBackground");

            // backgroundManager is inherited; when it is absent, the default drawable is applied
            // directly instead.
            if (backgroundManager != null) {
                backgroundManager.updateBackground(null);
            } else {
                setBackgroundDrawable(UIKitConfig.getDefaultBackgroundDrawable());
            }
        }
    }

    @Override
    public String getPageName() {
        return "YingshiDetail";
    }
}
