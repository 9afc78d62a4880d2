/*
 * Hosts a presenter-driven preferences screen. onCreate collects URI query parameters into
 * queryParams, then builds the presenter and its view, and finishes the activity if no view is
 * produced. Each lifecycle callback is forwarded to the presenter once it exists. Every onStart
 * also shows a loading indicator and starts a load through ProfilePrefsDataManager, whose results
 * come back through loadListener, which is bound to this activity. Key events go to the presenter
 * first and reach default handling only when it declines them.
 */
package com.youku.tv.home.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.youku.tv.common.Config;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.home.profile.entity.EProfilePrefs;
import com.youku.tv.uiutils.log.Log;

import app.youku.tv.home.profile.ProfilePrefsDataManager;
import app.youku.tv.home.profile.ProfilePrefsLoadListenerImpl;
import app.youku.tv.home.profile.presenter.ProfilePrefsPresenter;
import app.youku.tv.home.profile.presenter.ProfilePrefsPresenterImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * 个人偏好设置页面
 */
public class ProfilePrefsActivity_ extends BaseActivity {

    private final static String TAG = "ProfilePrefsActivity";

    public ProfilePrefsPresenter<EProfilePrefs> presenter;


    /**
     * Collects parameters from every URI handled; a later URI overwrites values for its own keys
     * but leaves other keys in place.
     */
    public HashMap<String, String> queryParams = new HashMap<>(16);

    /**
     * 数据加载结果回调
     */
    public final ProfilePrefsDataManager.ProfilePrefsLoadListener loadListener = new ProfilePrefsLoadListenerImpl(this);

    /**
     * Returns null until initView has run.
     */
    public static ProfilePrefsPresenter getPresenter(ProfilePrefsActivity_ profilePrefsActivity) {
        return profilePrefsActivity.presenter;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (presenter != null && presenter.handleKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * The presenter is assigned before createView, so it exists even when this method finishes the
     * activity, and onDestroy still reaches it.
     */
    public final void initView() {
        presenter = new ProfilePrefsPresenterImpl();
        View view = presenter.createView(this);
        if (view == null) {
            finish();
            return;
        }
        setContentView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Parameters are collected before the view is built.
        handleNewUri(intent.getData());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only merges the new parameters; the view is not rebuilt and no load starts here.
        handleNewUri(intent.getData());
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (presenter != null) {
            presenter.onRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (presenter != null) {
            presenter.onStart();
            // onStart runs on each return to the foreground, so the loading indicator and a new
            // load happen every time, not just once.
            showLoading("", 1000L);
            loadPrefs();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public String getPageName() {
        return "preferences";
    }

    @Override
    public String getSpm() {
        return "a2o4r.b24720284.0.0";
    }

    public final void loadPrefs() {

        ProfilePrefsDataManager.loadProfilePrefs(mRaptorContext, loadListener);
    }

    /**
     * 处理新的uri
     *
     * @param uri 新uri
     */
    public final void handleNewUri(Uri uri) {
        if (uri == null) {
            Log.e(TAG, "handleNewUri, uri is null");
            return;
        }
        if (Config.ENABLE_DEBUG_MODE) {
            Log.i(TAG, "handleNewUri");
        }

        // 处理query参数
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            // For a repeated key this returns only its first value.
            String value = uri.getQueryParameter(key);
            queryParams.put(key, value);
        }
    }
}
