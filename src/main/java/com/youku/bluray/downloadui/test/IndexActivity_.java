/*
 * Grid screen of programs driven by IndexPresenterImpl. initViews creates the presenter, and
 * initData, which depends on it, binds the views, sets up a three-column grid that lets focus
 * leave it, attaches a ProgramAdapter over the programs list and asks the presenter for tabs. The
 * presenter reports back through the IndexView callbacks showTabs and showProgramList. The action
 * button calls ActivityJumper.openLocal.
 */
package com.youku.bluray.downloadui.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.youku.bluray.base.BaseActivity;
import com.youku.bluray.downloadui.base.mtop.bean.HomeTab;
import com.youku.bluray.downloadui.base.mtop.bean.Program;
import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.raptor.leanback.GridLayoutManager;
import com.youku.raptor.leanback.VerticalGridView;

import bluray.mtop.api.HomeTabInfo;
import app.bluray.ui.IndexItemClickListener;
import app.bluray.ui.IndexPresenterImpl;
import app.bluray.ui.IndexView;
import app.bluray.ui.ProgramAdapter;
import app.bluray.playability.ActivityJumper;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity_ extends BaseActivity<IndexPresenterImpl> implements IndexView, View.OnClickListener {
    public TextView mActionButton;
    public ProgramAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public VerticalGridView gridView;
    public boolean is4kOrSerial;
    public List<Program> programs = new ArrayList<Program>();

    @Override
    public void showTabs(HomeTabInfo tabInfo) {
        // Only the first tab is read, so the tab list must hold at least one entry; is4kOrSerial
        // becomes true when either getIs4K or isSerial is true for it.
        HomeTab tab = tabInfo.tabs.get(0);
        this.is4kOrSerial = tab.getIs4K() || tab.isSerial();
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return 2131427336;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.mActionButton = (TextView) this.findViewById(2131298316);
        this.mActionButton.setOnClickListener(this);
        this.gridView = (VerticalGridView) this.findViewById(2131297868);
        this.gridView.setNumColumns(3);
        this.gridLayoutManager = (GridLayoutManager) this.gridView.getLayoutManager();
        this.gridLayoutManager.setFocusOutSideAllowed(true, true);
        this.gridLayoutManager.setFocusOutAllowed(true, true);
        this.adapter = new ProgramAdapter(this.programs);
        this.adapter.setItemClickListener(new IndexItemClickListener(this));
        this.gridView.setAdapter(this.adapter);
        this.presenter.loadTabs();
    }

    @Override
    public void onClick(View view) {
        if (view == this.mActionButton) {
            ActivityJumper.openLocal(this.context);
        }
    }

    @Override
    public void initViews() {
        this.presenter = new IndexPresenterImpl(this.mRaptorContext);
    }

    @Override
    public void showProgramList(ProgramList programList) {
        // A null list or empty data leaves the grid as it is. Otherwise the same programs list
        // handed to the adapter is cleared and refilled before the adapter is notified.
        if (programList != null) {
            ArrayList<Program> data = programList.data;
            if (data != null && data.size() > 0) {
                this.programs.clear();
                this.programs.addAll(programList.data);
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
