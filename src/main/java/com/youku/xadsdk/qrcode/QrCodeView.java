/*
 * Shows an ad's QR code image inside a parent view that takes RelativeLayout params. bindData asks
 * AdDataLoader for the bitmap through a QrCodeLoadListener holding this view. showQrCode then
 * sizes and positions the view from the advert's float location, styles it, adds it to the parent
 * and fades it in. updateAdItem adjusts the existing layout and reloads through a
 * QrCodeUpdateListener, while unbindData removes the view from the parent.
 */
package com.youku.xadsdk.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alimm.xadsdk.base.model.AdvItem;
import com.calbetra.agileplugin.redirect.Resources;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.animation.AnimUtils;

import support.tv.ad.qrcode.AdDataLoader;
import support.tv.ad.qrcode.QrCodeLoadListener;
import support.tv.ad.qrcode.QrCodeUpdateListener;

public class QrCodeView extends ImageView {

    public static String TAG = "QrCodeView";
    public Context mCtx;
    public ViewGroup mParent;
    public AdvItem mAdvItem;

    public QrCodeView(Context context, ViewGroup parent) {
        super(context);
        mCtx = context;
        mParent = parent;
    }

    public void bindData(AdvItem advItem) {
        mAdvItem = advItem;
        AdDataLoader
                .getInstance()
                .loadQrCode(mAdvItem, new QrCodeLoadListener(this));
    }

    public void unbindData() {
        mParent.removeView(QrCodeView.this);
    }

    public void updateAdItem(AdvItem advItem) {
        this.mAdvItem = advItem;
        // The cast needs the layout params set by showQrCode, so this must run after the view has
        // been added.
        RelativeLayout.LayoutParams lp
                = (RelativeLayout.LayoutParams) getLayoutParams();
        // Location values are divided by 1.5 before dp conversion, so a width of 300 becomes 200
        // dp. The layout is changed and re-requested only when a margin or size differs.
        int h = ResUtil.dp2px(mAdvItem.getFloatAdLocInfo().
                getAdHeight() / 1.5F);
        int w = ResUtil.dp2px(mAdvItem.getFloatAdLocInfo().
                getAdWidth() / 1.5F);
        int redL = ResUtil.dp2px(mAdvItem.getFloatAdLocInfo()
                .getXCoord() / 1.5F);
        int redT = ResUtil.dp2px(mAdvItem.getFloatAdLocInfo()
                .getYCoord() / 1.5F);
        if (lp.leftMargin != redL || redT != lp.topMargin
                || h != lp.height || w != lp.width) {
            LogEx.i(TAG, "QRCode_location change qrcode location");
            lp.leftMargin = redL;
            lp.topMargin = redT;
            lp.width = w;
            lp.height = h;
            requestLayout();
        }
        AdDataLoader.getInstance().loadQrCode(mAdvItem, new QrCodeUpdateListener(this));
    }

    public final void showQrCode(Bitmap bitmap) {
        // A null bitmap is ignored and leaves the view unattached. Each call adds this view to the
        // parent, so it must run only while the view has no parent.
        if (bitmap == null) return;
        int h = ResUtil.dp2px(mAdvItem.getFloatAdLocInfo()
                .getAdHeight() / 1.5F);
        int w = ResUtil.dp2px(mAdvItem.getFloatAdLocInfo()
                .getAdWidth() / 1.5F);
        RelativeLayout.LayoutParams lp
                = new RelativeLayout.LayoutParams(w, h);
        lp.width = w;
        lp.height = h;
        int redL = mAdvItem.getFloatAdLocInfo().getXCoord();
        int redT = mAdvItem.getFloatAdLocInfo().getYCoord();
        lp.leftMargin = ResUtil.dp2px(redL / 1.5F);
        lp.topMargin = ResUtil.dp2px(redT / 1.5F);
        setBackgroundColor(Resources
                .getColor(mCtx.getResources(), 2131100204));
        // Padding of 6.67 dp (10 / 1.5) on each side frames the bitmap inside the background
        // colour, and FIT_XY stretches the image across the remaining area.
        int paddingRed = ResUtil.dp2px(6.6666665F);
        setPadding(paddingRed, paddingRed, paddingRed, paddingRed);
        setVisibility(VISIBLE);
        setScaleType(ScaleType.FIT_XY);
        setImageBitmap(bitmap);
        mParent.addView(this, lp);
        AnimUtils.fadeIn(this, 200);
    }

    public AdvItem getAdvItem() {
        return mAdvItem;
    }

}
