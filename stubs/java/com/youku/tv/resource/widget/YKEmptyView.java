// Stand-in for the maker's TV resource kit: the empty-state view, its title over its subtitle, in
// the middle of the page (dark text on the light theme, else light).
package com.youku.tv.resource.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YKEmptyView extends LinearLayout {
    public final TextView titleView;
    public final TextView subTitleView;
    public YkEmptyViewCfg mCfg = new YkEmptyViewCfg();

    public YKEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(24);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(18);
        subTitleView.setGravity(Gravity.CENTER);
        addView(subTitleView);
    }

    public YkEmptyViewCfg cfg() {
        return mCfg;
    }

    public void apply(YkEmptyViewCfg cfg) {
        mCfg = cfg;
        show(titleView, cfg.titleText, cfg.title);
        show(subTitleView, cfg.subTitleText, cfg.subTitle);
        int color = cfg.tokenTheme == 1 ? Color.BLACK : Color.WHITE;
        titleView.setTextColor(color);
        subTitleView.setTextColor(color);
    }

    private static void show(TextView view, String text, int resId) {
        if (text == null && resId > 0) {
            text = view.getResources().getString(resId);
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
