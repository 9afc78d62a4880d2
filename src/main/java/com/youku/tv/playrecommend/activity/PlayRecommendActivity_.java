/*
 * Shows a horizontal list of recommendations for the program named in the launching URI and hands
 * the selected item to a menu controller. onCreate validates the URI, picks the content view and
 * calls init, which builds the list, the menu controller and the presenter. showRecommendList
 * fills the adapter and, once the loading animation has finished a cycle, reveals the list through
 * runRecyclerViewAnimation. Key handling, onResume and handler message 1 work together: returning
 * focus to the list schedules message 1 after 1400 ms, and handleMessage then passes the selected
 * item to the menu controller and reports a page view.
 */
package com.youku.tv.playrecommend.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Activity;
import com.calbetra.agileplugin.redirect.Resources;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.arch.beast.R;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.raptor.leanback.OnChildSelectedListener;
import com.youku.tv.common.activity.BusinessActivity;
import com.youku.tv.playrecommend.entity.PlayRecommendInfo;
import com.youku.tv.playrecommend.entity.PlayRecommendListInfo;
import com.youku.tv.playrecommend.widget.AILoadingView;
import com.youku.tv.playrecommend.widget.HLoopRecyclerView;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKToast;
import com.youku.tv.resource.widget.urlimage.UrlImageView;
import com.youku.uikit.helpers.AccountHelper;
import com.youku.uikit.widget.FontTextView;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import internal.plugin.common.playrecommend.activity.ChildSelectedListener;
import internal.plugin.common.playrecommend.activity.ItemClickListener;
import internal.plugin.common.playrecommend.activity.LoadingCycleListener;
import internal.plugin.common.playrecommend.activity.MenuCallback;
import internal.plugin.common.playrecommend.activity.MenuDataListener;
import internal.plugin.common.playrecommend.activity.PageViewRunnable;
import internal.plugin.common.playrecommend.activity.RecyclerAnimRunnable;
import internal.plugin.common.playrecommend.activity.ReportEventRunnable;
import internal.plugin.common.playrecommend.activity.ReportRecommendRunnable;
import internal.plugin.common.playrecommend.activity.ScaleAnimatorListener;
import internal.plugin.common.playrecommend.adapter.HLoopAdapter;
import internal.plugin.common.playrecommend.constants.PlayerKeys;
import internal.plugin.common.playrecommend.manager.MenuController;
import internal.plugin.common.playrecommend.manager.MenuControllerImpl;
import internal.plugin.common.playrecommend.manager.PageManager;
import internal.plugin.common.playrecommend.manager.ServiceHub;
import internal.plugin.common.playrecommend.presenter.PlayPresenter;
import internal.plugin.common.playrecommend.presenter.PlayRecommendView;
import internal.plugin.common.playrecommend.presenter.PresenterImpl;
import internal.plugin.common.ui.recycler.decoration.SpacingItemDecoration;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class PlayRecommendActivity_ extends BusinessActivity implements PlayRecommendView {
    public FocusRootLayout focusRootLayout;
    public AILoadingView loadingView;
    public ImageView bgImage;
	public HLoopRecyclerView recyclerView;
    public HLoopAdapter adapter;
	public PlayPresenter presenter;
	public PlayRecommendListInfo listInfo;
	public UrlImageView bgUrlImage;
    public String programId;
    public String programName;
    public String videoId;
	public String from;
	public String channelName;

	public MenuController menuController;
	/**
	 * Lets onResume skip the first resume, which follows onCreate, and refocus only on later
	 * returns.
	 */
	public boolean firstResumeDone = false;
	/**
	 * Set during key dispatch when the controller reports the menu showing, and cleared in
	 * onPause.
	 */
	public boolean menuShowing = false;
	/**
	 * Guards runRecyclerViewAnimation so the reveal runs at most once.
	 */
	public boolean recyclerAnimStarted = false;
	/**
	 * Set once a non-empty list has been handed to the adapter.
	 */
	public boolean hasRecommendData = false;
	public ISelector selector;

    /**
     * Back, Escape, Left and Right are intercepted only while the menu holds focus; otherwise, and
     * for every other key, the event goes to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (menuController != null && menuController.isShowing()) {
			menuShowing = true;
		}

        final int keyCode = event.getKeyCode();
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        case KeyEvent.KEYCODE_ESCAPE:
			if(null != menuController){
				// Back from the menu returns focus to the selected card instead of leaving the
				// screen. The card is made fully opaque, refocused and message 1 is rescheduled.
				// Returning false without calling super keeps the key from default handling, such
				// as finishing the activity.
				if(menuController.isMenuFocused()){
					View selectedView = adapter.getSelectedView();
					if (null != selectedView) {
						selectedView.setAlpha(1);
						selectedView.requestFocus();
						// Removing before sending keeps only one pending message 1, so repeated
						// presses restart the 1400 ms delay rather than stacking.
						mMainHandler.removeMessages(1);
						mMainHandler.sendEmptyMessageDelayed(1, 1400);
					}
					return false;
				}else{
					return super.dispatchKeyEvent(event);
				}
			}
            break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
        case KeyEvent.KEYCODE_DPAD_RIGHT:
			if(null != menuController){
				// Left or Right while the menu is focused moves focus back to the list and
				// restarts the same 1400 ms timer.
				if(menuController.isMenuFocused()){
					focusRecyclerView(event);
					mMainHandler.removeMessages(1);
					mMainHandler.sendEmptyMessageDelayed(1, 1400);
					return false;
				}else{
					return super.dispatchKeyEvent(event);
				}
			}

			break;
		default :
			return super.dispatchKeyEvent(event);
		}
        return super.dispatchKeyEvent(event);
	}

	/**
	 * Skipped when there is no list or in touch mode; otherwise the list takes focus.
	 */
	public final void focusRecyclerView(KeyEvent event) {
		if (null == recyclerView) {
			return;
		}
		if (DModeProxy.getProxy().isTouchMode()) {
			return;
		}
		recyclerView.requestFocus();
	}

	/**
	 * Each report is posted through UTReporter's runOnUTThread as a runnable that holds this
	 * activity.
	 */
	public final void reportEventInstance(final String eventArg) {
		UTReporter.getGlobalInstance().runOnUTThread(new PageViewRunnable(this, eventArg));
	}

	public final void reportPageView() {
		UTReporter.getGlobalInstance().runOnUTThread(new ReportEventRunnable(this));
	}

	public final void reportRecommendEvent(final String eventId, final PlayRecommendInfo info){
		UTReporter.getGlobalInstance().runOnUTThread(new ReportRecommendRunnable(this, eventId, info));
	}

	public boolean isAnimFlag;
	/**
	 * Must run after setContentView, since every view is looked up by id. The presenter is bound
	 * last, so the adapter, loading view and menu controller used by the view callbacks already
	 * exist.
	 */
	public final void init() {
		focusRootLayout = (FocusRootLayout) this.findViewById(R.id.ft_root_layout);
		TextView tvTitle = (FontTextView)this.findViewById(R.id.title_tv);
		// The title is filled only for a real program name; the literal text "null", which a query
		// parameter can carry, is treated as missing.
		if (!TextUtils.isEmpty(programName) && !programName.equals("null")) {
			tvTitle.setText(String.format(Resources.getString(getResources(), R.string.play_recommend_title_txt), programName));
		}

		loadingView = (AILoadingView) this.findViewById(R.string.dna_ups_err_201005001);
		loadingView.setLoadingAnimCycleListener(loadingCycleListener);
		bgImage = (ImageView)this.findViewById(R.id.bg);
		recyclerView = (HLoopRecyclerView)this.findViewById(R.id.horizontal_fls);
		// The list starts fully transparent; runRecyclerViewAnimation later hides the loading view
		// and posts the list's animation.
		recyclerView.setAlpha(0f);
		recyclerView.setHasFixedSize(true);
		// With no item animator, changes from notifyDataSetChanged apply without the default
		// change animations.
		recyclerView.setItemAnimator(null);
		recyclerView.addItemDecoration(new SpacingItemDecoration(ResUtil.getDimensionPixelSize(R.dimen.dp_20)));
        adapter = new HLoopAdapter(this);
		// Stable ids let the RecyclerView keep item identity across notifyDataSetChanged.
		adapter.setHasStableIds(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setOnChildSelectedListener(childSelectedListener);
		// In touch mode the focus highlight is stopped and taps go to an item click listener
		// instead.
		if (DModeProxy.getProxy().isTouchMode()) {
			focusRootLayout.getFocusRender().stop();
			recyclerView.setOnItemClickListener(new ItemClickListener(this));
		}

		//Menu初始化
		menuController = new MenuControllerImpl(this, focusRootLayout, getPageName());
		menuController.setDataListener(menuDataListener);
		menuController.setCallback(menuCallback);

		//presenter初始化
		presenter = new PresenterImpl(this);
		presenter.bind(videoId, programId);
	}

    /**
     * Window flags are set before super.onCreate and before any content view, since window
     * features must be requested before content is added. Failures there are ignored so the screen
     * still opens. If the selector setup throws, selector stays null and getSelector returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

		try {
			Activity.requestWindowFeature(this, Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		} catch (Throwable e) {
		}
        super.onCreate(savedInstanceState);
		//初始化selector
        try {
			Drawable focus = ResUtil.getDrawable(R.drawable.kmi_item_selector_bg_a);
			if (null == focus) {
				focus = ResUtil.getDrawable(R.drawable.uikit_selector_normal);
			}
			selector = new StaticSelector(focus);
        } catch (Exception e) {
            e.printStackTrace();
        }

		// The screen cannot work without a data URI, so it finishes at once when the intent or its
		// URI is absent.
		Intent intent = getIntent();
		if (null == intent) {
			finish();
			return;
		}

		Uri uri = intent.getData();
		if (null == uri) {
			finish();
			return;
		}
		// 注册页面跳转host
		registerHost();

		programId = uri.getQueryParameter("programId");
		programName = uri.getQueryParameter("programName");
		videoId = uri.getQueryParameter("videoId");
		from = uri.getQueryParameter("from");
		channelName = uri.getQueryParameter("channel_name");
		LogProviderAsmProxy.d("PlayRecommendActivity", "mChannelName:" + channelName);

		// programId and videoId are both required; an empty value or the literal text "null" ends
		// the activity before any content view is set.
		if (TextUtils.isEmpty(programId) || TextUtils.isEmpty(videoId)
			|| programId.equals("null") || videoId.equals("null")) {
			finish();
			return;
		}

		// A View published under KEY_CONTENT_VIEW in the service hub replaces the bundled layout;
		// the instanceof check also rejects null.
		Object floatPlayerContainer = ServiceHub.getInstance().getServices().getService(PlayerKeys.KEY_CONTENT_VIEW);
		if (floatPlayerContainer != null && floatPlayerContainer instanceof View) {
			setContentView((View) floatPlayerContainer);
		} else {
			setContentView(R.layout.detail_activity_play_recommend_layout);
		}
		// Uses the same id as bgImage in init, but as a UrlImageView bound to a fixed remote
		// background image.
		bgUrlImage = (UrlImageView) this.findViewById(R.id.bg);
		if (null != bgUrlImage) {
			bgUrlImage.bind("https://img.cdn.example/imgextra/i1/O1CN01CY3PjY1xiWByMVSyK_!!6000000006477-2-tps-1280-434.png");
		}

        init();
    }
    /**
     * Tears down what onCreate, init and registerHost set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
		if (null != loadingView) {
			loadingView.setVisibility(View.GONE);
		}
		if (null != menuController) {
			menuController.release();
		}
		// Clears any pending message 1 so handleMessage cannot run after the screen is destroyed.
		if (mMainHandler != null) {
			mMainHandler.removeCallbacksAndMessages(null);
		}
		if(bgUrlImage != null){
			bgUrlImage.unbind();
		}
		PageManager.getInstance().removeHost(this);

		ServiceHub.getInstance().release();
    }
    @Override
    public void onPause() {
        super.onPause();
		if (null != presenter) {
			presenter.pause();
		}
		if (null != menuController) {
			menuController.isMenuFocused();
		}
		// Reset so the next key dispatch reads the menu state from the controller again.
		menuShowing = false;
    }
	@Override
	public void onResume() {
		super.onResume();

		// The first resume comes straight after onCreate, so nothing is refocused. On each later
		// resume the selected card regains focus and message 1 is scheduled 1400 ms later.
		if(!firstResumeDone){
			firstResumeDone = true;
		}else{
			View selectedView = adapter.getSelectedView();
			if (null != selectedView) {
				selectedView.requestFocus();
				mMainHandler.removeMessages(1);
				mMainHandler.sendEmptyMessageDelayed(1, 1400);
			}
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		if (null != presenter) {
			presenter.stop();
		}
	}

    public ISelector getSelector() {
        return selector;
    }

	/**
	 * Resets the page manager and stores this activity behind a WeakReference, so the manager does
	 * not keep the activity from being garbage-collected; onDestroy removes it again.
	 */
	public final void registerHost() {
		PageManager.getInstance().reset();
		PageManager.getInstance().setHost(new WeakReference<android.app.Activity>(this));
	}

	@Override
	public void showLoading() {
		if(null != loadingView){
			loadingView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void hideLoading() {
	}

	/**
	 * Non-empty data replaces the adapter's list and the list is revealed now or later. Null or
	 * empty data shows a toast saying there are no related recommended videos and closes the
	 * screen.
	 */
	@Override
	public void showRecommendList(PlayRecommendListInfo data) {
		LogProviderAsmProxy.d("PlayRecommendActivity", "showPlayRecommendList:" + data);
		if (null != data && null != data.recommendInfos && !data.recommendInfos.isEmpty()) {
			listInfo = data;
			adapter.setData(listInfo.recommendInfos);
			adapter.notifyDataSetChanged();
			hasRecommendData = true;
			boolean hasExecuteACycle = loadingView.hasExecuteACycle();
			LogProviderAsmProxy.d("PlayRecommendActivity", "hasExecuteACycle:" + hasExecuteACycle);
			// If the loading animation has not finished a cycle yet, the reveal is left to a later
			// call of runRecyclerViewAnimation.
			if (!hasExecuteACycle) {
				return;
			}
			runRecyclerViewAnimation();
		} else {
			new YKToast.YKToastBuilder().setContext(this).addText("暂无相关推荐视频").build().show();
			finish();
		}
	}

	@Override
	public String getSpm() {
		return "a2o4r.11939518.0.0";
	}

	@Override
	public String getPageName() {
		return "detail_end_recommend";
	}

	/**
	 * Message 1 hands the selected item and its view to the menu controller and then reports a
	 * page view.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			if (null != adapter) {
				LogProviderAsmProxy.d("PlayRecommendActivity", "mHLoopAdapter.getSelectedView():" + adapter.getSelectedView());
			}
			if (null == adapter || null == adapter.getSelectedView()) {
				return;
			}
			int index = recyclerView.getSelectedPosition();

			if (null == listInfo || null == listInfo.recommendInfos || listInfo.recommendInfos.isEmpty()) {
				return;
			}
			int size = listInfo.recommendInfos.size();
			// The selected position is reduced modulo the data size: with 3 items, position 7
			// gives 7 % 3 = 1, the second item. A negative position gives a negative remainder in
			// Java and is ignored below.
			int pos = index % size;

			if (pos < 0) {
				return;
			}

			PlayRecommendInfo info = listInfo.recommendInfos.get(pos);
			View selectedView = adapter.getSelectedView();
			if (null == selectedView) {
				return;
			}
			if (null != menuController && null != info) {
				menuController.onItemClick(info, selectedView);
				reportPageView();
			}
		}
	}

	/**
	 * The flag is set before posting, so any later call returns immediately. The method hides the
	 * loading view and posts RecyclerAnimRunnable to the main handler.
	 */
	public final void runRecyclerViewAnimation(){
		LogProviderAsmProxy.d("PlayRecommendActivity", "executeRecyclerViewAnim:" + recyclerAnimStarted);
		if (recyclerAnimStarted) {
			return;
		}
		recyclerAnimStarted = true;

		if(null != loadingView){
			loadingView.setVisibility(View.GONE);
		}
		LogProviderAsmProxy.d("PlayRecommendActivity", "executeRecyclerViewAnim start Anim");

		mMainHandler.post(new RecyclerAnimRunnable(this));
	}

	/**
	 * Shrinks the list from 110% to normal size on both axes at the same time.
	 */
	public final void startScaleAnimation(){
		LogProviderAsmProxy.d("PlayRecommendActivity", "afterStepAnimation start Anim");
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(recyclerView, "scaleX",
			new float[]{1.1f, 1.0f});
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(recyclerView, "scaleY",
			new float[]{1.1f, 1.0f});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(animator1).with(animator2);
		// 1000 * 167 / 1000 is integer arithmetic that gives 167, so the animation lasts 167 ms.
		animatorSet.setDuration((long) (1000 * 167 / 1000));
		animatorSet.setInterpolator(new LinearInterpolator());
		animatorSet.addListener(new ScaleAnimatorListener(this));
		animatorSet.start();
	}

	/**
	 * Adds device, account, program and source fields to the base properties. A missing program
	 * id, channel name or source becomes an empty string, because ConcurrentHashMap rejects null
	 * values.
	 */
	@Override
	public ConcurrentHashMap<String,String> getPageProperties() {
		ConcurrentHashMap<String, String> properties = super.getPageProperties();
		properties.put("device_model", DeviceEnvProxy.getProxy().getDeviceName());
		properties.put("uuid", DeviceEnvProxy.getProxy().getUUID());
		properties.put("show_id", !TextUtils.isEmpty(programId) ? programId : "");
		properties.put("channel_name", !TextUtils.isEmpty(channelName) ? channelName : "");

		AccountHelper.putAccountInfo(properties);

		properties.put("from", !TextUtils.isEmpty(from) ? from : "");
		// With a current menu item, its report map and, when present, its video id are added;
		// without one, a fixed spm-cnt is set instead. Nothing from the menu is added before init
		// creates the controller.
		if (null != menuController) {
			PlayRecommendInfo info = menuController.getCurrentInfo();
			if (null != info) {
				properties.putAll(info.recommendReportMap);
				if (null != info.recommendVideoInfo && !TextUtils.isEmpty(info.recommendVideoInfo.extVideoStrId)) {
					properties.put("video_id", info.recommendVideoInfo.extVideoStrId);
				}
			} else {
				properties.put("spm-cnt", "a2o4r.11939518.1.1");
			}
		}
		return properties;
	}

	/**
	 * Listener fields are created at construction, each holding this activity, so they exist
	 * before init registers them.
	 */
	public OnChildSelectedListener childSelectedListener = new ChildSelectedListener(this);

	public MenuControllerImpl.DataListener menuDataListener = new MenuDataListener(this);

	public MenuControllerImpl.Callback menuCallback = new MenuCallback(this);

	public AILoadingView.CycleListener loadingCycleListener = new LoadingCycleListener(this);
}
