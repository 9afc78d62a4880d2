/*
 * Checks the texts the detail head binds from a program. open starts the detail activity from its
 * link and waits through CacheManagerTest.await until the head is present and has a program. Two
 * tests then change fields of that program's show and call bindData again with the same object, so
 * the rebuilt year, episode tag and description can be read back. shown reads a view's text only
 * when the view is visible, so a hidden view reads as null.
 */
package com.youku.bluray.downloadui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.youku.bluray.tv.R;
import com.yunos.tv.entity.ShowFullRBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.cache.CacheManagerTest;

@RunWith(RobolectricTestRunner.class)
public class ItemHeadFullDetailTest {
    /** Opens the detail link as the home and local screens do and waits for the head to be bound. */
    private static ItemHeadFullDetail open(String showId) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_detail_full?id=" + showId));
        BlurayDetailFullActivity_ activity = Robolectric.buildActivity(BlurayDetailFullActivity_.class, intent).setup().get();
        CacheManagerTest.await(() -> activity.getDetailHead() != null && ((ItemHeadFullDetail) activity.getDetailHead()).mProgramRBO != null);
        return (ItemHeadFullDetail) activity.getDetailHead();
    }

    /**
     * Returns null for a view that is not VISIBLE, so comparing against a string also checks that
     * the view is shown; the view must be a TextView.
     */
    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void aSeriesShowsItsTitleYearAndEpisodeCount() throws Exception {
        ItemHeadFullDetail head = open("s1002");
        assertEquals("城南旧事", shown(head.findViewById(R.id.detail_title)));
        assertEquals("2023", shown(head.findViewById(R.id.tv_heat_year)));
        // The tag starts with " · " because it follows the year on the same line.
        assertEquals(" · 3集全", shown(head.findViewById(R.id.tv_update_tag)));
    }

    @Test
    public void aRunningSeriesShowsItsLatestEpisodeOfTheTotalAndAChildrensShowItsAges() throws Exception {
        ItemHeadFullDetail head = open("s1002");
        ShowFullRBO show = head.mProgramRBO.show;
        // isDynTotal 1 selects the running form, which shows the latest sequence (2), the total
        // (40) and the update notice.
        show.isDynTotal = 1;
        show.lastSequence = 2;
        show.episodeTotal = 40;
        show.updateNotice = "每周五更新";
        head.bindData(head.mProgramRBO, "server");
        assertEquals(" · 更新至2集 共40集 · 每周五更新", shown(head.findViewById(R.id.tv_update_tag)));

        // With isDynTotal back at 0 the total form returns; category 4 adds an age range, and the
        // expected 1-5 matches whole years of 18 and 71 months (18/12 = 1, 71/12 = 5).
        show.isDynTotal = 0;
        show.showCategory = 4;
        show.ageMonthMin = 18;
        show.ageMonthMax = 71;
        head.bindData(head.mProgramRBO, "server");
        assertEquals(" · 40集全 · 1-5岁", shown(head.findViewById(R.id.tv_update_tag)));
    }

    @Test
    public void aDescriptionLeadsWithItsCastAndTakesTheFocusedColour() throws Exception {
        ItemHeadFullDetail head = open("s1001");
        head.mProgramRBO.show.performer = Arrays.asList("A", "B", "C", "D");
        head.mProgramRBO.show.showDesc = "story";
        head.bindData(head.mProgramRBO, "server");
        TextView desc = head.findViewById(R.id.detail_juqing);
        // Worked case: the four performers give "A  B  C", so only the first three are shown,
        // joined by two spaces, and five spaces separate them from the description.
        assertEquals("A  B  C     story", shown(desc));

        // Focusing the wrapper changes the description's colour to opaque white, 0xFFFFFFFF.
        assertTrue(head.findViewById(R.id.detail_juqing_wrapper).requestFocus());
        assertEquals(0xFFFFFFFF, desc.getCurrentTextColor());

        // the next program without a cast shows its description alone
        head.mProgramRBO.show.performer = null;
        head.bindData(head.mProgramRBO, "server");
        assertEquals("story", shown(desc));
    }
}
