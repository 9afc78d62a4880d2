package app.tv.ui.playmenu.title;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.DetailStyleProvider;

import java.util.List;

/**
 * The play menu's row of page titles.
 */
public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RaptorContext raptorContext;
    public final List<PlayMenuPageItem> pages;

    public TitleAdapter(RaptorContext raptorContext, List<PlayMenuPageItem> pages) {
        this.raptorContext = raptorContext;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        view.setTextColor(DetailStyleProvider.COLOR_FOCUS);
        view.setPadding(ResUtil.dp2px(20), 0, ResUtil.dp2px(20), 0);
        view.setFocusable(true);
        StateListDrawable background = new StateListDrawable();
        GradientDrawable focused = new GradientDrawable();
        focused.setColor(DetailStyleProvider.COLOR_BG_FOCUS);
        focused.setCornerRadius(ResUtil.dp2px(4));
        background.addState(new int[]{android.R.attr.state_focused}, focused);
        view.setBackgroundDrawable(background);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResUtil.dp2px(40)));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(pages.get(position).name);
    }
}
