/*
 * Runs a sequence of playback capability checks taken from the "checkInfo" intent bundle and
 * returns one answer per check. playCheckItem plays an item's URL and starts a 10-second
 * countdown, which is driven by MSG_CHECK_COUNTDOWN messages that handleMessage reschedules every
 * second. When the countdown ends, the video pauses and three buttons appear. onClickResSwitchBtn
 * records 1 or 0 and moves to the next item, or replays the same item for the neutral button. The
 * state field gates everything: ticks only act in CheckingState, and the back key opens an exit
 * dialog that pauses and later resumes the check. finishWithResult sends the answers back in a
 * "checkResult" bundle and posts a report event.
 */
package com.youku.tv.fentatix;

import android.content.DialogInterface;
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
import com.youku.bluray.tv.R;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.dialog.YKDialog;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.player.proxy.VideoViewProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.UtReportUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 播放能力测试页面
 *
 *
 */
public class FentaTixCheckerActivity_ extends BaseActivity {
    private static final String TAG = "FentaTixCheckerActivity";

    /** 倒计时消息 */
    private static final int MSG_CHECK_COUNTDOWN = 4097;

    private FocusRootLayout focusRoot = null;
    private LinearLayout checkingLayout = null; //播放中显示层
    private LinearLayout prepareLayout = null; //正常显示层

    private Button trueButton = null;
    private Button falseButton = null;
    private Button neutralButton = null;

    /**
     * Video view from the layout. playCheckItem stops it and feeds it a new PlaybackInfo, the
     * countdown end and the exit dialog pause it, and onDestroy releases it.
     */
    VideoViewProxy player = null;

    private View.OnFocusChangeListener focusListener = null;

    /**
     * Filled once by parseCheckInfo in a fixed key order. currentIndex points at the item under
     * test and advances only on the true or false buttons.
     */
    private List<CheckItem> checkItems = new ArrayList<>();
    private int currentIndex = 0;
    private int remainingTime = 0;//第一次检查等待的时间, 倒计时的时间

    /**
     * Set to CheckingState by playCheckItem, back to PrepareCheck when the countdown ends, and to
     * FinishState by finishWithResult. Only CheckingState lets countdown ticks and the dialog's
     * resume logic act.
     */
    private PlayerCheckStateEnum state = PlayerCheckStateEnum.PrepareCheck;

    private TextView countdownText = null;
    private TextView titleText = null;
    private TextView indexText = null;
    private TextView titleTextAlt = null;
    private TextView indexTextAlt = null;
    private YKDialog exitDialog = null;

    /**
     * One check. result stays -1 until answered: the true button sets 1 and the false button sets
     * 0. Exiting early sends the -1 values unchanged, so leaving during item 2 of 3 reports -1 for
     * items 2 and 3.
     */
    public static class CheckItem {
        String key;
        String url;
        String description;
        int result;
        boolean completed;

        public CheckItem(String k, String u, String des) {
            this.key = k;
            this.url = u;
            this.description = des;
            result = -1;
            completed = false;
        }

        public String getKey() {
            return key;
        }


        public String getDescription() {
            return description;
        }

        public int getResult() {
            return result;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            // Used only in the log line at the end of playCheckItem.
            return key + "," + url+ "," + description;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
    }

    public enum PlayerCheckStateEnum {
        PrepareCheck, CheckingState, FinishState
    }

    @Override
    public String getPageName() {
        return "fentatix_detection";
    }

    @Override
    public String getSpm() {
        return "a2o4r.fentatix_detection";
    }

    /**
     * Stale ticks are dropped outside CheckingState, so messages still queued after the countdown
     * ends or after finishing do nothing.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        if(PlayerCheckStateEnum.CheckingState != this.state ) {
            return;
        }

        switch (msg.what) {
            case MSG_CHECK_COUNTDOWN:
                // Clears any other pending tick first, so only one one-second chain runs, even if
                // the dialog's dismiss listener queued another.
                mMainHandler.removeMessages(MSG_CHECK_COUNTDOWN);
                LogProviderAsmProxy.d(TAG, "handleMessage, remainCheckTime:" + remainingTime);
                // The next tick is scheduled before decrementing. Starting from 10, the first tick
                // at about 1s shows "9s", the tenth shows "0s", and the eleventh, at about 11s,
                // takes the else branch.
                if (remainingTime > 0) {
                    mMainHandler.sendEmptyMessageDelayed(MSG_CHECK_COUNTDOWN, 1000);
                    remainingTime--;
                    countdownText.setText(String.valueOf(remainingTime) + "s");
                } else {
                    // 倒计时结束，暂停播放，显示确认按钮
                    player.pause();

                    // Leaving CheckingState stops the tick chain and makes a later back press open
                    // the dialog without pausing again.
                    state = PlayerCheckStateEnum.PrepareCheck;
                    checkingLayout.setVisibility(View.GONE);
                    // Focus is cleared before the button layer appears and is then moved to the
                    // true button as the default choice.
                    focusRoot.getFocusRender().clearCurrentFocus();
                    prepareLayout.setVisibility(View.VISIBLE);
                    focusRoot.getFocusRender().requestFocus(trueButton);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "dispatchKeyEvent event=" + event);
        }

        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK && event.getKeyCode() != KeyEvent.KEYCODE_ESCAPE) {
            return super.dispatchKeyEvent(event);
        }

        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (PlayerCheckStateEnum.FinishState != state) {
                showExitDialog();
            }
            else {
                finishWithResult();
            }
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "onCreate");
        }

        // Window features must be requested before any content is set, so this runs before
        // super.onCreate and setContentView. A failure is only printed and creation goes on.
        try {
            Activity.requestWindowFeature(this, Window.FEATURE_NO_TITLE);
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.play_lab_layout);
        // Views must be bound before parseCheckInfo, because it starts playback and updates these
        // views.
        initView();

        parseCheckInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Player cleanup runs only if initView found a player view.
        if ( player != null ) {
            player.commonApi(34, null);
            player.release();
        }

        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "onDestroy");
        }
    }

    /**
     * Builds items only for the four known keys, always in this order, whatever the bundle's
     * order. Missing keys are skipped, and each present value must be a String for the cast. A
     * null or empty bundle logs an error and returns, so nothing plays and the page stays idle.
     */
    private void parseCheckInfo() {
        Bundle bundle = getIntent().getBundleExtra("checkInfo");

        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG , "initCheckData bundle=" + bundle);
        }

        if( bundle == null || bundle.size() <= 0 ) {
            LogProviderAsmProxy.e(TAG, "no get check info so do nothing");
            return;
        }

        if(bundle.containsKey("zRealCheck")) {
            CheckItem item = new CheckItem("zRealCheck", (String)bundle.get("zRealCheck"), "高位深，播放能力检测");
            checkItems.add(item);
        }

        if(bundle.containsKey("zReal60fps")) {
            CheckItem item = new CheckItem("zReal60fps", (String)bundle.get("zReal60fps"), "高帧率，播放能力检测");
            checkItems.add(item);
        }

        if(bundle.containsKey("zRealDtsCheck")) {
            CheckItem item = new CheckItem("zRealDtsCheck", (String)bundle.get("zRealDtsCheck"), "DTS音效，播放能力检测");
            checkItems.add(item);
        }

        if(bundle.containsKey("zRealDolbyCheck")) {
            CheckItem item = new CheckItem("zRealDolbyCheck", (String)bundle.get("zRealDolbyCheck"), "杜比音效，播放能力检测");
            checkItems.add(item);
        }

        // currentIndex is still 0 here, so the first collected item starts.
        playCheckItem(checkItems.get(currentIndex));
    }

    /**
     * Binds all views, gives the three buttons a focus listener that swaps backgrounds, configures
     * and starts the focus renderer, then posts the page exposure event.
     */
    private void initView() {
        focusRoot = (FocusRootLayout) findViewById(R.id.main);
        player = (VideoViewProxy) findViewById(R.id.check_video_view);
        checkingLayout = (LinearLayout) findViewById(R.id.check_playing_layout);
        prepareLayout = (LinearLayout) findViewById(R.id.check_prepare_view);
        countdownText = (TextView) findViewById(R.id.check_time_text);
        titleText = (TextView) findViewById(R.id.check_description_text);
        indexText = (TextView) findViewById(R.id.check_index_text);
        titleTextAlt = (TextView) findViewById(R.id.check_description_text_alt);
        indexTextAlt = (TextView) findViewById(R.id.check_index_text_alt);

        focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    ((Button)view).setBackground(ResUtil.getDrawable(R.drawable.button_original));
                } else {
                    ((Button)view).setBackground(ResUtil.getDrawable(R.drawable.play_lab_setting_btn_normal_bg));
                }
            }
        };

        trueButton = (Button)findViewById(R.id.make_sure_true_btn);
        trueButton.setOnFocusChangeListener(focusListener);

        falseButton = (Button)findViewById(R.id.make_sure_false_btn);
        falseButton.setOnFocusChangeListener(focusListener);

        neutralButton = (Button)findViewById(R.id.make_sure_neutral_btn);
        neutralButton.setOnFocusChangeListener(focusListener);
        // A ColorDrawable with no color is transparent, so the renderer draws no visible selector,
        // and the focused button shows focus through its background and the 1.1 scale.
        StaticSelector staticSelector = new StaticSelector(new ColorDrawable());
        focusRoot.getFocusRender().setDefaultSelector(staticSelector);

        focusRoot.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.1f, 1.1f);

        // Also restarted by the exit dialog's dismiss listener.
        focusRoot.getFocusRender().start();

        ConcurrentHashMap<String , String > params1 = new ConcurrentHashMap<>();
        params1.put("spm-cnt", "a2o4r.fentatix_detection.1_1.1");
        UtReportUtils.postExposureEvent("exp_" + getPageName() , params1 , getPageName() , getTBSInfo());
    }

    /**
     * Switches to the playing layer and fills both title/index pairs with the same text. With
     * currentIndex 1 of 3 items the index reads "（2/3）".
     */
    private void showCurrentItem() {
        prepareLayout.setVisibility(View.GONE);
        checkingLayout.setVisibility(View.VISIBLE);

        String title = checkItems.get(currentIndex).getDescription();
        String index = "（" + String.valueOf(currentIndex + 1) + "/" + String.valueOf(checkItems.size()) + "）";

        titleText.setText(title);
        indexText.setText(index);

        titleTextAlt.setText(title);
        indexTextAlt.setText(index);

        // Matches the remainingTime of 10 that playCheckItem sets right after this call.
        countdownText.setText("10s");
    }

    /**
     * Stops any previous playback and marks CheckingState before the views change, then plays the
     * item from position 0. A neutral replay therefore restarts the video from the beginning and
     * restarts a full 10-second countdown. Any exception is caught and logged rather than thrown.
     */
    private void playCheckItem(CheckItem item) {
        try {
            player.stopPlayback();

            state = PlayerCheckStateEnum.CheckingState;
            showCurrentItem();

            PlaybackInfo playInfo = new PlaybackInfo();
            String url = item.getUrl();
            playInfo.putInt("video_type", 3);
            playInfo.putString("uri" , url);
            playInfo.putBoolean("need_ad", false);
            playInfo.putInt("definition", 9);
            playInfo.putInt("actual_video_definition", 9);
            playInfo.putInt("position", 0);

            if (null != player) {
                player.setVideoInfo(playInfo, "play_lab");
            }
            remainingTime = 10;//第一次检查等待的时间, 倒计时的时间
            // First tick one second later; handleMessage keeps the chain going.
            mMainHandler.sendEmptyMessageDelayed(MSG_CHECK_COUNTDOWN, 1000);

        } catch (Exception ex) {
            LogProviderAsmProxy.e(TAG, "playVideoItem error:" + ex.toString());
        }

        LogProviderAsmProxy.i(TAG, "playVideoItem:" + item.toString());
    }

    /**
     * FinishState is set first, so queued ticks are ignored and the dialog's dismiss listener does
     * not resume playback. Each item adds its key and result, -1, 0 or 1, both to the result
     * bundle and to the report parameters. The current player type index is added to the report
     * only.
     */
    private void finishWithResult() {
        state = PlayerCheckStateEnum.FinishState;

        Bundle bundle = new Bundle();
        ConcurrentHashMap<String , String > params = new ConcurrentHashMap<>();

        for (int i = 0; i < checkItems.size(); ++i) {
            CheckItem item = checkItems.get(i);
            bundle.putInt(item.getKey(), item.getResult());
            params.put(item.getKey() , String.valueOf(item.getResult()));
        }

        params.put("playerType" , String.valueOf(OTTPlayerProxy.getInstance().getCurPlayerType().getIndex()) );
        UtReportUtils.postCustomizedEvent("play_lab_check_result", params , getPageName() , getTBSInfo());

        Intent intent = new Intent();
        intent.putExtra("checkResult", bundle);
        Activity.setResult(this, RESULT_OK, intent);
        finish();
    }

    /**
     * Answers the current item from the clicked button's id. Example with 2 items: at currentIndex
     * 1, true sets result 1, the index becomes 2, which equals the size, so results are returned.
     * The neutral button leaves the index unchanged and plays the same item again.
     */
    public void onClickResSwitchBtn(View view) {
        CheckItem checkItem = checkItems.get(currentIndex);

        if (view.getId() == R.id.make_sure_true_btn) {
            checkItem.setResult(1);
            checkItem.setCompleted(true);
            currentIndex++;
        } else if (view.getId() == R.id.make_sure_false_btn) {
            checkItem.setResult(0);
            checkItem.setCompleted(true);
            currentIndex++;
        } else if (view.getId() == R.id.make_sure_neutral_btn) {
            // 不记录结果，重新播放当前项
        }

        if (currentIndex == checkItems.size()) {
            finishWithResult();
            return;
        }

        playCheckItem(checkItems.get(currentIndex));
    }

    /**
     * Pauses playback and the countdown only during CheckingState. In PrepareCheck the video is
     * already paused by the countdown end. The dialog is built once and reused. Its exit button
     * finishes with the current results, and its continue button only dismisses.
     */
    private void showExitDialog() {
        if (PlayerCheckStateEnum.CheckingState  == state) {
            mMainHandler.removeMessages(MSG_CHECK_COUNTDOWN);
            player.pause();
        }

        if (exitDialog == null) {
            exitDialog = new YKDialog.Builder(mRaptorContext.getContext())
                    .setDialogType(0)
                    .setDialogStyle(0)
                    .setTitle("温馨提示")
                    .setMessage(ResUtil.getString(R.string.exit_dialog_tips))
                    .setNegativeButton(ResUtil.getString(R.string.exit_dialog_exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            exitDialog.dismiss();
                            finishWithResult();
                        }
                    })
                    .setPositiveButton(ResUtil.getString(R.string.exit_dialog_continue), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            exitDialog.dismiss();
                        }
                    })
                    .build();
            // Runs on every dismissal, whichever button closed the dialog.
            exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Playback and the countdown resume only if the page is still checking. After
                    // an exit, finishWithResult has set FinishState, so nothing restarts.
                    if (PlayerCheckStateEnum.CheckingState  == state) {
                        player.start();
                        mMainHandler.sendEmptyMessageDelayed(MSG_CHECK_COUNTDOWN, 1000);
                    }

                    focusRoot.getFocusRender().start();
                }
            });
        }

        // Exposure events for both dialog buttons are posted on every showing, not only when the
        // dialog is first built.
        ConcurrentHashMap<String , String > params1 = new ConcurrentHashMap<>();
        params1.put("spm-cnt", "a2o4r.fentatix_detection.dialog_continue.1");
        UtReportUtils.postExposureEvent("exp_dialog_continue" , params1 , getPageName() , getTBSInfo());

        ConcurrentHashMap<String , String > params2 = new ConcurrentHashMap<>();
        params2.put("spm-cnt", "a2o4r.fentatix_detection.dialog_back.1");
        UtReportUtils.postExposureEvent("exp_dialog_back" , params2 , getPageName() , getTBSInfo());

        exitDialog.show();
    }
}
