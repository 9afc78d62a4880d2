/*
 * Feeds a RecyclerView with title and icon rows taken from RollItemData copied in at construction.
 * When there are more items than mMaxShowCount, the list becomes endless: getItemCount reports
 * Integer.MAX_VALUE and binding wraps the position modulo the data size. needAutoRoll tells
 * callers when that endless mode is on. Each bound row gets a rounded gradient background that
 * fades from black on the left to transparent, and its icon is loaded from a URL or hidden when
 * there is none.
 */
package com.youku.uikit.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.cloudview.utils.ResUtil;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.uiutils.view.ViewUtils;
import com.yunos.tv.bitmap.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AutoRollAdapter extends RecyclerView.Adapter<AutoRollAdapter.BaseViewHolder> {
    public static final String TAG = "AutoRollAdapter";
    public float mRadius;
    public RaptorContext mRaptorContext;
    public int mMaxShowCount;
    /**
     * Filled once in the constructor and not changed by this class afterwards, so getItemCount and
     * needAutoRoll stay consistent with each other.
     */
    public final List<RollItemData> mData = new ArrayList<>();

    public AutoRollAdapter(RaptorContext raptorContext, List<RollItemData> list, int maxShowCount) {
        this.mRaptorContext = raptorContext;
        this.mMaxShowCount = maxShowCount;
        this.mData.addAll(list);
        // 15dp is converted to pixels once and used for all four corners of every row background.
        this.mRadius = ResourceKit.getGlobalInstance().dpToPixel(15.0f);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(parent.getContext()), 2131427541, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The modulo maps virtual positions back to real items; for example, with 3 items position
        // 7 binds mData[1].
        RollItemData data = this.mData.get(position % this.mData.size());
        holder.tv.setText(data.title);
        // A new drawable is built on each bind, going from 80% black (CC alpha) to fully
        // transparent.
        ViewUtils.setBackground(holder.layout, ResUtil.getLinearGradientDrawable(new int[]{Color.parseColor("#CC000000"), Color.parseColor("#00000000")}, new float[]{0.0f, 1.0f}, GradientDrawable.Orientation.LEFT_RIGHT, this.mRadius, this.mRadius, this.mRadius, this.mRadius));
        String iconUrl = data.icon;
        if (!TextUtils.isEmpty(iconUrl)) {
            holder.icon.setVisibility(View.VISIBLE);
            ImageLoader.create(this.mRaptorContext.getContext()).load(iconUrl).into(holder.icon).start();
            // Returning here keeps the icon visible and skips the hide below.
            return;
        }
        holder.icon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // At or below the cap the real count is used, so nothing repeats.
        if (this.mData.size() <= this.mMaxShowCount) {
            return this.mData.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Clears text and image so a reused row shows no stale content before its next bind loads
        // fresh data.
        if (holder != null) {
            holder.tv.setText("");
            holder.icon.setImageDrawable(null);
        }
    }

    public boolean needAutoRoll() {
        return this.mData.size() > this.mMaxShowCount;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public View layout;
        public TextView tv;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(2131297805);
            this.tv = (TextView) itemView.findViewById(2131297807);
            this.icon = (ImageView) itemView.findViewById(2131297803);
        }
    }

    public static class RollItemData {
        public String icon;
        public String title;

        /**
         * An item without a title counts as invalid; the icon is optional.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(this.title);
        }

        @Override
        public String toString() {
            // Yields, for example, "[title_News|icon_null]" when no icon is set.
            return "[title_" + this.title + "|icon_" + this.icon + "]";
        }
    }
}
