/*
 * Drives the commentary progress bar from two directions: player updates through
 * onPositionChanged, and remote-control keys through dispatchKeyEvent. Player positions move the
 * bar and the time labels only while no key seek is pending. A key seek moves mSeekPosition in
 * milliseconds, redraws the bar and the floating time label, and sets mIsSeeking. Each key
 * restarts a one-second timer on mHandler. When keys stop, the handler clears mIsSeeking and
 * passes the final position to the OnSeekBarChangeListener. All of this shared state is read and
 * written on the main looper.
 */
package com.youku.uikit.item.impl.head.commentary;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.bitmap.BitmapUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.yunos.tv.media.view.SeekBar;

import java.util.Formatter;
import java.util.Locale;

/**
 * 解说 进度条manager
 */
public class CommentarySeekBarManager {

    /**
     * Last key-seek target or player position in milliseconds; it is clamped to 0..mDuration on
     * each key and capped at mDuration minus 5 s before it is delivered.
     */
    public static final String TAG = "CommentarySeekBarManager";
    public OnSeekBarChangeListener mOnSeekBarChangeListener;
    public int mPlayState;
    public int mDuration;
    public SeekBar mSeekBar;
    public BitmapDrawable mBgProgress;
    public Drawable mProgress;
    public boolean mIsSeeking;

    /**
     * Count of quick consecutive taps, used by computeDurationOfKeyCodeEvent to grow the rewind
     * step.
     */
    public int mTimes;
    /**
     * Wall-clock time of the previous handled key; dispatchKeyEvent sets it after computing a
     * step, so the next key compares against it.
     */
    public long mLastCurrentTime;
    public TextView mSeekingTimeTv;
    public static final long TIME_ONE_HOUR = 1 * 60 * 60 * 1000;
    /**
     * The bar works in a fixed 0..1000 scale, so positions are turned into per-mille of the
     * duration before setProgress.
     */
    public static final int SEEK_BAR_MAX_VALUE = 1000;
    public TextView mTotalTimeTv;
    public TextView mCurTimeTv;
    /**
     * Quiet period in ms after the last key before the seek is delivered; each new key restarts
     * it.
     */
    public static final int sSeekInvokeDelay = 1000;
    public static final int MEDIA_DO_SEEK = 1;
    // 当前播放位置
    public int mSeekPosition;
    /**
     * Posts to the main looper, so the delayed seek runs on the UI thread together with the key
     * handling that schedules it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case MEDIA_DO_SEEK:
                    mIsSeeking = false;
                    if (mSeekBar != null) {
                        // Keeps the delivered target at least 5 s before the end but never
                        // negative, e.g. duration 60000 and position 58000 become 55000, and
                        // duration 3000 gives 0.
                        if (mSeekPosition > (mDuration - 5 * 1000)) {
                            mSeekPosition = Math.max(0, mDuration - 5 * 1000);
                        }
                    }
                    if (DebugConfig.isDebug()) {
                        Log.i(TAG, "MEDIA_DO_SEEK:" + mIsSeeking);
                    }
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener.onProgressChanged(mSeekPosition, mDuration);
                    }
                    break;
            }
        }
    };

    /**
     * Text views are stored even when seekBar is null; without a bar, the later methods that touch
     * the bar return early or skip their bar work.
     */
    public CommentarySeekBarManager(SeekBar seekBar, TextView seekingTimeTv, TextView curTimeTv, TextView totalTimeTv) {
        mSeekingTimeTv = seekingTimeTv;
        mCurTimeTv = curTimeTv;
        mTotalTimeTv = totalTimeTv;
        if (null == seekBar) {
            return;
        }
        mSeekBar = seekBar;
        mSeekBar.setMaxValue(SEEK_BAR_MAX_VALUE);
        // The first call here also creates the cached drawables, so the progress drawable is
        // picked by the bar's focus state at construction time.
        setSeekBarDrawable(mSeekBar, false);
        mSeekBar.a(true);
        mSeekBar.bringToFront();
        mSeekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.i(TAG, "onFocusChange:" + view + hasFocus());
                setSeekBarDrawable(mSeekBar, hasFocus);
            }
        });
    }

    /**
     * if text is valid show it otherwise hide
     */
    private void bindText(final TextView tv, String text) {
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rewind step in ms. Separate taps within 500 ms grow the step: the second tap gives 4000, the
     * third 8000, and later taps 5000. A slower tap resets to 2000. A held key uses its repeat
     * count, and past 5 repeats uses 12000 for media of an hour or more, else 5000.
     */
    private long computeDurationOfKeyCodeEvent(int repeatCount, long mLastCurrentTime) {
        if (repeatCount == 0) { //第一次点击
            //0.5秒内没按 seek置为0
            if (System.currentTimeMillis() - mLastCurrentTime <= 500) {
                if (mTimes == 0) {
                    mTimes = 1;
                }
                mTimes += 1;
                long seek_amount = getInterval(mTimes);
                return seek_amount;
            } else {
                mTimes = 0;
                return Count.ONE.getValue();
            }
        } else {
            mTimes = 0;
            if (repeatCount <= 5) {
                return getInterval(repeatCount);
            } else {
                if (mDuration >= TIME_ONE_HOUR) {
                    return Count.STEP.getValue();
                } else {
                    return Count.FOUR.getValue();
                }
            }
        }
    }

    /**
     * Passes a BitmapDrawable through unchanged and rasterises a NinePatchDrawable using the bar's
     * resources; any other type yields null.
     */
    private BitmapDrawable drawable2BitmapDrawable(Drawable drawable) {
        BitmapDrawable seekbarOriginBitmapDrawable = null;
        if (drawable instanceof BitmapDrawable) {
            seekbarOriginBitmapDrawable = (BitmapDrawable) drawable;
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmap = null;
            if (mSeekBar != null) {
                bitmap = BitmapUtils.drawable2Bitmap(drawable);
                seekbarOriginBitmapDrawable = new BitmapDrawable(mSeekBar.getContext().getResources(), bitmap);
            }
        }
        return seekbarOriginBitmapDrawable;
    }

    /**
     * Maps 1, 2 and 3 to 2 s, 4 s and 8 s, and every other value, 0 included, to 5 s.
     */
    private long getInterval(int times) {
        if (times == 1) {
            return Count.ONE.getValue();
        } else if (times == 2) {
            return Count.TWO.getValue();
        } else if (times == 3) {
            return Count.THREE.getValue();
        } else {
            return Count.FOUR.getValue();
        }
    }

    /**
     * 根据bar是否聚焦选择不同的drawable
     */
    private Drawable getSeekBarProgressDrawable() {
        if (mSeekBar.isFocused()) {
            return ResUtil.getDrawable(2131231594);
        } else {
            return ResUtil.getDrawable(2131100194);
        }
    }

    private boolean isSeekBarVisible() {
        return mSeekBar != null && mSeekBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Scales pos to the 0..1000 bar range, e.g. pos 30000 of 120000 gives 250. A duration of 0 or
     * less leaves progress at 0 instead of dividing by zero.
     */
    private void refreshBarBySeek(int pos, int duration) {
        if (DebugConfig.isDebug()) {
            Log.i(TAG, "refreshBarBySeek, pos = " + pos + ", duration = " + duration);
        }
        mDuration = duration;
        mSeekPosition = pos;

        //设置bar position
        if (mSeekBar != null) {
            int maxValue = SEEK_BAR_MAX_VALUE;
            int progress = 0;
            if (duration > 0) {
                float percent = pos / (duration * 1.0f);
                progress = (int) (maxValue * percent);
            }
            mSeekBar.setProgress(progress);
        }

        //刷新时间
        refreshSeekingTimeView(pos);
    }

    /**
     * seek bar 有seek拖动的时候显示当前拖动的时间
     */
    private void refreshSeekingTimeView(int pos) {
        if (null == mSeekBar) {
            return;
        }
        // Places the label 108 dp from the left plus the drawn progress width, falling back to 5
        // dp when the width is still 0, so the label follows the thumb.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mSeekingTimeTv.getLayoutParams();
        int width = mSeekBar.getProgressWidth();
        if (width == 0) {
            width = ResUtil.dp2px(5);
        }
        mlp.leftMargin = ResUtil.dp2px(108) + width;

        mSeekingTimeTv.setText(stringForTime(pos) + "/" + stringForTime(mDuration));
        mSeekingTimeTv.setVisibility(View.VISIBLE);
        // The label shows only while the bar has focus, so player-driven refreshes on an unfocused
        // bar keep it hidden.
        if (mSeekBar != null && mSeekBar.isFocused()) {
            mSeekingTimeTv.setVisibility(View.VISIBLE);
        } else {
            mSeekingTimeTv.setVisibility(View.INVISIBLE);
        }
        mSeekingTimeTv.setLayoutParams(mlp);
    }

    /**
     * 设置seekbar的Drawable背景
     *
     * @param seekBar
     * @param hasFocus 是否聚焦
     */
    private void setSeekBarDrawable(SeekBar seekBar, boolean hasFocus) {
        //可以重用的Drawable
        if (mBgProgress == null) {
            // Both drawables are built once and reused on every focus change; only the colours and
            // the circle drawable change with focus.
            mBgProgress = drawable2BitmapDrawable(ResUtil.getDrawable(2131231589));
        }
        if (mProgress == null) {
            mProgress = getSeekBarProgressDrawable();
        }
        int seekBarWidth = ResUtil.dp2px(1120);
        int seekBarHeight = ResUtil.dp2px(6);
        if (seekBar != null) {
            if (hasFocus) {
                // Focused uses opaque colours and no circle drawable; unfocused uses
                // half-transparent white and shows the circle drawable.
                seekBar.setProgressDrawableBg(0xFF5075F3, 0xFFFFFFFF);
                seekBar.setCirclePlusDrawable(null);
            } else {
                seekBar.setProgressDrawableBg(0x80FFFFFF, 0x80FFFFFF);
                seekBar.setCirclePlusDrawable(Resources.getDrawable(seekBar.getResources(), 2131231889));

            }
            seekBar.setDrawable(mBgProgress, mProgress, mBgProgress, seekBarWidth, seekBarHeight);
        }
    }

    /**
     * Step sizes for key seeking; value is in milliseconds.
     */
    private enum Count {
        ONE(1, 2 * 1000),
        TWO(2, 4 * 1000),
        THREE(3, 8 * 1000),
        FOUR(4, 5 * 1000),
        STEP(5, 12 * 1000);

        public int index;
        public long value;

        Count(int index, long value) {
            this.index = index;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public long getValue() {
            return value;
        }
    }

    /**
     * Formats a time in milliseconds as H:MM:SS, or MM:SS when under an hour
     */
    public String stringForTime(int timeMs) {
        // Builds a new Formatter per call, e.g. 65000 gives "01:05" and 3725000 gives "1:02:05";
        // any negative field resets the output to zero.
        StringBuilder sFormatBuilder = new StringBuilder();
        Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        sFormatBuilder.setLength(0);
        if (hours < 0 || minutes < 0 || seconds < 0) {
            hours = minutes = seconds = 0;
        }
        if (hours == 0) {
            return sFormatter.format("%02d:%02d", minutes, seconds).toString();
        } else {
            return sFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
    }

    /**
     * Returns false, leaving the key to the caller, when the bar is hidden or unfocused; otherwise
     * it consumes every key, even keys that don't move the position.
     */
    public boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "dispatchKeyEvent:" + keyCode);
        }
        if (!isSeekBarVisible()) {
            Log.i(TAG, "isSeekBarVisible:" + false);
            return false;
        }
        if (!mSeekBar.isFocused()) {
            Log.i(TAG, "mSeekBar is unfocus");
            return false;
        }
        long seekStep = 0;
        int repeatCount = event.getRepeatCount();
        // Forward steps use only the repeat count: a first press (count 0) gives getInterval(0),
        // which is 5000 ms, and held keys follow the same thresholds as rewind.
        if (repeatCount <= 5) {
            seekStep = getInterval(repeatCount);
        } else if (mDuration >= TIME_ONE_HOUR) {
            seekStep = Count.STEP.getValue();
        } else {
            seekStep = Count.FOUR.getValue();
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            mSeekPosition = (int) (mSeekPosition + seekStep);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            long seek_amount = computeDurationOfKeyCodeEvent(event.getRepeatCount(), mLastCurrentTime);
            mSeekPosition = (int) (mSeekPosition - seek_amount);
        }
        if (mSeekPosition > mDuration) {
            mSeekPosition = mDuration;
        } else if (mSeekPosition < 0) {
            mSeekPosition = 0;
        }
        Log.i(TAG, "mSeekPosition:" + mSeekPosition);
        refreshBarBySeek(mSeekPosition, mDuration);

        //事件解析处理
        mLastCurrentTime = System.currentTimeMillis();
        // Removing the pending message before re-posting debounces a run of presses into one
        // delivery, 1000 ms after the last key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            Log.i(TAG, "MEDIA_DO_SEEK:");
            mIsSeeking = true;
            if (mHandler != null) {
                mHandler.removeMessages(MEDIA_DO_SEEK);
                mHandler.sendEmptyMessageDelayed(MEDIA_DO_SEEK, sSeekInvokeDelay);
            }
        }
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "mLastCurrentTime:" + mLastCurrentTime);
        }
        return true;
    }

    public boolean hasFocus() {
        return mSeekBar != null && mSeekBar.hasFocus();
    }

    /**
     * 位置改变
     *
     * @param position
     * @param duration
     */
    public void onPositionChanged(final int position, final int duration) {
        // While a key seek is pending, player updates are dropped so they don't pull the bar back
        // from the user's target.
        if (mIsSeeking) {
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "onPositionChanged, skip due to seeking");
            }
            return;
        }
        bindText(mCurTimeTv, stringForTime(position));
        bindText(mTotalTimeTv, stringForTime(duration));
        refreshBarBySeek(position, duration);
    }

    public void requestFocus() {
        if (null != mSeekBar) {
            mSeekBar.requestFocus();
        }
    }

    /**
     * Cancels any pending seek delivery so the listener gets no stale position after the reset.
     */
    public void reset() {
        mIsSeeking = false;
        if (mHandler != null) {
            mHandler.removeMessages(MEDIA_DO_SEEK);
        }
        if (null != mSeekBar) {
            mSeekBar.setProgress(0);
            mSeekBar.setSecProgress(0);
        }
        if (mTotalTimeTv != null) {
            mTotalTimeTv.setText("00:00");
        }
        if (mCurTimeTv != null) {
            mCurTimeTv.setText("00:00");
        }
        if (null != mSeekingTimeTv) {
            mSeekingTimeTv.setText("");
            mSeekingTimeTv.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mOnSeekBarChangeListener = listener;
    }

    public void setSecondProgress(int percent) {
        if (mSeekBar == null) {
            return;
        }
        // percent is 0..100 and is scaled to the bar range, e.g. 40 gives 400; the result is never
        // set below the current progress.
        int i = SEEK_BAR_MAX_VALUE * percent / 100;
        if (i < mSeekBar.getProgress()) {
            i = mSeekBar.getProgress();
        }
        mSeekBar.setSecProgress(i);
    }

    public void setState(int playState) {
        mPlayState = playState;
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int currentPos, int duration);
    }
}
