/*
 * Click listener that sends the user to the VIP charge page through the shared UPS loader, for the
 * play activity it was built with.
 */
package app.playfull.callback;

import android.view.View;

import com.youku.tv.playfull.PlayFullActivity_;

import app.cache.net.UpsApiLoader;

/**
 * "开通会员": opens the VIP cashier.
 */
public class VipChargeClickListener implements View.OnClickListener {
    public final PlayFullActivity_ activity;

    public VipChargeClickListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The Raptor context is read from the activity at click time, not at construction.
        UpsApiLoader.getInstance().gotoVipChargeActivity(activity.getRaptorContext());
    }
}
