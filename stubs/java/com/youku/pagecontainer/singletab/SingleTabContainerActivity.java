// Stand-in for the maker's page container of one tab: the tab's page (the link's tabId) is asked of
// the gateway on a worker thread and shown in the page form; an unknown tab shows the error view.
package com.youku.pagecontainer.singletab;

import android.content.Intent;
import android.net.Uri;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.tv.common.activity.ContainerActivity;
import com.youku.tv.common.mtop.MTop;
import com.youku.uikit.item.impl.classic.ItemClassicBase;
import com.youku.uikit.model.parser.item.ItemClassicNodeParser;
import com.youku.uikit.reporter.ReportParam;

import org.json.JSONObject;

import app.page.presenter.BaseDataPresenter;

public class SingleTabContainerActivity extends ContainerActivity {
    @Override
    public void initDependencies() {
        mRaptorContext.getItemFactory().registerItem(0, new ItemCreator() {
            @Override
            public Item createItem(RaptorContext raptorContext) {
                return new ItemClassicBase(raptorContext);
            }
        });
        mRaptorContext.getNodeParserManager().registerParser(3, "0", new ItemClassicNodeParser());
    }

    @Override
    public String getPageName() {
        return "single_tab";
    }

    @Override
    public String getSpm() {
        return "a2o4r.single_tab.0.0";
    }

    @Override
    public ReportParam getReportParam() {
        if (mReportParam == null) {
            mReportParam = new ReportParam(getPageName(), "click_single_tab", "click_single_tab", "exp_single_tab", "exp_single_tab");
        }
        return mReportParam;
    }

    /** A clicked item's link was started (true) or not. */
    public void onClickResult(boolean started, Intent intent, ENode node) {
    }

    @Override
    public void onHandleIntent(Intent intent, boolean isOnCreate) {
        super.onHandleIntent(intent, isOnCreate);
        Uri data = intent == null ? null : intent.getData();
        final String tabId = data == null || !data.isHierarchical() ? null : data.getQueryParameter("tabId");
        mRequestId = tabId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ENode page = null;
                try {
                    String answer = MTop.request(BaseDataPresenter.PAGE_API, "1.0", new JSONObject().put("scene", tabId));
                    JSONObject json = new JSONObject(answer);
                    if (answer.contains("SUCCESS::") && json.optJSONObject("data") != null) {
                        page = ENode.fromJson(json.optJSONObject("data"));
                    }
                } catch (Exception e) {
                    android.util.Log.w("SingleTabContainer", "page of " + tabId, e);
                }
                final ENode node = page;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (node != null) {
                            handleData(1, node);
                        } else {
                            showErrorView();
                        }
                    }
                });
            }
        }, "SingleTabPage").start();
    }
}
