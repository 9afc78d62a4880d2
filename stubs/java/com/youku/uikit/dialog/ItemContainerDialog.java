// Stand-in for the maker's UI kit dialog that shows one node's item over the page (the template
// engine that draws such items is not rebuilt): a full-screen dialog with the node's background
// picture, loaded through the image loader stand-in.
package com.youku.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.model.entity.item.EItemBaseData;
import com.yunos.tv.bitmap.ImageLoader;

public class ItemContainerDialog extends Dialog {
    public final ENode node;

    public ItemContainerDialog(Context context, ENode node) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.node = node;
        ImageView picture = new ImageView(context);
        setContentView(picture);
        EItemBaseData data = node.data == null ? null : (EItemBaseData) node.data.s_data;
        if (data != null && data.extra != null && data.extra.xJsonObject != null) {
            ImageLoader.create(context).load(data.extra.xJsonObject.optString("bgPic")).into(picture).start();
        }
    }
}
