/*
 * Builds a real page form in a bare activity to test the 2051 movie-list head, and shares that
 * setup with the other head tests. pageOf wraps the films made by film in a page, module,
 * component and head. showPage registers item creators and parsers before binding that JSON, then
 * lays the tree out at 1920 by 1080 so that focus, scrolling and clicks act on measured views. The
 * tests then take the head from the form's list and drive it with focus and looper time.
 */
package com.youku.uikit.item.impl.head;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.head.ui.test.ItemBlurayHeadMovieListTest;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.impl.classic.ItemClassicBase;
import com.youku.uikit.model.parser.item.ItemClassicNodeParser;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

import bluray.init.BlurayHeadRegister;

@RunWith(RobolectricTestRunner.class)
public class BlurayHeadMovieListTest {

    /** The page's items as its container registers them, and the registered heads. */
    public static TabPageForm showPage(Activity activity, JSONObject page) throws Exception {
        // The context holds the item factory, the parser registry and the reporter that the form
        // uses while binding. Every registration below must happen before bindData creates the
        // items.
        RaptorContext context = new RaptorContext(activity);
        ((BusinessReporter) context.getReporter()).setReportParamGetter(new IReportParamGetter() {
            @Override
            public com.youku.uikit.reporter.ReportParam getReportParam() {
                return null;
            }

            @Override
            public TBSInfo getTbsInfo() {
                return new TBSInfo();
            }
        });
        // Item type 0 and the level-3 parser for type "0" match the type film gives each film, so
        // each film node becomes a classic item.
        context.getItemFactory().registerItem(0, new ItemCreator() {
            @Override
            public Item createItem(RaptorContext raptorContext) {
                return new ItemClassicBase(raptorContext);
            }
        });
        context.getNodeParserManager().registerParser(3, "0", new ItemClassicNodeParser());
        // Adds the head types these tests bind, such as 2051 and 2053.
        BlurayHeadRegister.registerComponent(context);
        // A focus root layout becomes the content view and holds the form's view, so the items sit
        // in the activity's window and can take focus.
        FrameLayout root = new com.youku.raptor.framework.focus.FocusRootLayout(activity);
        activity.setContentView(root);
        TabPageForm form = new TabPageForm(context, root);
        context.setTabPageForm(form);
        root.addView(form.getContentView());
        form.bindData(ENode.fromJson(page));
        // Binding alone does not measure anything; this explicit layout gives the items sizes and
        // positions before the tests focus or click them.
        layout(root);
        return form;
    }

    /**
     * Measures with exact 1920 by 1080 specs and lays out at that size, matching the head size
     * pageOf sets. The tests call it again after adding views or scrolling.
     */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
    }

    /** A page of one component holding one head item of the type, over these films. */
    public static JSONObject pageOf(String type, JSONArray films) throws Exception {
        // Levels run 0 for the page, 1 for the module, 2 for a component of type single and 3 for
        // the head. The head spans 1920 by 1080, its data carries a title, and the films become
        // its child nodes.
        JSONObject head = new JSONObject().put("level", 3).put("type", type).put("id", "head")
                .put("layout", new JSONObject("{width:1920,height:1080}"))
                .put("data", new JSONObject("{s_data:{title:'head'}}")).put("nodes", films);
        JSONObject component = new JSONObject().put("level", 2).put("type", "single").put("nodes", new JSONArray().put(head));
        JSONObject module = new JSONObject().put("level", 1).put("nodes", new JSONArray().put(component));
        return new JSONObject().put("level", 0).put("nodes", new JSONArray().put(module));
    }

    /**
     * The extra text is spliced into the film's extra object after name, so it must be JSON
     * members such as "year:'2024'". For i = 5 the id is s105 and the uri ends in id=s105, which
     * the click assert expects.
     */
    public static JSONObject film(int i, String extra) throws Exception {
        return new JSONObject("{level:3,type:'0',id:'s10" + i + "',layout:{width:240,height:150},data:{s_data:{title:'film" + i
                + "',uri:'bluraytv_yingshi://bluray_detail_full?id=s10" + i + "',extra:{name:'film" + i + "'," + extra + "}}}}");
    }

    /**
     * The registered 2051 head shows its films in a five-column grid; the focused film becomes the
     * head's film, a film in the last row scrolls the page up, and a click opens the film's detail.
     */
    @Test
    public void movieListFollowsTheFocusedFilmScrollsAndOpensIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray films = new JSONArray();
        // Seven films get scores 8.0 to 8.6, so the score the head shows tells which film it took.
        for (int i = 0; i < 7; i++) {
            films.put(film(i, "year:'2024',genre:'剧情',doubanScore:'8." + i + "'"));
        }
        TabPageForm form = showPage(activity, pageOf("2051", films));
        ItemBlurayHeadMovieList head = (ItemBlurayHeadMovieList) form.mListView.getChildAt(0);
        assertEquals(7, head.mScrollListView.getAdapter().getItemCount());

        // Focusing film 1 and then running two seconds of looper time lets the head's delayed
        // update of title and score run.
        head.mScrollListView.getChildAt(1).requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(head.mbComponentSelected);
        assertEquals("film1", head.mMovieTitle.getText().toString());
        assertEquals("8.1", head.mMovieScoreTag.getText().toString());
        assertTrue(head.needUpScroll);

        // In five columns, seven films fill row 0 to 4 and row 5 to 6, so child 5 starts the last
        // row. Focusing it clears needUpScroll and pulls the content up with a negative bottom
        // margin.
        View lastRow = head.mScrollListView.getChildAt(5);
        lastRow.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(head.needUpScroll);
        assertEquals("film5", head.mMovieTitle.getText().toString());
        assertTrue(((ViewGroup.MarginLayoutParams) head.mContentContainer.getLayoutParams()).bottomMargin < 0);

        lastRow.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s105", started.getDataString());
    }

    /** With debug.bluray.head set, 2051 is the test list: numbered entries whose last row takes over the page's scrolling. */
    @Test
    public void debugPropertyPicksTheTestList() throws Exception {
        // With this override, 2051 builds the test list, which has 15 entries even though no films
        // are given.
        ShadowSystemProperties.override("debug.bluray.head", "1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabPageForm form = showPage(activity, pageOf("2051", new JSONArray()));
        ItemBlurayHeadMovieListTest list = (ItemBlurayHeadMovieListTest) form.mListView.getChildAt(0);
        assertEquals(15, list.mRecommendListView.getAdapter().getItemCount());

        ((ViewGroup) list.mRecommendListView.getChildAt(10)).getChildAt(0).requestFocus();
        // Focusing the view inside entry 10, which is in the last row, leaves needUpScroll off and
        // turns on disableFocusScroll in the list's focus scroll parameters.
        assertFalse(list.needUpScroll);
        assertTrue(list.mFocusScrollParam.disableFocusScroll);
    }
}
