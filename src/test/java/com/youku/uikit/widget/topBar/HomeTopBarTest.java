package com.youku.uikit.widget.topBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.widget.topBtn.TopBtnBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.bluray.home.data.BlurayHomePresenter;
import app.page.presenter.PresenterCallback;

@RunWith(RobolectricTestRunner.class)
public class HomeTopBarTest {
    private EToolBarInfo toolBar;

    /** The home's top bar shows its buttons from the page data; the download button opens the downloading screen. */
    @Test
    public void downloadButtonOpensTheDownloadingScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RaptorContext context = new RaptorContext(activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TopBarVariableForm form = new TopBarVariableForm(context, root, null, false);
        form.setLayoutType(2);
        BlurayHomePresenter presenter = new BlurayHomePresenter("bluray_home", new PresenterCallback() {
            @Override
            public void onTabListLoaded(String srcType) {
            }

            @Override
            public void onTabPageLoaded(String tabId, ENode pageNode, int pageNo, String srcType) {
            }

            @Override
            public void onTabPageFailed(String tabId) {
            }

            @Override
            public void onTopBarLoaded(EToolBarInfo toolBarInfo, String srcType) {
                toolBar = toolBarInfo;
            }
        });

        presenter.setListForm(form);
        presenter.refreshTopBar();
        presenter.worker.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        presenter.release();
        assertNotNull(toolBar);
        form.bindData(toolBar.result, false, false);
        shadowOf(Looper.getMainLooper()).idle();

        TopBarViewBase bar = form.getContentView();
        TopBtnBase download = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TopBtnBase && "download".equals(((TopBtnBase) bar.getChildAt(i)).getButtonId())) {
                download = (TopBtnBase) bar.getChildAt(i);
            }
        }
        assertNotNull(download);
        download.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("bluraytv_yingshi://bluray_downloading", started.getDataString());
    }
}
