/*
 * Plays one video in a VideoView. It reads the path and drmKey extras from the launching intent,
 * passes them to RequestManager's queryCachedValue to get a playable path, and starts playback on
 * it. The error and completion listeners are attached after start, and both receive this activity.
 */
package com.youku.bluray.downloadui.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.log.Log;

import app.bluray.data.RequestManager;
import app.bluray.ui.TestPlayerCompletionListener;
import app.bluray.ui.TestPlayerErrorListener;

public class TestMovieActivity_ extends BaseActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427410);
        this.videoView = (VideoView) this.findViewById(2131298497);
        Intent intent = this.getIntent();
        String path = intent.getStringExtra("path");
        intent.getStringExtra("vid");
        String drmKey = intent.getStringExtra("drmKey");
        Log.e("TestMovieActivity", "path = " + path + " drmKey=" + drmKey);
        String playPath = RequestManager.getInstance().queryCachedValue(drmKey, path);
        com.youku.tv.uiutils.log.Log.e("TestMovieActivity", playPath);
        this.videoView.setVideoPath(playPath);
        this.videoView.start();
        this.videoView.setOnErrorListener(new TestPlayerErrorListener(this));
        this.videoView.setOnCompletionListener(new TestPlayerCompletionListener(this));
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSpm() {
        return null;
    }
}
