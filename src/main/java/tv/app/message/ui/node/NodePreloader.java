package tv.app.message.ui.node;

import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.model.entity.item.EItemBaseData;
import com.yunos.tv.bitmap.ImageLoader;

/**
 * Loads a node's pictures before its item shows, so the item draws them at once: its background
 * picture, named in its extra.
 */
public class NodePreloader {
    public static void preload(ENode node) {
        if (node == null || node.data == null || !(node.data.s_data instanceof EItemBaseData)) {
            return;
        }
        EItemBaseData data = (EItemBaseData) node.data.s_data;
        if (data.extra != null && data.extra.xJsonObject != null && data.extra.xJsonObject.has("bgPic")) {
            ImageLoader.create(Raptor.getAppCxt()).load(data.extra.xJsonObject.optString("bgPic")).start();
        }
    }
}
