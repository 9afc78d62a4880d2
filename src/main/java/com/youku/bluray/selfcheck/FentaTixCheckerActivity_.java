/*
 * Plays a series of test streams one at a time and collects the viewer's verdict on each one, then
 * returns all verdicts to the caller. initCheckData builds the item list from the "checkInfo"
 * bundle extra and starts the first item. skipDependentItems can mark an item as passed without
 * playing it, and playItem configures the player and arms a 20-second timeout task. handleMessage
 * counts down once a second and then opens the verdict dialog. The listener, runnable and timeout
 * classes built here receive this activity and reach its shared fields (items, itemIndex,
 * remainCheckTime, state, timer) through the static accessors. finishCheck packs every item's
 * state and result text into the returned Intent and closes the activity.
 */
package com.youku.bluray.selfcheck;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Activity;
import com.youku.arch.beast.R;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.media.IMediaPlayer;
import com.yunos.tv.player.proxy.VideoViewProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.selfcheck.listeners.FentaTixCheckerCheckingRunnable;
import app.selfcheck.listeners.FentaTixCheckerDialogClickListener;
import app.selfcheck.listeners.FentaTixCheckerDismissListener;
import app.selfcheck.listeners.FentaTixCheckerErrorListener;
import app.selfcheck.listeners.FentaTixCheckerFirstFrameListener;
import app.selfcheck.listeners.FentaTixCheckerPreparedListener;
import app.selfcheck.listeners.FentaTixCheckerResFocusListener;
import app.selfcheck.listeners.FentaTixCheckerStepListener;
import app.selfcheck.listeners.FentaTixCheckerTimeoutTask;
import app.selfcheck.listeners.SelectionDialog;
import app.setting.ability.UtReportUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 播放能力检测页面：依次播放检测项并收集用户反馈。
 */
public class FentaTixCheckerActivity_ extends BaseActivity implements IMediaPlayer.OnInfoExtendListener{
    private static final String TAG_ACTIVITY = "FentaTixCheckerActivity";
    // 倒计时消息
    private static final int MSG_COUNT_DOWN = 4097;

    /**
     * These views are looked up in initView, which onCreate calls after setContentView, so they
     * are null before that point.
     */
    public VideoViewProxy videoView = null;
    public FocusRootLayout focusRootLayout = null;
    public LinearLayout checkingLayout = null;
    public LinearLayout prepareLayout = null;
    public Button firstButton = null;
    public Button secondButton = null;
    public Button thirdButton = null;

    /**
     * One instance is shared by all three result buttons.
     */
    public View.OnFocusChangeListener focusListener = null;

    /**
     * PrepareCheck is the starting state and the state after a countdown ends. CheckingState runs
     * from playItem until the countdown reaches zero. FinishState is set by finishCheck.
     * handleMessage acts only in CheckingState, and Back finishes directly only in FinishState.
     */
    public enum PlayerCheckStateEnum {
        PrepareCheck,
        CheckingState,
        FinishState,
    }

    /**
     * One check item: which stream to play and with what DRM key and bitStream, the dialog texts,
     * the player statistics filled in by onInfoExtend, and the viewer's verdict.
     */
    public static class CheckItem {
        public boolean passFlag;
        public String stream;
        public double decodeDropped;
        public String name;
        public String title;
        public double renderFps;
        public double frameRate;
        public double unsync;
        public boolean checked;
        public double decodeFps;
        public double renderDropped;
        /**
         * Stays -1 until answered. The first result button sets 1 and the second sets 0, and
         * skipDependentItems also writes 1. finishCheck reports this value under the item's name.
         */
        public int state;
        public String drmKey;
        public String bitStream;
        public String firstOption;
        public String secondOption;
        public String dialogSubtitle;
        public String dialogTitle;
        /**
         * Stays empty until onInfoExtend handles a 2019 report while this item is current.
         * finishCheck returns it under name + "-Result".
         */
        public String resultText = "";
        /**
         * Set only on the _Through items. playItem then adds force_open_pass_through to the
         * playback info.
         */
        public boolean forcePassThrough;

        /**
         * A new item starts unanswered, with state -1 and checked false. bitStream is not a
         * constructor argument and is set afterwards with setBitStream.
         */
        public CheckItem(String name, String stream, String drmKey, String title,
                         String dialogTitle, String subtitle, String firstOption, String secondOption, boolean passFlag) {
            this.name = name;
            this.stream = stream;
            this.drmKey = drmKey;
            this.title = title;
            this.state = -1;
            this.checked = false;
            this.dialogSubtitle = subtitle;
            this.firstOption = firstOption;
            this.secondOption = secondOption;
            this.passFlag = passFlag;
            this.dialogTitle = dialogTitle;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public boolean isPassFlag() {
            return passFlag;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return this.name;
        }

        public String getDrmKey() {
            return drmKey;
        }

        public String getStream() {
            return stream;
        }

        public String getFirstOption() {
            return firstOption;
        }

        public String getSecondOption() {
            return secondOption;
        }

        public String getDialogSubtitle() {
            return dialogSubtitle;
        }

        /**
         * Returns the value it stored, so the call can be used as an expression.
         */
        public String setBitStream(String bitStream) {
            this.bitStream = bitStream;
            return bitStream;
        }

        public String getBitStream() {
            return this.bitStream;
        }

        @Override
        public String toString() {
            // playItem writes this comma-joined form to its log.
            return name + "," + stream + "," + title;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDialogTitle() {
            return dialogTitle;
        }

        //辅助展示结果
        public static String setResult(CheckItem item, String resultTxt) {
            item.resultText = resultTxt;
            return resultTxt;
        }

        public static String getResult(CheckItem item) {
            return item.resultText;
        }

    }

    /**
     * Items are in the fixed order that initCheckData tests the bundle keys, not in the bundle's
     * own order.
     */
    public List<CheckItem> items = new ArrayList<>();
    /**
     * Index of the item being played or waiting for a verdict. A value equal to items.size() means
     * no items remain. It is advanced by the result buttons, skipDependentItems and
     * incrementItemIndex.
     */
    public int itemIndex = 0;
    /**
     * Seconds left in the current countdown. playItem sets it to -1, and handleMessage decrements
     * it while it is above zero.
     */
    public int remainCheckTime = 0;

    /**
     * playItem replaces this with a new Timer for every item. onDestroy cancels it and sets it to
     * null.
     */
    public Timer timer = new Timer();
    public TimerTask timeoutTask = null;
    public PlayerCheckStateEnum state = PlayerCheckStateEnum.PrepareCheck;

    // 视讯质检进度TextView
    public TextView countdownView = null;
    public TextView titleView = null;
    public TextView indexView = null;
    public TextView fullscreenTitleView = null;
    public TextView fullscreenIndexView = null;
    public TextView loadingView = null;
    public SelectionDialog exitDialog = null;

    //辅助展示,透传到下层
    public int checkedArrays = -1;
    public int checkTimeout = 60200;

    /**
     * Static accessors through which the helper classes that receive this activity read and change
     * its fields. getCheckHandler and getRetryHandler return the same mMainHandler.
     */
    public static int getCheckStep(FentaTixCheckerActivity_ activity) {
        return activity.remainCheckTime;
    }

    public static Timer getErrorTimer(FentaTixCheckerActivity_ activity) {
        return activity.timer;
    }

    public static PlayerCheckStateEnum getCheckState(FentaTixCheckerActivity_ activity) {
        return activity.state;
    }

    public static WeakHandler getCheckHandler(FentaTixCheckerActivity_ activity) {
        return activity.mMainHandler;
    }

    public static VideoViewProxy getPlayer(FentaTixCheckerActivity_ activity) {
        return activity.videoView;
    }

    public static WeakHandler getRetryHandler(FentaTixCheckerActivity_ activity) {
        return activity.mMainHandler;
    }

    /**
     * Starts the countdown by running the checking runnable and posting the first tick.
     */
    public static void onCheckEnd(FentaTixCheckerActivity_ activity) {
        activity.postCountdownTick();
    }

    public static TimerTask getTimeoutTimer(FentaTixCheckerActivity_ activity) {
        return activity.timeoutTask;
    }

    public static int getCheckIndex(FentaTixCheckerActivity_ activity) {
        return activity.itemIndex;
    }

    /**
     * Pre-increment, so the new index is returned.
     */
    public static int incrementItemIndex(FentaTixCheckerActivity_ activity) {
        return ++activity.itemIndex;
    }

    public static void finishCheck(FentaTixCheckerActivity_ activity) {
        activity.finishCheck();
    }

    public static void callSkipDependentItems(FentaTixCheckerActivity_ activity) {
        activity.skipDependentItems();
    }

    public static List<CheckItem> getCheckItems(FentaTixCheckerActivity_ activity) {
        return activity.items;
    }

    /**
     * Returns the value it stored.
     */
    public static int setCheckStep(FentaTixCheckerActivity_ activity, int remainCheckTime) {
        activity.remainCheckTime = remainCheckTime;
        return remainCheckTime;
    }

    /**
     * Goes through playItem, so the item gets a fresh timer, a new timeout task and new listeners.
     */
    public static void startCheck(FentaTixCheckerActivity_ activity, CheckItem item) {
        activity.playItem(item);
    }

    /**
     * Ticks the per-item countdown. Each tick first removes any other pending ticks so that only
     * one chain runs. While time remains it schedules the next tick and decrements. Once it
     * reaches zero it pauses playback and opens the verdict dialog. Example: if remainCheckTime is
     * 10, ten ticks show 9s down to 0s, and the eleventh tick, one second after 0s appears, ends
     * the item.
     */
    @Override
    public void handleMessage(Message message) {
        if (message == null) {
            return;
        }

        // 非播放界面忽略消息
        if (PlayerCheckStateEnum.CheckingState != state) {
            // Ticks still queued after a countdown ended (PrepareCheck) or after finishCheck
            // (FinishState) are dropped here.
            return;
        }

        if (message.what == MSG_COUNT_DOWN) {
            // If postCountdownTick was called more than once, several ticks can be queued.
            // Clearing them keeps the countdown at one step per second.
            mMainHandler.removeMessages(MSG_COUNT_DOWN);
            LogProviderAsmProxy.d(TAG_ACTIVITY, "handleMessage, remainCheckTime:" + remainCheckTime);
            if (remainCheckTime > 0) {
                mMainHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
                remainCheckTime--;
                countdownView.setText(String.valueOf(remainCheckTime) + "s");
            } else {
                videoView.pause(); // 停止播放
                // Leaving CheckingState makes any later tick a no-op until playItem runs again.
                state = PlayerCheckStateEnum.PrepareCheck;
                checkingLayout.setVisibility(View.GONE);
                focusRootLayout.getFocusRender().clearCurrentFocus();
                showResultDialog();
                focusRootLayout.getFocusRender().requestFocus(firstButton);
            }
        }
    }

    /**
     * Binds the layout's views and gives all three result buttons the same focus listener. The
     * focus renderer is set up with an empty ColorDrawable selector and a 1.1x scale on the
     * focused view, and then started.
     */
    public final void initView() {
        focusRootLayout = (FocusRootLayout) findViewById(R.string.error_server_timestamp);
        videoView = (VideoViewProxy) findViewById(R.id.r_5_video_view);
        checkingLayout = (LinearLayout) findViewById(R.id.checking_layout);
        prepareLayout = (LinearLayout) findViewById(R.id.prepare_layout);
        countdownView = (TextView) findViewById(R.id.time_left);
        titleView = (TextView) findViewById(R.id.check_title_view);
        indexView = (TextView) findViewById(R.id.check_index_view);
        fullscreenTitleView = (TextView) findViewById(R.id.fullscreen_check_title);
        fullscreenIndexView = (TextView) findViewById(R.id.fullscreen_check_index);
        loadingView = (TextView) findViewById(R.id.video_loading_info);

        focusListener = new FentaTixCheckerResFocusListener(this);
        firstButton = (Button) findViewById(R.id.r_5_first_button);
        firstButton.setOnFocusChangeListener(focusListener);
        secondButton = (Button) findViewById(R.id.r_5_second_button);
        secondButton.setOnFocusChangeListener(focusListener);
        thirdButton = (Button) findViewById(R.id.r_5_third_button);
        thirdButton.setOnFocusChangeListener(focusListener);

        focusRootLayout.getFocusRender().setDefaultSelector(new StaticSelector(new ColorDrawable()));
        focusRootLayout.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.1f, 1.1f);
        focusRootLayout.getFocusRender().start();
    }

    /**
     * 结果按钮点击回调
     */
    public void onClickResSwitchBtn(View view) {
        CheckItem item = items.get(itemIndex);
        if (view.getId() == R.id.r_5_first_button) {
            item.setState(1);
            item.setChecked(true);
            itemIndex++;
        } else if (view.getId() == R.id.r_5_second_button) {
            item.setState(0);
            item.setChecked(true);
            itemIndex++;
        } else if (view.getId() == R.id.r_5_third_button) {

        }
        // check if next item is dependent to the one in view
        skipDependentItems();

        if (itemIndex >= items.size()) {
            finishCheck();
        } else if (itemIndex < items.size()) {
            playItem(items.get(itemIndex));
        }
    }

    /**
     * The window feature and fullscreen flag are applied before super.onCreate and setContentView,
     * because Android requires a window feature to be requested before content is added. Any
     * failure there is only printed. initView must run before initCheckData, because initCheckData
     * can start playback through playItem, and playItem uses the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG_ACTIVITY, "onCreate");
        }

        try {
            //全屏幕隐藏title
            Activity.requestWindowFeature(this, Window.FEATURE_NO_TITLE);
            //set it to be full screen
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_lab_check);
        initView();
        initCheckData();

        // 页面不需要显示菜单
        setNeedShowMenu(false);
    }

    /**
     * Cancels the pending timeout task and the timer so the task cannot fire after the activity is
     * destroyed. Any exception is swallowed, and both fields are cleared either way.
     */
    @Override
    public void onDestroy() {
        try {
            if (timeoutTask != null) {
                timeoutTask.cancel();
            }
            timer.cancel();
        } catch (Exception e) {

        }
        timeoutTask = null;
        timer = null;
        super.onDestroy();
    }

    /**
     * Back and Escape are consumed on both key-down and key-up, so the base class never receives
     * them. The action happens once, on key-up: the exit dialog while checks are under way, or
     * finishCheck once in FinishState.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG_ACTIVITY, "dispatchKeyEvent event=" + event);
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (PlayerCheckStateEnum.FinishState != state) {
                    showExitDialog();
                } else {
                    finishCheck();
                }
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Only param 2019 is parsed. The report string loses its first character and its last two, has
     * its spaces removed, and is split on commas into key=value pairs. Each known key is parsed
     * and rounded to one fraction digit by formatting and re-parsing, so 24.66 becomes 24.7.
     * Unknown keys and values that fail to parse are skipped individually. Returns false only if
     * handling as a whole throws, for example when s is not a String. Every other case returns
     * true.
     */
    @Override
    public boolean onInfoExtend(Object player, int param, int index, Object s) {
        LogProviderAsmProxy.e("checkMonitor", "onInfoExten from " + player.getClass() + ", param " + param +
                ", index " + itemIndex + ", str " + (s != null ? s.toString() : ""));
        if (param == 2019) {
            try {
                String str = (String) s;
                // A report that arrives after the last item has been answered has no item to
                // attach to, so it is ignored.
                if (itemIndex >= items.size()) {
                    return true;
                }
                CheckItem item = items.get(itemIndex);
                NumberFormat fmt = NumberFormat.getInstance();
                fmt.setMaximumFractionDigits(1);
                str = str.substring(1, str.length() - 2);
                str = str.replace(" ", "");
                String[] all = str.split(",");
                LogProviderAsmProxy.e("checkMonitor", ">> " + all.length + ", curItem " + item.getName());

                double renderFps = 0;
                double decodeFps = 0;
                double renderDrop = 0;
                double decodeDrop = 0;
                // If the report has no frameRate, 25 is used so the thresholds below still have a
                // base.
                double frameRate = 25;
                double unsync = 0;

                for (String s1 : all) {
                    String[] ss = s1.split("=");
                    try {
                        if (ss.length > 1 && ss[0] != null) {
                            if (ss[0].equals("avgVideoDecodeFrameRate")) {
                                decodeFps = Double.valueOf(ss[1]);
                                decodeFps = Double.parseDouble(fmt.format(decodeFps));
                            } else if (ss[0].equals("avgVideoRenderFrameRate")) {
                                renderFps = Double.valueOf(ss[1]);
                                renderFps = Double.parseDouble(fmt.format(renderFps));
                            } else if (ss[0].equals("videoDecodeDroppedFramesTotal")) {
                                decodeDrop = Double.valueOf(ss[1]);
                                decodeDrop = Double.parseDouble(fmt.format(decodeDrop));
                            } else if (ss[0].equals("videoRenderDroppedFramesTotal")) {
                                renderDrop = Double.valueOf(ss[1]);
                                renderDrop = Double.parseDouble(fmt.format(renderDrop));
                            } else if (ss[0].equals("frameRate")) {
                                frameRate = Double.valueOf(ss[1]);
                                frameRate = Double.parseDouble(fmt.format(frameRate));
                            } else if (ss[0].equals("avUnSynchronizedTotal")) {
                                unsync = Double.valueOf(ss[1]);
                                unsync = Double.parseDouble(fmt.format(unsync));
                            }
                        }
                    } catch (Exception e) {
                        LogProviderAsmProxy.e("checkMonitor", "Exception " + e.getMessage());
                    }
                }

                item.decodeFps = decodeFps;
                item.renderFps = renderFps;
                item.decodeDropped = decodeDrop;
                item.renderDropped = renderDrop;
                item.unsync = unsync;
                item.frameRate = frameRate;

                // Severe: decode rate below 90% of frameRate, render rate below 80%, or more than
                // 10 unsynchronised events. Mild: decode below 95% or render below 90%. Otherwise
                // the report is smooth and quotes the render fps. Example at frameRate 25:
                // decodeFps 23 and renderFps 21 clear the severe limits of 22.5 and 20, but 23 is
                // below 23.75, so the result is mild. Only the text is stored; state is unchanged.
                if (decodeFps < 0.9 * frameRate || renderFps < 0.8 * frameRate || unsync > 10) {
                    CheckItem.setResult(item, "系统检测到严重卡顿，建议不使用本项能力");
                } else if (decodeFps < 0.95 * frameRate || renderFps < 0.9 * frameRate) {
                    CheckItem.setResult(item, "系统检测到轻微卡顿，实际情况以您的感受为主");
                } else {
                    CheckItem.setResult(item, "系统检测此处播放流畅,渲染帧率（" + renderFps + "fps)");
                }
                LogProviderAsmProxy.e("checkMonitor", "pass info " + CheckItem.getResult(item) + ", item " + item.getName());
            } catch (Exception e) {
                LogProviderAsmProxy.e("checkMonitor", "err " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    //埋点，检测完成
    public final void finishCheck() {
        state = PlayerCheckStateEnum.FinishState;
        Bundle resultBundle = new Bundle();
        ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
        for (int loop = 0; loop < items.size(); loop++) {
            CheckItem item = items.get(loop);
            LogProviderAsmProxy.e(TAG_ACTIVITY, "finishCheck deal " + item.getName());
            resultBundle.putInt(item.getName(), item.getState());
            resultBundle.putString(item.getName() + "-Result", CheckItem.getResult(item));
            properties.put(item.getName(), String.valueOf(item.getState()));
        }
        resultBundle.putInt("CheckedArrays", checkedArrays);

        UtReportUtils.postCustomizedEvent("play_lab_check_result",
                properties, "fentatix_detection", getTBSInfo());

        Intent intent = new Intent();
        intent.putExtra("checkResult", resultBundle);
        Activity.setResult(this, RESULT_OK, intent);
        finish();
    }

    /**
     * Each recognised key in the "checkInfo" bundle adds one item, with that key's value as the
     * stream. The keys are tested in a fixed order, which puts each Dolby Digital Plus item after
     * its Atmos counterpart and each DTS HD item after its DTS X counterpart, as
     * skipDependentItems needs. The DTS and Dolby Vision items get no DRM key; all the others
     * share zDrmKey. A missing or empty bundle is only logged, and nothing plays.
     */
    public final void initCheckData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("checkInfo");
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG_ACTIVITY, "initCheckData bundle=" + bundle);
        }
        if (bundle != null && bundle.size() > 0) {
            String drmKey = (String) bundle.get("zDrmKey");
            String link = null;
            CheckItem item = null;
            if (bundle.containsKey("zRealCheck")) {
                link = (String) bundle.get("zRealCheck");
                item = new CheckItem("zRealCheck", link, drmKey, "4K HEVC 10Bit，播放能力检测",
                        "请反馈刚才的播放是否正常", "是否有卡顿、黑屏、花屏、绿屏等问题",
                        "播放正常", "不正常", true);
                item.setBitStream("hls5hd4_sdr_hbr_bit10_hq");
                items.add(item);
            }
            if (bundle.containsKey("zReal60fps")) {
                link = (String) bundle.get("zReal60fps");
                item = new CheckItem("zReal60fps", link, drmKey, "顺滑60帧，播放能力检测",
                        "请反馈刚才的播放是否平滑", "是否有卡顿、黑屏、花屏、绿屏等问题",
                        "播放正常且平滑", "不正常", false);
                item.setBitStream("hls5hd4_sdr_hfr_hbr_bit10_hq");
                items.add(item);
            }
            if (bundle.containsKey("zRealAtmosCheck_Through")) {
                link = (String) bundle.get("zRealAtmosCheck_Through");
                item = new CheckItem("zRealAtmosCheck_Through", link, drmKey, "Dolby Atmos，透传模式检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa4hd3_atmos51");
                // Each _Through item matches its plain counterpart in bitStream, DRM key and
                // dialog texts. It differs only in title and in this flag.
                item.forcePassThrough = true;
                items.add(item);
            }
            if (bundle.containsKey("zRealDtsXCheck_Through")) {
                link = (String) bundle.get("zRealDtsXCheck_Through");
                item = new CheckItem("zRealDtsXCheck_Through", link, null, "DTS X音效，透传模式检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                // The DTS X and DTS HD items request the same bitStream, so only the stream link
                // from the bundle tells them apart.
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa3hd5_dtsc51");
                item.forcePassThrough = true;
                items.add(item);
            }
            if (bundle.containsKey("zRealDolbyCheck_Through")) {
                link = (String) bundle.get("zRealDolbyCheck_Through");
                item = new CheckItem("zRealDolbyCheck_Through", link, drmKey, "Dolby Digital Plus，透传模式检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa4hd3_51");
                item.forcePassThrough = true;
                items.add(item);
            }
            if (bundle.containsKey("zRealDtsCCheck_Through")) {
                link = (String) bundle.get("zRealDtsCCheck_Through");
                item = new CheckItem("zRealDtsCCheck_Through", link, null, "DTS HD，透传模式检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa3hd5_dtsc51");
                item.forcePassThrough = true;
                items.add(item);
            }
            if (bundle.containsKey("zRealAtmosCheck")) {
                link = (String) bundle.get("zRealAtmosCheck");
                item = new CheckItem("zRealAtmosCheck", link, drmKey, "Dolby Atmos，播放能力检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa4hd3_atmos51");
                items.add(item);
            }
            if (bundle.containsKey("zRealDtsXCheck")) {
                link = (String) bundle.get("zRealDtsXCheck");
                item = new CheckItem("zRealDtsXCheck", link, null, "DTS X，播放能力检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa3hd5_dtsc51");
                items.add(item);
            }
            if (bundle.containsKey("zRealDolbyCheck")) {
                link = (String) bundle.get("zRealDolbyCheck");
                item = new CheckItem("zRealDolbyCheck", link, drmKey, "Dolby Digital Plus，播放能力检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa4hd3_51");
                items.add(item);
            }
            if (bundle.containsKey("zRealDtsCCheck")) {
                link = (String) bundle.get("zRealDtsCCheck");
                item = new CheckItem("zRealDtsCCheck", link, null, "DTS HD，播放能力检测",
                        "请反馈刚才声音播放是否正常", "是否有黑屏、声音、声音模糊或微弱等问题",
                        "声音正常", "不正常", false);
                item.setBitStream("cmfv5hd4_sdr_hbr_bit10_hq_cmfa3hd5_dtsc51");
                items.add(item);
            }
            if (bundle.containsKey("zRealDolbyVisionCheck")) {
                link = (String) bundle.get("zRealDolbyVisionCheck");
                item = new CheckItem("zRealDolbyVisionCheck", link, null, "Dolby Vision，播放能力检测",
                        "请反馈刚才的播放是否正常", "是否有黑屏、绿屏、花屏、颜色不正常等问题",
                        "播放正常", "不正常", false);
                item.setBitStream("cmfv5hd4_dolbyvision_hbr_hq");
                items.add(item);
            }
            if (bundle.containsKey("zRealHDR10Check")) {
                link = (String) bundle.get("zRealHDR10Check");
                item = new CheckItem("zRealHDR10Check", link, drmKey, "HDR10，播放能力检测",
                        "请反馈刚才的播放是否正常", "是否有黑屏、绿屏、花屏、颜色不正常等问题",
                        "播放正常", "不正常", false);
                item.setBitStream("cmfv5hd4_hdr_hbr_hq");
                items.add(item);
            }
            if (bundle.containsKey("zRealHDRvividCheck")) {
                link = (String) bundle.get("zRealHDRvividCheck");
                item = new CheckItem("zRealHDRvividCheck", link, drmKey, "HDR Vivid，播放能力检测",
                        "请反馈刚才的播放是否正常", "是否有黑屏、绿屏、花屏、颜色不正常等问题",
                        "播放正常", "不正常", false);
                item.setBitStream("cmfv5hd4_hdrvivid_hbr_hq");
                items.add(item);
            }
            if (bundle.containsKey("CheckedArrays")) {
                try {
                    // A value that is not an Integer makes the cast throw. The exception is caught
                    // and checkedArrays stays -1.
                    checkedArrays = (Integer)bundle.get("CheckedArrays");
                } catch (Exception e) {

                }
            }
            //埋点，页面曝光
            ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
            // The "type" field counts every key in the bundle, including zDrmKey and
            // CheckedArrays, so it can be larger than the number of items.
            properties.put("spm-cnt", "a2o4r.fentatix_detection.1_1.1");
            properties.put("type", "checkSize:" + bundle.size());
            UtReportUtils.postExposureEvent("exp_fentatix_detection",
                    properties, "fentatix_detection", getTBSInfo());

            // check if need skip first item according to check result
            skipDependentItems();

            // If skipping used up every item, the check finishes at once without playing anything.
            if (itemIndex < items.size()) {
                playItem(items.get(itemIndex));
            } else {
                finishCheck();
            }
        } else {
            LogProviderAsmProxy.e(TAG_ACTIVITY, "no get check info so do nothing");
        }
    }

    /**
     * Looks only at the item at itemIndex. If that item is a Dolby Digital Plus or DTS HD check,
     * plain or _Through, it is marked passed (state 1, checked) and itemIndex moves on by one.
     * This happens when its Atmos or DTS X counterpart in this run has state 1, or when
     * LabAbilityUtils.getCheckStateValue returns 1 for the counterpart's stored key. At most one
     * item is skipped per call. Example: with [zRealAtmosCheck, zRealDolbyCheck], passing Atmos
     * sets itemIndex to 1, this call then moves it to 2, and finishCheck follows.
     */
    public final void skipDependentItems() {
        if (itemIndex >= items.size()) {
            return;
        }
        CheckItem item = items.get(itemIndex);
        if (item.getName().equals("zRealDolbyCheck")) {
            for (CheckItem ci: items) {
                // skip if the atmos check passed in this run
                if (ci.getName().equals("zRealAtmosCheck") && ci.getState() == 1) {
                    itemIndex++;
                    item.setState(1);
                    item.setChecked(true);
                    break;
                }
                // skip if the atmos check passed previously
                if (LabAbilityUtils.getCheckStateValue("zRealAtmosCheckState") == 1) {
                    itemIndex++;
                    item.setState(1);
                    item.setChecked(true);
                    break;
                }
            }
        }
        if (item.getName().equals("zRealDolbyCheck_Through")) {
            for (CheckItem ci: items) {
                // skip if the atmos pass-through check passed in this run
                if (ci.getName().equals("zRealAtmosCheck_Through") && ci.getState() == 1) {
                    itemIndex++;
                    item.setState(1);
                    item.setChecked(true);
                    break;
                }
                // skip if the atmos pass-through check passed previously
                if (LabAbilityUtils.getCheckStateValue("zRealAtmosCheckState_Through") == 1) {
                    itemIndex++;
                    item.setState(1);
                    item.setChecked(true);
                    break;
                }
            }
        }

        if (item.getName().equals("zRealDtsCCheck")) {
            for (CheckItem ci: items) {
                // skip dts-hd if the dts-x check passed in this run
                if (ci.getName().equals("zRealDtsXCheck") && ci.getState() == 1) {
                    item.setState(1);
                    item.setChecked(true);
                    itemIndex++;
                    break;
                }
                // skip dts-hd if the dts-x check passed previously
                if (LabAbilityUtils.getCheckStateValue("zRealDtsXCheckState") == 1) {
                    item.setState(1);
                    item.setChecked(true);
                    itemIndex++;
                    break;
                }
            }
        }
        if (item.getName().equals("zRealDtsCCheck_Through")) {
            for (CheckItem ci: items) {
                // skip dts-hd if the dts-x pass-through check passed in this run
                if (ci.getName().equals("zRealDtsXCheck_Through") && ci.getState() == 1) {
                    itemIndex++;
                    item.setState(1);
                    item.setChecked(true);
                    break;
                }
                // skip dts-hd if the dts-x pass-through check passed previously
                if (LabAbilityUtils.getCheckStateValue("zRealDtsXCheckState_Through") == 1) {
                    itemIndex++;
                    item.setState(1);
                    item.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Fills both the overlay and the fullscreen labels with the title and a 1-based position. For
     * example, itemIndex 1 of five items shows （2/5）. The countdown label is reset to 10s.
     */
    public final void showCurrentItem() {
        prepareLayout.setVisibility(View.GONE);
        checkingLayout.setVisibility(View.VISIBLE);
        CheckItem item = items.get(itemIndex);
        String title = item.getTitle();
        String indexString = "（" + String.valueOf(itemIndex + 1) + "/" + String.valueOf(items.size()) + "）";
        titleView.setText(title);
        indexView.setText(indexString);
        fullscreenTitleView.setText(title);
        fullscreenIndexView.setText(indexString);
        countdownView.setText("10s");
    }

    /**
     * Stops playback, then offers the item's two options plus 再看一次 at indices 0, 1 and 2. The
     * selection goes to a FentaTixCheckerStepListener built with this activity and the current
     * item.
     */
    public final void showResultDialog() {
        videoView.setOnInfoExtendListener(this);
        videoView.stopPlayback();
        // 召起结果提交对话框，确认用户操作结果
        CheckItem checkItem = items.get(itemIndex);
        List<String> stringList = new ArrayList<>();
        stringList.add(0, checkItem.getFirstOption());
        stringList.add(1, checkItem.getSecondOption());
        stringList.add(2, "再看一次");
        int currentIndex = itemIndex;

        // 构建SelectionDialog
        SelectionDialog.Builder builder = new SelectionDialog.Builder(this.mRaptorContext.getContext());
        builder.setTitle(checkItem.getDialogTitle());
        builder.setSubtitle(checkItem.getDialogSubtitle());
        builder.setItems(stringList);
        builder.setListener(new FentaTixCheckerStepListener(this, checkItem));
        builder.create().show();
    }

    /**
     * During a countdown, pending ticks are removed and playback is paused, which freezes
     * remainCheckTime. The dialog is built once and reused on later Back presses, with Exit at
     * index 0 and Cancel at index 1, and it has a dismiss listener that receives this activity.
     */
    public final void showExitDialog() {
        if (PlayerCheckStateEnum.CheckingState == state) {
            mMainHandler.removeMessages(MSG_COUNT_DOWN);
            videoView.pause(); // 停止播放
        }

        if (exitDialog == null) {
            List<String> stringList = new ArrayList<>();
            stringList.add(0, ResUtil.getString(R.string.app_exit));
            stringList.add(1, ResUtil.getString(R.string.app_cancel));
            // 构建SelectionDialog
            SelectionDialog.Builder builder = new SelectionDialog.Builder(this.mRaptorContext.getContext());
            builder.setTitle("温馨提示");
            builder.setSubtitle(ResUtil.getString(R.string.r_5_finish_message));
            builder.setItems(stringList);
            builder.setListener(new FentaTixCheckerDialogClickListener(this));
            exitDialog = builder.create();
            exitDialog.setOnDismissListener(new FentaTixCheckerDismissListener(this));
        }
        exitDialog.show();
    }

    /**
     * Stops current playback, enters CheckingState and updates the labels. It then passes the
     * player a PlaybackInfo with the stream URI, fixed video_type and definition values, no ad,
     * start position 0, the item's bitStream, the DRM fields when a key exists, and the
     * pass-through flag for pass-through items. Any exception is only logged, and state stays
     * CheckingState.
     */
    public final void playItem(CheckItem item) {
        try {
            videoView.stopPlayback();
            state = PlayerCheckStateEnum.CheckingState;

            showCurrentItem();
            PlaybackInfo playbackInfo = new PlaybackInfo();
            /** 版权信息 */
            String drmKey = item.getDrmKey();
            // A null or empty key, as on the DTS and Dolby Vision items, plays without any DRM
            // fields.
            if (drmKey != null && !drmKey.equals("")) {
                playbackInfo.putString("drm_type", "copyrightDRM");
                playbackInfo.putString("drm_key", drmKey);
            }
            /** 视频地址 */
            String stream = item.getStream();
            playbackInfo.putInt("video_type", 3);
            playbackInfo.putString("uri", stream);
            /** 是否需要默认广告 */
            playbackInfo.putBoolean("need_ad", false);
            /** 清晰度 */
            playbackInfo.putInt("definition", 9);
            playbackInfo.putString("special_player_type", "private");
            playbackInfo.putString("bitStream", item.getBitStream());
            if (item.forcePassThrough) {
                LogProviderAsmProxy.e("FentaTixHdmi", "use force open pass through");
                playbackInfo.putBoolean("force_open_pass_through", true);
            }
            playbackInfo.putInt("position", 0);
            if (videoView != null) {
                videoView.setVideoInfo(playbackInfo, "play_lab");
                // -1 marks that no countdown has been set for this item yet.
                remainCheckTime = -1;
                // A cancelled Timer or a TimerTask that has run can't be scheduled again, so each
                // item gets its own.
                timer.cancel();
                timer = new Timer();
                timeoutTask = new FentaTixCheckerTimeoutTask(this, stream, drmKey);
                /*20秒后play检测超时*/
                timer.schedule(timeoutTask,20000);

                // New listeners are registered for every item. The error listener and the timeout
                // task both receive this item's stream and DRM key.
                videoView.setOnPreparedListener(new FentaTixCheckerPreparedListener(this));
                videoView.setOnErrorListener(new FentaTixCheckerErrorListener(this, stream, drmKey));
                videoView.setOnFirstFrameListener(new FentaTixCheckerFirstFrameListener(this));
                videoView.setOnInfoExtendListener(this);
                if (loadingView != null) {
                    loadingView.setText("正在加载...");
                }
                countdownView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e(TAG_ACTIVITY, "playVideoItem error:" + e.toString());
        }
        // Logged even when the setup above threw.
        LogProviderAsmProxy.i(TAG_ACTIVITY, "playVideoItem:" + item.toString());
    }

    /**
     * runOnUiThread runs the checking runnable immediately when called on the UI thread and posts
     * it otherwise. The first MSG_COUNT_DOWN is queued one second later, and from then on
     * handleMessage keeps rescheduling itself.
     */
    public final void postCountdownTick() {
        runOnUiThread(new FentaTixCheckerCheckingRunnable(this));
        mMainHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
    }

    @Override
    public String getPageName() {
        // Matches the page name passed to the UT exposure and result events.
        return "fentatix_detection";
    }

    @Override
    public String getSpm() {
        return "a2o4r.fentatix_detection";
    }

    @Override
    public int getPageFormState(String pageName) {
        // Returns 0 for any page name.
        return 0;
    }

    @Override
    public boolean isPageFormOnTrimMemory(String pageName) {
        // Returns false for any page name.
        return false;
    }
}
