/*
 * Builds the preferences page in code: a vertical root with a title and a hint, and a horizontal
 * row that bindData fills with one focusable button per category. createView must run first, since
 * it stores the activity that text and dp use and creates the hint and row views that the other
 * methods write to. Each button's selected state mirrors its category's choice. A click flips both
 * and hands the whole preferences to ProfilePrefsDataManager for keeping and sending.
 */
package app.youku.tv.home.profile.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.tv.home.profile.entity.EProfilePrefs;

import java.util.Map;

import app.youku.tv.home.profile.ProfilePrefsDataManager;

/**
 * The preferences page: a title, a hint and a button for each category, marked while chosen; OK on
 * a category switches its choice, which is kept and sent at once.
 */
public class ProfilePrefsPresenterImpl implements ProfilePrefsPresenter<EProfilePrefs> {
    public Activity activity;
    public TextView hintView;
    public LinearLayout categoriesView;

    @Override
    public View createView(Activity activity) {
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFF0E1218);
        root.setPadding(0, dp(64), 0, 0);
        TextView title = text("个人偏好", 32, Color.WHITE);
        root.addView(title);
        hintView = text("选择你喜欢的内容，按确定键选中或取消", 18, 0x99FFFFFF);
        hintView.setPadding(0, dp(16), 0, dp(32));
        root.addView(hintView);
        categoriesView = new LinearLayout(activity);
        categoriesView.setOrientation(LinearLayout.HORIZONTAL);
        // The row wraps its content, so the root's horizontal centring keeps the buttons centred.
        root.addView(categoriesView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Converts dp to pixels by screen density and truncates the result. Example: at density 1.5,
     * dp(64) gives 96 and dp(3) gives 4, since 4.5 is cut to 4.
     */
    private int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public void bindData(final EProfilePrefs prefs, final Map<String, String> linkParams) {
        // Clears the earlier buttons so that a second bindData replaces the row instead of
        // appending to it.
        categoriesView.removeAllViews();
        for (final EProfilePrefs.Category category : prefs.categories) {
            final TextView view = text(category.name, 20, Color.WHITE);
            view.setFocusable(true);
            view.setPadding(dp(32), dp(12), dp(32), dp(12));
            // StateListDrawable uses the first state set the view matches. Focused-and-chosen must
            // therefore come before focused-only and chosen-only, and the empty set, which matches
            // every view, must come last.
            StateListDrawable background = new StateListDrawable();
            GradientDrawable focusedChosen = shape(0xFFFF8A00);
            focusedChosen.setStroke(dp(4), Color.WHITE);
            background.addState(new int[]{android.R.attr.state_focused, android.R.attr.state_selected}, focusedChosen);
            background.addState(new int[]{android.R.attr.state_focused}, shape(0xFF1E6FD9));
            background.addState(new int[]{android.R.attr.state_selected}, shape(0xFFFF8A00));
            background.addState(new int[0], shape(0x1AE1E5FF));
            view.setBackground(background);
            // The selected state carries the category's choice, independent of focus.
            view.setSelected(category.selected);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click flips the very category object the page was bound with, so
                    // saveProfilePrefs sees every choice made so far, not just this one.
                    category.selected = !category.selected;
                    view.setSelected(category.selected);
                    ProfilePrefsDataManager.saveProfilePrefs(prefs, linkParams);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(12), 0, dp(12), 0);
            categoriesView.addView(view, params);
        }
        // Focus starts on the first button; with no categories, nothing is focused.
        if (categoriesView.getChildCount() > 0) {
            categoriesView.getChildAt(0).requestFocus();
        }
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    @Override
    public void showError() {
        // Replaces the hint text, which relies on createView having created hintView.
        hintView.setText("加载失败，请稍后重试");
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // Returns false, so this presenter claims no key event.
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onDestroy() {
        // Drops the activity reference; after this, text and dp can no longer be used, so nothing
        // may be bound.
        activity = null;
    }
}
