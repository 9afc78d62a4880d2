/*
 * Tests two paths of BlurayHomePresenter. The first is how requestData turns a tab key into the
 * scene value of its JSON request. The second is how updateTabPage delivers a page when the
 * gateway has none. The second test records the delivered node and source type in fields, drains
 * the presenter's worker, and then idles the main looper so those fields are set before the
 * asserts.
 */
package app.bluray.home.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.EToolBarInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.form.TabListForm;
import app.page.presenter.PresenterCallback;

@RunWith(RobolectricTestRunner.class)
public class BlurayHomePresenterTest {
    /**
     * Set from the page callback and read only after the worker is drained and the main looper
     * idled.
     */
    private ENode loaded;
    private String loadedSrc;

    /** Scope keys map to their scenes; other keys pass through. */
    @Test
    public void tabsAskForTheirScenes() throws Exception {
        BlurayHomePresenter presenter = new BlurayHomePresenter("bluray_home", null);
        // requestData returns a JSON string. Mapped keys give another scene (3045 gives 36,
        // default gives 6, 3208 gives 39), while 77 has no mapping and is sent unchanged.
        assertEquals("36", new JSONObject(presenter.requestData("3045", 0, 0, 0, "3045", "server")).getString("scene"));
        assertEquals("6", new JSONObject(presenter.requestData("default", 0, 0, 0, "default", "server")).getString("scene"));
        assertEquals("39", new JSONObject(presenter.requestData("3208", 0, 0, 0, "3208", "server")).getString("scene"));
        assertEquals("77", new JSONObject(presenter.requestData("77", 0, 0, 0, "77", "server")).getString("scene"));
    }

    /** With no page from the gateway, the tab's bundled page is delivered, and kept in memory. */
    @Test
    public void tabPageFallsBackToItsBundledPage() throws Exception {
        BlurayHomePresenter presenter = new BlurayHomePresenter("bluray_home", new PresenterCallback() {
            @Override
            public void onTabListLoaded(String srcType) {
            }

            @Override
            public void onTabPageLoaded(String tabId, ENode pageNode, int pageNo, String srcType) {
                loaded = pageNode;
                loadedSrc = srcType;
            }

            @Override
            public void onTabPageFailed(String tabId) {
            }

            @Override
            public void onTopBarLoaded(EToolBarInfo toolBarInfo, String srcType) {
            }
        });
        // A list form is set before the update, built on the application context with its other
        // two arguments null.
        presenter.setListForm(new TabListForm(new RaptorContext(RuntimeEnvironment.getApplication()), null, null));

        presenter.updateTabPage("3045");
        // Submits an empty task and waits up to ten seconds for it. If the worker runs tasks in
        // order, this also waits out the page work that updateTabPage queued earlier.
        presenter.worker.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(10, TimeUnit.SECONDS);
        // Runs anything the worker posted to the main looper, so the callback fields are set
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(loaded);
        // The bundled page arrives with source cache and a first node of type 188. Its
        // memory-cache key joins the presenter name, _page_ and the tab id: bluray_home_page_3045.
        assertEquals("cache", loadedSrc);
        assertEquals("188", loaded.nodes.get(0).type);
        assertNotNull(presenter.cacheManager.getMemCache("bluray_home_page_3045"));
        presenter.release();
    }
}
