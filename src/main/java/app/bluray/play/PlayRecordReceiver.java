/*
 * Receives play-record broadcasts for ShiftGuidManager. It parses the "videoHistory" extra from
 * JSON into a MovieRecord, applies a non-empty "lastLangCode" extra as the record's last language,
 * and passes the record to the manager's asynchronous save.
 */
package app.bluray.play;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

/**
 * @Type public
 * @Title PlayRecordReceiver
 */
public class PlayRecordReceiver extends BroadcastReceiver {
    public final ShiftGuidManager manager;

    public PlayRecordReceiver(ShiftGuidManager manager) {
        this.manager = manager;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("PlayRecordManager", "收到广播" + action);
        if (!ShiftGuidManager.ACTION_RECORD_BROADCAST.equals(action)) {
            return;
        }
        String historyMVJson = intent.getStringExtra("videoHistory");
        Gson gson = new Gson();
        // Gson returns null when the "videoHistory" extra is absent, and in that case the null
        // check below skips the save entirely.
        MovieRecord record = gson.fromJson(historyMVJson, MovieRecord.class);
        if (null != record) {
            String track = intent.getStringExtra("lastLangCode");
            // An empty or absent language code leaves the record's existing value untouched.
            if (!TextUtils.isEmpty(track)) {
                record.setLastLangCode(track);
            }
            Log.i("PlayRecordManager", "收到广播" + record.toString());
            ShiftGuidManager.saveRecord(manager, record);
        }
    }
}
