/*
 * Regroups a type-269 component node so that its original children sit under one new level-3 node
 * of type 26901, then writes report data describing those children. parseNode wraps only once:
 * hasNodeParsed treats a first child that already has children as a sign that the wrapping has
 * happened. After wrapping, adjustReport reads the first child's children, which are the original
 * unit nodes. It stores their properties as a JSON list in the component's report map.
 */
package bluray.head.parser;

import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EReport;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.model.parser.IReportParser;
import com.youku.uikit.model.parser.component.ComponentClassicNodeParser;
import com.youku.uikit.reporter.BusinessReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝光独有-多片头信息parser
 * Component 269 --> 一个 level 3、type 26901 的虚拟子节点
 */
public class BlurayHeadNodeParser extends ComponentClassicNodeParser implements IReportParser {
    @Override
    public void adjustReport(ENode component) {
        // A component with at least one child is required; anything else leaves the report
        // untouched.
        if (!component.isComponentNode() || !component.hasNodes()) {
            return;
        }

        // A new EReport is created when none exists, so the property list has a map to go into.
        if (component.report == null) {
            component.report = new EReport();
        }
        Map<String, String> componentMap = component.report.getMap();

        // Only the first child is read; after parseNode this is the synthetic 26901 node holding
        // every unit.
        ENode itemNode = component.nodes.get(0);//only need first item
        if (itemNode.nodes != null) {
            List<Map<String, String>> itemProperties = new ArrayList<>();
            for (int itemD = 0; itemD < itemNode.nodes.size(); itemD++) {
                ENode unitnode = itemNode.nodes.get(itemD);
                if (unitnode != null) {
                    ConcurrentHashMap unitMap = BusinessReporter.getItemProperties(unitnode, true);
                    // Each unit's map gets its list index under key "p", so the third entry gets
                    // p=2. A null entry is skipped but still uses up an index, so the p values can
                    // have gaps.
                    MapUtils.putValue(unitMap, "p", itemD);
                    itemProperties.add(unitMap);
                }
            }
            // The key is written only when at least one unit produced properties, so an empty list
            // never reaches the report.
            if (itemProperties.size() > 0) {
                componentMap.put("itempropertylist", XJson.getGlobalInstance().toJson(itemProperties));
            }
        }
    }

    public final boolean hasNodeParsed(ENode componentNode) {
        if (componentNode != null && componentNode.hasNodes()) {//Component最外层的ItemInfoNode 已经解析为虚拟DataNode
            ENode child = componentNode.nodes.get(0);
            if (child.hasNodes()) {//parse过后，ItemInfoNode里面就是单集UnitNode
                return true;
            }
        }
        return false;
    }

    @Override
    public ENode parseNode(ENode parentNode, ENode pageNode) {
        if (pageNode.isComponentNode()) {//type=269
            //for has nodes parsed
            if (hasNodeParsed(pageNode)) {
                return pageNode;
            }

            // The synthetic node takes over the original child list object as it is; its data is a
            // new, empty EItemClassicData.
            ENode itemInfoNode = new ENode();
            itemInfoNode.level = 3;

            itemInfoNode.type = String.valueOf(26901);
            itemInfoNode.data = new EData();
            itemInfoNode.data.s_data = new EItemClassicData();//虚拟节点的数据

            itemInfoNode.nodes = pageNode.nodes;
            itemInfoNode.parent = pageNode;

            // The list is replaced rather than cleared because the old list object now belongs to
            // itemInfoNode. Clearing it would also empty the wrapped children.
            pageNode.nodes = new ArrayList<>();
            pageNode.addNode(itemInfoNode);//最外层就只有一个子节点 itemInfoNode，并且是虚拟的

            //adjust report
            adjustReport(pageNode);
        }
        // Nodes that are not component nodes pass through unchanged.
        return pageNode;
    }
}
