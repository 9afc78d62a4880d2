package com.youku.uikit.item.impl.head.commentary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.impl.head.BlurayHeadMovieListTest;
import com.youku.uikit.model.entity.item.EItemClassicData;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BlurayHeadCommentaryTest {

    /**
     * The registered 2053 head shows its first videos; near their end it loads the next page of
     * short videos from the gateway, one page after the other, and its play button opens the
     * selected video's film.
     */
    @Test
    public void commentaryLoadsItsPagesAndOpensTheFilm() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray videos = new JSONArray();
        for (int i = 0; i < 3; i++) {
            videos.put(BlurayHeadMovieListTest.film(i, "compId:'c1',compType:'commentary',showId:'s10" + i + "'"));
        }
        TabPageForm form = BlurayHeadMovieListTest.showPage(activity, BlurayHeadMovieListTest.pageOf("2053", videos));
        ItemBlurayHeadCommentary head = (ItemBlurayHeadCommentary) ((LinearLayout) form.mListView.getChildAt(0)).getChildAt(0);
        assertEquals(3, head.mAdapter.getItemCount());

        head.mScrollListView.getChildAt(0).requestFocus();
        // the gateway answers on its own thread
        for (long end = System.currentTimeMillis() + 10000; head.mAdapter.getItemCount() == 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(9, head.mAdapter.getItemCount());
        assertEquals("c1", head.mComId);
        assertEquals(2, head.mPageNo);
        ENode loaded = head.mRecommendDataList.get(3);
        assertEquals("山河远行", ((EItemClassicData) loaded.data.s_data).extra.xJsonObject.optString("name"));

        head.goToDetail();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s100", started.getDataString());
    }
}
