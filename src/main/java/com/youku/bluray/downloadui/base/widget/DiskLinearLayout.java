/*
 * Shows one text label per storage item, giving its name and free space, in this LinearLayout with
 * centred gravity. setData removes the earlier views before adding new ones, so the layout shows
 * only the latest list.
 */
package com.youku.bluray.downloadui.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.log.Log;

import app.bluray.playability.FileUtils;

import java.util.List;

public class DiskLinearLayout extends LinearLayout {


    public static final String TAG = "DiskLinearLayout";

    public DiskLinearLayout(Context context) {
        super(context);
    }

    public DiskLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiskLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @SuppressLint("SetTextI18n")
    public void setData(List<FileDiskItem> items) {
        removeAllViews();
        setGravity(Gravity.CENTER);
        Log.e(TAG, "items = "+items);
        for (FileDiskItem item : items) {
            TextView textView = new TextView(getContext());
            String name;
            // type 0 is the local disk, anything else is a USB drive
            if (item.getType() == 0) {
                name = "本地";
            } else {
                name = item.getName();
                // USB names longer than four characters are cut to four plus an ellipsis, so
                // "MyDrive" becomes "MyDr…" and the label reads USB(MyDr…); the name must be
                // non-null.
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "…";
                }
                name = "USB(" + name + ")";
            }
            // The free space comes from FileUtils.formatSize applied to getAvailableSize().
            textView.setText(name + ": 剩余 " + FileUtils.formatSize(item.getAvailableSize()));
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every label gets an 18 dp right margin, the last one included, which also counts in
            // the centred row's total width.
            params.rightMargin = ResUtil.dp2px(18);
            textView.setLayoutParams(params);
            textView.setTextColor(ContextCompat.getColor(getContext(), 2131100197));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            addView(textView);
        }
    }
}
