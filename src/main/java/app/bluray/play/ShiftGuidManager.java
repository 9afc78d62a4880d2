/*
 * Keeps play records in step across the app. A local broadcast carrying a record reaches
 * PlayRecordReceiver, which hands it to saveRecordAsync. That method runs RecordSaveTask on an
 * RxJava io thread and RecordSavedConsumer on the main thread, and the consumer notifies the
 * registered RecordUpdateListeners when the save succeeded. Broadcasts arrive only after
 * registerReceiver has been called, and one shared instance comes from getInstance.
 */
package app.bluray.play;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;

import app.plugin.PluginLoader;
import app.media.player.record.ActionConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

/**
 * @Type public
 * @Title ShiftGuidManager
 * @Description 播放记录管理
 */
public class ShiftGuidManager {

    //广播的注册
    public static final String ACTION_RECORD_BROADCAST = ActionConstants.PLAY_RECORD_ACTION;
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static ShiftGuidManager instance = null;
    public BroadcastReceiver receiver;
    /**
     * Being a set, registering the same listener twice keeps one entry. RecordSavedConsumer reads
     * it through getListeners.
     */
    public HashSet<RecordUpdateListener> listeners = new HashSet<>();

    public ShiftGuidManager() {
        // The receiver listens only after registerReceiver, and only to local in-process
        // broadcasts.
        receiver = new PlayRecordReceiver(this);
        // Plugin initialisation happens once per manager construction and is skipped when no
        // plugin loader instance exists.
        if (PluginLoader.getInstance() != null) {
            PluginLoader.getInstance().init();
        }
    }

    public static void saveRecord(ShiftGuidManager manager, MovieRecord record) {
        manager.saveRecordAsync(record);
    }

    public static ShiftGuidManager getInstance() {
        if (instance == null)
            instance = new ShiftGuidManager();
        return instance;
    }

    /**
     * Returns the live set, not a copy, under a raw type, so callers cast it back.
     */
    public static HashSet getListeners(ShiftGuidManager manager) {
        return manager.listeners;
    }

    @SuppressLint("CheckResult")
    public final void saveRecordAsync(MovieRecord record) {
        RecordSaveTask saveTask = new RecordSaveTask(this, record);
        RecordSavedConsumer saveConsumer = new RecordSavedConsumer(this, record);
        // The database write and the plugin forward run on the io scheduler. The Boolean result is
        // observed on the main thread, so listener callbacks run there.
        Observable.create(saveTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveConsumer);
    }

    /**
     * Removing a listener that was never registered leaves the set unchanged.
     */
    public void unregisterListener(RecordUpdateListener listener) {
        listeners.remove(listener);
        Log.i("PlayRecordManager", "unregisterStateChangedListener, size:" + listeners.size());
    }

    public void registerReceiver() {
        final IntentFilter filter = new IntentFilter(ACTION_RECORD_BROADCAST);
        LocalBroadcastManager.getInstance(Raptor.getAppCxt()).registerReceiver(receiver, filter);
    }

    public void registerListener(RecordUpdateListener listener) {
        listeners.add(listener);
        Log.i("PlayRecordManager", "registerStateChangedListener, size:" + listeners.size());
    }

    public interface RecordUpdateListener {

        void onRecordChanged(MovieRecord record);
    }
}
