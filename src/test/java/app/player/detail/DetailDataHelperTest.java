package app.player.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.model.entity.EButtonNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.player.base.BasePresenter;

@RunWith(RobolectricTestRunner.class)
public class DetailDataHelperTest {
    private DetailDataResult loaded;
    private Throwable error;

    private void load(String showId) throws Exception {
        final Handler main = new Handler(Looper.getMainLooper());
        DetailDataHelper.loadDetail(showId, null, "", "", false, new DetailDataCallback() {
            public void onProgramLoaded(DetailDataResult detailData) { loaded = detailData; }
            public void onRecommendLoaded(ENode result) { }
            public void onToolBarLoaded(List<EButtonNode> eButtonNodes) { }
            public void onProgramUpdated(DetailDataResult detailDataResult, String aVid) { }
            public void onLoadError(Throwable throwable) { error = throwable; }
            public void runOnUiThread(Runnable runnable) { main.post(runnable); }
            public void setPresenter(BasePresenter presenter) { }
        });
        for (int i = 0; i < 100 && loaded == null && error == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aShowFromTheGatewayBecomesTheHeadOfItsPage() throws Exception {
        load("s1002");
        assertNull(error);
        assertEquals("server", loaded.srcType);
        assertEquals("城南旧事", loaded.program.getShow_showName());
        assertEquals(3, loaded.program.getVideoSequenceRBO_GENERAL().size());
        assertEquals("v1002p", loaded.program.show.zxPreviewVid);
        ENode component = loaded.eNode.nodes.get(0).nodes.get(0);
        assertEquals("161", component.type);
        assertEquals("2001", component.nodes.get(0).type);
        assertSame(loaded.program, component.nodes.get(0).data.s_data);
    }

    @Test
    public void anUnknownShowIsAnError() throws Exception {
        load("no-such-show");
        assertNull(loaded);
        assertNotNull(error);
    }
}
