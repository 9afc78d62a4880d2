package app.layout;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ELayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YkEmptyViewCfg;
import com.youku.uikit.model.entity.item.EItemClassicData;

/**
 * Node layouts for grid pages: an item's place in a grid of equal cells, and the page that shows
 * an empty state.
 */
public class LayoutFactory {

    /** The cell of the index-th item in rows of columnCount cells, margin apart. */
    public static ELayout createItemLayout(int index, int width, int height, int margin, int columnCount) {
        ELayout layout = new ELayout();
        layout.width = width;
        layout.height = height;
        layout.marginLeft = index % columnCount == 0 ? 0 : margin;
        layout.marginTop = index < columnCount ? 0 : margin;
        return layout;
    }

    /** A page of one item of the given size that shows the empty state's title and subtitle. */
    public static ENode createEmptyNode(YkEmptyViewCfg cfg, int width, int height) {
        EItemClassicData data = new EItemClassicData();
        data.title = cfg.title > 0 ? ResUtil.getString(cfg.title) : null;
        data.subtitle = cfg.subTitle > 0 ? ResUtil.getString(cfg.subTitle) : null;
        ENode item = createNode("empty_item", ENode.LEVEL_ITEM);
        item.data = new EData();
        item.data.s_data = data;
        item.layout = new ELayout();
        item.layout.width = width;
        item.layout.height = height;
        ENode component = createNode("empty_component", ENode.LEVEL_COMPONENT);
        component.addNode(item);
        ENode module = createNode("empty_module", ENode.LEVEL_MODULE);
        module.addNode(component);
        ENode page = createNode("empty_page", ENode.LEVEL_PAGE);
        page.addNode(module);
        return page;
    }

    private static ENode createNode(String id, int level) {
        ENode node = new ENode();
        node.id = id;
        node.level = level;
        node.type = "0";
        return node;
    }
}
