package module.media.detail.v2.preload;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.tv.uiutils.log.Log;

import java.util.HashMap;
import java.util.Map;

import app.player.detail.DetailDataHelper;
import app.player.detail.DetailDataResult;

/**
 * Loads a detail page's program from the gateway before the page opens, from the intent that will
 * open it (the link's id, else the extra program_id); the page takes it instead of asking again.
 * Nothing is preloaded before init.
 */
public class DetailPreloader {
    public static final String TAG = "DetailPreloader";
    private static final DetailPreloader INSTANCE = new DetailPreloader();
    public boolean inited;
    public final Map<String, DetailDataResult> results = new HashMap<String, DetailDataResult>();

    public static DetailPreloader getInstance() {
        return INSTANCE;
    }

    public void init() {
        inited = true;
    }

    public void preload(Intent intent) {
        if (!inited || intent == null) {
            return;
        }
        Uri uri = intent.getData();
        String id = uri != null ? uri.getQueryParameter("id") : intent.getStringExtra("program_id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        final String programId = id;
        ThreadProviderProxy.getProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DetailDataResult result = DetailDataHelper.fetchDetail(programId);
                    synchronized (results) {
                        results.put(programId, result);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "preload " + programId + " failed: " + e);
                }
            }
        });
    }

    /** The program preloaded for the id, once; null when none was. */
    public DetailDataResult take(String programId) {
        synchronized (results) {
            return results.remove(programId);
        }
    }
}
