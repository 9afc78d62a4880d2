/*
 * Lists local movie records and starts their playback. onCreate builds a vertical list whose
 * MovieRecordAdapter is given the movieRecords list. Each onStart calls loadMovies, which runs
 * LocalMovieScanner on the io scheduler and passes its output to LocalPlayListConsumer on the main
 * thread. gotoPlayActivity launches the player for one record through a VIEW intent, and
 * listFilesBySuffix recursively collects matching files as JSON.
 */
package com.youku.bluray.downloadui.test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.LinearLayoutManager;
import com.youku.tv.common.activity.BaseActivity;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.ui.LocalMovieScanner;
import app.bluray.ui.LocalPlayItemClickListener;
import app.bluray.ui.LocalPlayListConsumer;
import download.ui.adapter.MovieRecordAdapter;
import app.bluray.playability.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalPlayActivity_ extends BaseActivity {
    public FocusRootLayout focusRoot;
    public MovieRecordAdapter adapter;
    public RecyclerView recyclerView;
    public List<MovieRecord> movieRecords = new ArrayList<MovieRecord>();

    public static List getMovieRecords(LocalPlayActivity_ activity) {
        return activity.movieRecords;
    }

    public static MovieRecordAdapter getAdapter(LocalPlayActivity_ activity) {
        return activity.adapter;
    }

    /**
     * Wraps the record in a one-element list and serialises it as the playJson extra. It then
     * fires a VIEW intent whose URI carries the name and whose scheme DModeProxy rewrites, and any
     * failure is caught and logged.
     */
    public static void gotoPlayActivity(MovieRecord record) {
        LogProviderAsmProxy.i("LocalPlayActivity", "gotoPlayActivity");
        List<MovieRecord> records = new ArrayList<MovieRecord>();
        records.add(record);

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            String playJson = GsonUtil.toJson(records);
            // Uri.encode keeps spaces, & or ? in the name from breaking the query string.
            String uri = "yunostv_yingshi://play_full?videoName="+Uri.encode(record.getName());
            intent.setData(Uri.parse(DModeProxy.getProxy().replaceScheme(uri)));
            intent.putExtra("playJson", playJson);
            // NEW_TASK is required because the intent is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Raptor.getApplication().startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            LogProviderAsmProxy.i("LocalPlayActivity", "startPlay Failed e = " + e);
        }
    }

    /**
     * Walks filePath recursively and returns one {name, path} object for each regular file ending
     * in one of the suffixes, with results from subfolders merged in place. It returns null when
     * filePath is missing or cannot be listed, and an unlistable subfolder contributes nothing.
     */
    public static JSONArray listFilesBySuffix(String filePath, String... suffix) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (File f : files) {
            if (f.isDirectory()) {
                JSONArray sub = listFilesBySuffix(f.getAbsolutePath(), suffix);
                for (int i = 0; sub != null && i < sub.length(); i++) {
                    array.put(sub.opt(i));
                }
            } else if (f.isFile()) {
                String suff = null;
                // The first matching suffix in argument order wins. With ".8" before ".m3u8", the
                // file "a.m3u8" matches ".8" and gets the name "a.m3u"; with ".m3u8" first it gets
                // "a".
                for (String _suffix : suffix) {
                    if (f.getName().endsWith(_suffix)) {
                        suff = _suffix;
                        break;
                    }
                }
                if (suff != null) {
                    String name = f.getName();
                    String path = f.getAbsolutePath();
                    name = f.getName().substring(0, name.length() - suff.length());
                    // A failed put only drops that file from the result.
                    try {
                        JSONObject fileObject = new JSONObject();
                        fileObject.put("name", name);
                        fileObject.put("path", path);
                        array.put(fileObject);
                    } catch (Exception e) {

                    }

                }
            }
        }
        return array;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427382);
        this.focusRoot = (FocusRootLayout) this.findViewById(2131297853);
        this.recyclerView = (RecyclerView) this.findViewById(2131297868);
        this.adapter = new MovieRecordAdapter(this.movieRecords, this);
        this.adapter.setItemClickListener(new LocalPlayItemClickListener(this));
        LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutmanager);
        this.recyclerView.setSelectedItemAtCenter();
        this.recyclerView.setAdapter(this.adapter);
        // Focus is moved to the list so that navigation starts there.
        this.recyclerView.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.focusRoot != null) {
            this.focusRoot.getFocusRender().start();
        }

        // Scanning runs on every start, so the list is rebuilt each time the screen becomes
        // visible again.
        this.loadMovies();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.focusRoot != null) {
            this.focusRoot.getFocusRender().stop();
        }
    }

    @SuppressLint(value = {"CheckResult"})
    public final void loadMovies() {
        // The Disposable returned by subscribe is not kept, which is what the CheckResult
        // suppression covers.
        Observable.create(new LocalMovieScanner(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocalPlayListConsumer(this));
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public String getSpm() {
        return "";
    }
}
