package core.tv.app.feature.seeta;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.tv.playmenu.model.seeta.SeeTaArtistData;
import com.yunos.tv.media.view.SeekBar;

/**
 * "See only him": with an actor picked, the video plays only the parts he is in; a position outside
 * them moves on to his next part (the callback seeks), and the banner names him. The total time is
 * that of his parts.
 */
public class SeeTaManager {
    /** How the manager moves the play position. */
    public interface Callback {
        void seekTo(int position);
    }

    public final Callback callback;
    public SeeTaArtistData selected;
    public int selectedPos;
    public TextView bannerText;
    public TextView endBannerText;
    public LinearLayout bannerContainer;
    public Activity activity;

    public SeeTaManager(Callback callback) {
        this.callback = callback;
    }

    public void attachActivity(Activity activity, boolean fromUser) {
        this.activity = activity;
    }

    public void bindViews(TextView endBanner, LinearLayout container, SeekBar seekBar, TextView banner) {
        endBannerText = endBanner;
        bannerContainer = container;
        bannerText = banner;
        showBanner();
    }

    /** The actor picked in the menu (from the position the video was at). */
    public void onItemSelected(SeeTaArtistData artist, int position) {
        selected = artist;
        showBanner();
        onProgress(position);
    }

    public int getSeeTaArtistSelectedPos() {
        return selectedPos;
    }

    /** The length of the picked actor's parts (ms); 0 without one. */
    public long getTotalTime() {
        long total = 0;
        if (selected != null) {
            for (int[] segment : selected.segments) {
                total += segment[1] - segment[0];
            }
        }
        return total;
    }

    public void onProgress(int position) {
        if (selected == null || selected.segments.isEmpty()) {
            return;
        }
        for (int[] segment : selected.segments) {
            if (position < segment[0]) {
                callback.seekTo(segment[0]);
                return;
            }
            if (position < segment[1]) {
                return;
            }
        }
    }

    public void onSeekingProgress(int position) {
    }

    public void onSeekFinished(int position) {
        onProgress(position);
    }

    /** The menu's tip: no tip of its own while an actor is picked. */
    public void bindDanmuTip(TextView tip, ImageView icon) {
        if (tip != null && selected != null) {
            tip.setVisibility(View.GONE);
        }
    }

    private void showBanner() {
        if (bannerContainer != null) {
            bannerContainer.setVisibility(selected == null ? View.GONE : View.VISIBLE);
        }
        if (bannerText != null && selected != null) {
            bannerText.setText("只看" + selected.name);
        }
    }

    public void release() {
        selected = null;
        activity = null;
    }
}
