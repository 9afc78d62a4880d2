/*
 * Shows a sports program's match title as a lazily built text view at the head's top right.
 * attachTo creates the view once and adds it only while it has no parent, so repeated calls never
 * add it twice and never move it to another head. setCompetitionInfo and clear do nothing before
 * the first attachTo.
 */
package app.tv.module.detail.competition;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.DetailStyleProvider;
import com.yunos.tv.entity.CompetitionInfo;

/**
 * A sports program's match in the detail head: its title at the head's top right.
 */
public class CompetitionManager {
    public TextView matchView;

    public void attachTo(FrameLayout head) {
        if (matchView == null) {
            matchView = new TextView(head.getContext());
            matchView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            matchView.setTextColor(DetailStyleProvider.COLOR_FOCUS);
        }
        // A view that already has a parent, even in another head, is left where it is.
        if (matchView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
            params.rightMargin = ResUtil.dp2px(53);
            head.addView(matchView, params);
        }
    }

    public void setCompetitionInfo(CompetitionInfo info) {
        if (matchView != null) {
            matchView.setText(info == null ? null : info.matchTitle);
            // The view is shown only for a non-null, valid info; a null info also clears the text.
            matchView.setVisibility(info != null && info.isValid() ? View.VISIBLE : View.GONE);
        }
    }

    public void clear() {
        if (matchView != null) {
            matchView.setVisibility(View.GONE);
        }
    }
}
