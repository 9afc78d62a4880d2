/*
 * Keeps one lazily inflated card inside the focus root. onItemClick fills the card, lays it over
 * the clicked view, moves focus to its play entry and reports an exposure. A global focus listener
 * hides it once focus leaves the card, and release removes it. Show and hide go to the Callback
 * with the item view; entry clicks send the item and a formatted uri.
 */
package internal.plugin.common.playrecommend.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.playrecommend.entity.PlayRecommendInfo;

import java.util.Map;

/**
 * The item menu: a card laid over the item's view with its name, its facts and two entries, play
 * (the app's router, which plays a film that is at hand and opens the detail page of any other)
 * and detail. It hides once the focus leaves it.
 */
public class MenuControllerImpl implements MenuController {
    /**
     * Filled by String.format with programId and the video id; the video id is empty when the item
     * has no video info.
     */
    public static final String PLAY_URI = "yunostv_yingshi://bluray_router?showId=%s&vid=%s";
    /**
     * Filled with programId only.
     */
    public static final String DETAIL_URI = "yunostv_yingshi://bluray_detail_full?id=%s";

    /** The page's analytics values, which the menu's reports carry. */
    public interface DataListener {
        Map<String, String> getReportProperties();
    }

    /** Told when the menu shows over an item's view, hides from it, and opens one of its entries. */
    public interface Callback {
        void onMenuShow(View itemView);

        void onMenuHide(View itemView);

        void onMenuClick(PlayRecommendInfo info, String uri);
    }

    public final Activity activity;
    public final FocusRootLayout rootLayout;
    public final String pageName;
    public DataListener dataListener;
    public Callback callback;
    /**
     * Inflated on the first onItemClick and reused until release; null before the first click and
     * after release.
     */
    public View menuView;
    /**
     * The view the card covers while it shows. It is set to null on hide, so onMenuHide is told
     * only once per show.
     */
    public View anchorView;
    /**
     * Kept after hide, so getCurrentInfo names the last item until the next click.
     */
    public PlayRecommendInfo currentInfo;

    public final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // Any focus change while the card is visible and nothing inside it has focus hides the
            // card. Moves between the card's own entries keep it, since hasFocus is then true.
            if (isShowing() && !isMenuFocused()) {
                hide();
            }
        }
    };

    public MenuControllerImpl(Activity activity, FocusRootLayout rootLayout, String pageName) {
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.pageName = pageName;
    }

    @Override
    public void setDataListener(DataListener listener) {
        dataListener = listener;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(final PlayRecommendInfo info, View itemView) {
        // First call only: inflate without attaching, add the card to the root, then start
        // watching focus.
        if (menuView == null) {
            menuView = LayoutInflater.from(activity).inflate(R.layout.play_recommend_menu, rootLayout, false);
            rootLayout.addView(menuView);
            rootLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatcher);
        }
        // A card already shown for another item is hidden first, so the old anchor gets onMenuHide
        // before the new one gets onMenuShow.
        if (isShowing()) {
            hide();
        }
        currentInfo = info;
        anchorView = itemView;
        ((TextView) menuView.findViewById(R.id.menu_title)).setText(info.programName);
        ((TextView) menuView.findViewById(R.id.menu_desc)).setText(info.desc);
        final String videoId = info.recommendVideoInfo == null ? "" : info.recommendVideoInfo.extVideoStrId;
        // The listeners are replaced on each show; the closures capture this item and its video
        // id.
        menuView.findViewById(R.id.menu_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(info, String.format(PLAY_URI, info.programId, videoId));
            }
        });
        menuView.findViewById(R.id.menu_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(info, String.format(DETAIL_URI, info.programId));
            }
        });
        // the card takes the item's place in the page
        Rect rect = new Rect();
        itemView.getDrawingRect(rect);
        // The item's drawing rect is mapped into root coordinates, and the card takes that size
        // and offset. An item 200 by 300 at 40,60 in the root gives a 200 by 300 card with margins
        // 40 and 60.
        rootLayout.offsetDescendantRectToMyCoords(itemView, rect);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        menuView.setLayoutParams(params);
        // The card must be made visible before requestFocus, because a gone view cannot take
        // focus. The focus move then reaches focusWatcher, which finds the card focused and keeps
        // it.
        menuView.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onMenuShow(itemView);
        }
        menuView.findViewById(R.id.menu_play).requestFocus();
        // The exposure is reported only when a data listener is set, and it is sent with null TBS
        // info.
        if (dataListener != null) {
            UTReporter.getGlobalInstance().reportExposureEvent("exp_recommend_menu", dataListener.getReportProperties(),
                    pageName, null);
        }
    }

    /**
     * Both entries end here; without a callback, a click does nothing.
     */
    public void click(PlayRecommendInfo info, String uri) {
        if (callback != null) {
            callback.onMenuClick(info, uri);
        }
    }

    /**
     * Within this class it is called only after isShowing is true, which guarantees that menuView
     * is non-null.
     */
    public void hide() {
        menuView.setVisibility(View.GONE);
        if (callback != null && anchorView != null) {
            callback.onMenuHide(anchorView);
        }
        anchorView = null;
    }

    @Override
    public boolean isShowing() {
        return menuView != null && menuView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isMenuFocused() {
        // hasFocus is true when the card or any of its entries holds focus.
        return menuView != null && menuView.hasFocus();
    }

    @Override
    public PlayRecommendInfo getCurrentInfo() {
        return currentInfo;
    }

    @Override
    public void release() {
        // The focus listener is removed only when the card was inflated, which is the same
        // condition under which it was added.
        if (menuView != null) {
            rootLayout.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatcher);
            rootLayout.removeView(menuView);
            menuView = null;
        }
        // The anchor, callback and data listener are cleared in every case, dropping the
        // references to the page's objects.
        anchorView = null;
        callback = null;
        dataListener = null;
    }
}
