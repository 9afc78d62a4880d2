/*
 * Handles focus changes on a menu row. It first forwards the change to the adapter's
 * ItemFocusListener, if one is set. It then restyles the row's subtitle: bold with one background
 * while focused, and the default typeface with another background otherwise.
 */
package d.q.m.w.b.feedback;

import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.youku.tv.resource.utils.ResUtil;

/**
 * 菜单列表项焦点监听器
 */
public class PlayMenuFocusListener implements View.OnFocusChangeListener {

    @NonNull
    public final PlayMenuAdapter adapter;
    @NonNull
    public final PlayMenuAdapter.ItemViewHolder holder;

    public PlayMenuFocusListener(@NonNull PlayMenuAdapter adapter, @NonNull PlayMenuAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PlayMenuAdapter.getFocusListener(adapter) != null) {
            PlayMenuAdapter.getFocusListener(adapter).onItemFocusChanged(v, hasFocus, holder);
        }
        // A row without a subtitle view also lands in this branch, where the null check skips all
        // styling. View.setBackground exists only from API 16, hence the version checks.
        if (!hasFocus ||
                holder.subtitleView == null) {
            if (holder.subtitleView != null) {
                holder.subtitleView.setTypeface(Typeface.DEFAULT);
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN) {
                    holder.subtitleView.setBackground(ResUtil.getDrawable(2131230791));
                }
            }
        } else {
            holder.subtitleView.setTypeface(Typeface.DEFAULT_BOLD);
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN) {
                holder.subtitleView.setBackground(ResUtil.getDrawable(2131230790));
            }
        }
    }
}
