/*
 * Turns a module node of type "188" or "189" into a fixed three-level tree. The module holds one
 * "single" component at level 2, and that component holds one item at level 3. The item's type
 * selects the item view registered in MineModuleRegistrar.
 */
package app.bluray.mine;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.model.entity.component.EComponentClassicData;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.model.parser.module.ModuleClassicNodeParser;

import java.util.ArrayList;

public class BlurayModuleNodeParser extends ModuleClassicNodeParser {

    @Override
    public EData parseData(ENode parent) {
        return null;
    }

    @Override
    public ENode parseNode(ENode node, ENode parent) {
        Log.e("BlurayModuleNodeParser","parseNode parent:"+ node+" node:"+parent );
        // wrap the module into a single component holding one item
        ENode cNode = new ENode();
        cNode.level = 2;
        cNode.type = "single";
        cNode.data = new EData();
        cNode.data.s_data = new EComponentClassicData();
        cNode.nodes = new ArrayList<ENode>();
        cNode.parent = parent;

        ENode iNode = new ENode();
        iNode.level = 3;
        // A "188" module gets item type "2188", and any other type, such as "189", gets "2189".
        // parent.type must be non-null or equals throws.
        if(parent.type.equals("188")){
            iNode.type = String.valueOf(2188);
        }else {
            iNode.type = String.valueOf(2189);
        }
        iNode.parent = cNode;
        iNode.data = new EData();
        iNode.data.s_data = new EItemClassicData();

        cNode.addNode(iNode);
        // Replaces the module's child list, so children parsed earlier are dropped and the module
        // ends with exactly the one component.
        parent.nodes = new ArrayList<ENode>();
        parent.addNode(cNode);
        return parent;
    }
}
