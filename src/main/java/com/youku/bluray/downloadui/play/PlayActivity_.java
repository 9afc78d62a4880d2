/*
 * Plays a downloaded MovieRecord, received as the parcelable extra "data", in a VideoView.
 * onCreate parses a DRM key from the record's extra, keeps the local m3u8 path in currentUrl and
 * binds the views. It then starts ResolveLocalPathTask on a new thread and sets a PreparedListener
 * that holds the seek bar. The static accessors give those helper classes the title, the duration,
 * the UI handler and the hide runnable. A separate static entry point launches a full-screen
 * player through a deep link.
 */
package com.youku.bluray.downloadui.play;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.tv.R;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.common.activity.BaseActivity;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.play.PreparedListener;
import app.bluray.play.ResolveLocalPathTask;
import app.ups.dao.UpsDao;
import app.bluray.playability.BlurayLog;
import app.bluray.playability.GsonUtil;

import java.util.Collections;

public class PlayActivity_ extends BaseActivity {

    public MovieRecord movieRecord;
    public VideoView videoView;
    /**
     * Starts empty and is replaced in onCreate by the record's local m3u8 path.
     */
    public String currentUrl = "";


    public TextView tvTitle;

    public Runnable hideRunnable;
    public TextView tvDuration;
    /**
     * Bound to the main looper, so work posted from the background task runs on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    public static TextView getTvTitle(PlayActivity_ activity) {
        return activity.tvTitle;
    }

    public static Runnable getHideRunnable(PlayActivity_ activity) {
        return activity.hideRunnable;
    }

    public static TextView getTvDuration(PlayActivity_ activity) {
        return activity.tvDuration;
    }

    public static Handler getUiHandler(PlayActivity_ activity) {
        return activity.uiHandler;
    }

    /**
     * Returns the runnable it stores, so a caller can assign it and use it in one expression.
     */
    public static Runnable setHideRunnable(PlayActivity_ activity, Runnable runnable) {
        activity.hideRunnable = runnable;
        return runnable;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public String getSpm() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        movieRecord = getIntent().getParcelableExtra("data");
        BlurayLog.logError("PlayActivity", movieRecord != null ? movieRecord.toString() : "null");
        // The key comes from the record's extra string and is handed to the background task.
        String drmKey = UpsDao.parseDrmKey(movieRecord.getExtra());
        currentUrl = movieRecord.getM3u8Local();
        videoView = findViewById(R.id.video_play);
        tvTitle = findViewById(R.id.tv_title);
        tvDuration = findViewById(R.id.tv_duration);
        final SeekBar seekBar = findViewById(R.id.seekBar);
        new Thread(new ResolveLocalPathTask(this, drmKey)).start();

        videoView.requestFocus();
        videoView.setOnPreparedListener(new PreparedListener(this, seekBar));
    }

    @Override
    public void onBackPressed() {
        // Playback stops before the view reference is cleared. The pending hide runnable is then
        // removed so it cannot run after the page is left.
        videoView.stopPlayback();
        videoView = null;
        uiHandler.removeCallbacks(hideRunnable);
        super.onBackPressed();
    }

    /**
     * Opens the full-screen player on the record, which plays its local play url. Returns true once
     * startActivity has been called and false on any exception, so callers never see a throw.
     */
    public static boolean startPlayActivity(MovieRecord record) {
        LogProviderAsmProxy.i("PlayActivity", "gotoPlayActivity");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uri.encode escapes the record name for the query, so "My Film" becomes "My%20Film".
            String str = "yunostv_yingshi://play_full?videoName=" + Uri.encode(record.getName());

            // 带上dmode
            intent.setData(Uri.parse(DModeProxy.getProxy().replaceScheme(str)));
            // playJson holds a JSON list with exactly one element, this record.
            intent.putExtra("playJson", GsonUtil.toJson(Collections.singletonList(record)));
            // NEW_TASK is required because the intent is started from the application context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Raptor.getApplication().startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogProviderAsmProxy.i("PlayActivity", "startPlay Failed e = " + e);
            return false;
        }
    }

}
