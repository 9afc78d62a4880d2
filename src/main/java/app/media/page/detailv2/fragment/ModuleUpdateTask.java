package app.media.page.detailv2.fragment;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.detailV2.fragment.DetailBaseFragment;
import com.youku.uikit.defination.TypeDef;

/**
 * A module's node changed off the UI thread: its form updates it on the UI thread.
 */
public class ModuleUpdateTask implements Runnable {
    public final DetailBaseFragment fragment;
    public final ENode node;
    public final TypeDef.NodeUpdateType updateType;

    public ModuleUpdateTask(DetailBaseFragment fragment, ENode node, TypeDef.NodeUpdateType updateType) {
        this.fragment = fragment;
        this.node = node;
        this.updateType = updateType;
    }

    @Override
    public void run() {
        if (fragment.mTabPageForm != null) {
            fragment.mTabPageForm.updateModuleData(node, updateType);
        }
    }
}
