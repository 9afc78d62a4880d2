/*
 * A page item that shows watch-history records in a four-column grid, reloaded on each bindData
 * through an RxJava loader on the io scheduler, with results delivered on the main thread. When
 * focus lands and the history is empty, it posts a task to pass focus on. Moving down, the
 * download focus task runs right away; moving up, the login focus task runs after 100 ms.
 */
package com.youku.bluray.downloadui.mine.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.GridLayoutManager;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.item.ItemBase;

import app.bluray.playability.FocusUtil;
import app.download.list.item.HistoryGridAdapter;
import app.bluray.mine.HistoryListConsumer;
import app.bluray.mine.HistoryLoginFocusTask;
import app.bluray.mine.HistoryDownloadFocusTask;
import app.bluray.mine.HistoryLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ItemBlurayMineHistory extends ItemBase {

    public static final String TAG = "ItemBlurayMineHistory";

    public RecyclerView rvList;
    public HistoryGridAdapter mHistoryAdapter;
    /**
     * Shared with HistoryGridAdapter and final, so loads change it in place.
     */
    public final List<MovieRecord> mHistoryList = new ArrayList<>();

    public View layoutEmpty;

    public ItemBlurayMineHistory(Context context) {
        super(context);
    }

    public ItemBlurayMineHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBlurayMineHistory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemBlurayMineHistory(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public void bindData(ENode itemNode) {
        super.bindData(itemNode);
        Log.e(TAG, "bindData node=" + itemNode);

        // Every bind triggers a fresh history load.
        getHistory();
    }

    @Override
    public void initViews() {
        Log.e(TAG, "initViews");
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mRaptorContext.getContext(), 4);
        rvList.setSelectedItemAtCenter();
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setMemoryFocus(true);
        mHistoryAdapter = new HistoryGridAdapter(mHistoryList, mRaptorContext.getContext());
        rvList.setAdapter(mHistoryAdapter);

        layoutEmpty = findViewById(R.id.layoutEmpty);

        FocusUtil.applyBasicFocus(this);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Follow-up only happens after super accepts focus, and only while the history list is
        // empty.
        boolean result = super.requestFocus(direction, previouslyFocusedRect);
        if (result) {
            if (direction == View.FOCUS_DOWN) { // 从上往下传递
                if (mHistoryList.isEmpty()) {
                    post(new HistoryDownloadFocusTask(this));
                }
            } else if (direction == View.FOCUS_UP) {
                if (mHistoryList.isEmpty()) {
                    postDelayed(new HistoryLoginFocusTask(this), 100);
                }
            }
        }
        return result;
    }

    @SuppressLint("CheckResult")
    public void getHistory() {
        // HistoryLoader runs on the io scheduler and HistoryListConsumer receives its output on
        // the main thread.
        Observable.create(new HistoryLoader(this)).subscribeOn(Schedulers.io()) // 生产事件在io
                .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程
                .subscribe(new HistoryListConsumer(this));
    }


}
