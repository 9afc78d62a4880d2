/*
 * Builds the home page from the bundled default page data with the head component registered, then
 * checks the head item's units. There are four of them, the first is expanded at start, focus
 * moves the expansion to the focused unit, and a click starts the detail page of that unit's show.
 */
package bluray.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.youku.bluray.head.ui.impl.ItemBlurayHead;
import com.youku.bluray.head.ui.impl.ItemBlurayHeadUnit;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.file.FileUtils;
import com.youku.uikit.form.impl.TabPageForm;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurayHeadRegisterTest {

    /** The home page's 269 head shows one unit a film; the focused one opens, a click opens its detail. */
    @Test
    public void headComponentShowsItsFilmsAndOpensOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RaptorContext context = new RaptorContext(activity);
        BlurayHeadRegister.registerComponent(context);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TabPageForm form = new TabPageForm(context, root);
        root.addView(form.getContentView());
        String page = FileUtils.readAssetFileAsString(activity, "data_cache/bluray_home_page_default");

        form.bindData(ENode.fromJson(new JSONObject(page).getJSONObject("data")));
        // Measure and layout give the list its children; without them getChildAt(0) would have no
        // head item to return.
        root.measure(1920, 1080);
        root.layout(0, 0, 1920, 1080);

        ItemBlurayHead head = (ItemBlurayHead) form.mListView.getChildAt(0);
        assertEquals(4, head.mUnits.size());
        assertTrue(head.mUnits.get(0).mExpanded);
        ItemBlurayHeadUnit second = head.mUnits.get(1);
        // Focusing the second unit expands it and collapses the first.
        second.requestFocus();
        assertTrue(second.mExpanded);
        assertTrue(!head.mUnits.get(0).mExpanded);

        second.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The second unit's show id, s1002, ends up in the detail link.
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s1002", started.getDataString());
    }
}
