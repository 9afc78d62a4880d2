/*
 * Adds a DeleteView overlay to history items that are in delete state. createDecoration decides
 * whether an item gets one and sets its text and corners, and addDecoration sizes the view and
 * attaches it. Items of type 1014 get a small square with all corners rounded. Other items get a
 * view scaled from their layout, or one that fills the item.
 */
package app.history;

import android.widget.FrameLayout;

import com.youku.bluray.downloadui.history.DeleteView;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.decoration.DecorationBase;
import com.youku.uikit.item.decoration.DecorationView;
import com.youku.uikit.item.impl.classic.ItemClassicBase;
import com.youku.uikit.model.entity.item.EItemClassicData;

public class DeleteDecoration extends DecorationBase {

    public DeleteDecoration(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public boolean addDecoration(Item item, DecorationView decorationView, ENode eNode){
        if(item == null){
            return false;
        }

        if(item.getItemType() == 1014){
            // Android's addView throws for a child that already has a parent, so attached views
            // are skipped and false is returned.
            if((decorationView != null) && (decorationView.getParent() == null)){
                int cornerRadius = ((ItemBase)item).getCornerRadius();

                // Each side is twice the corner radius, so a radius of 12 gives a 24 by 24 box.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cornerRadius * 2, cornerRadius * 2);
                item.addView(decorationView, layoutParams);

                return true;
            }
        }

        if((decorationView != null) && (decorationView.getParent() == null)){
            if(eNode.isItemNode() && (eNode.layout != null) && eNode.layout.isValid()){
                // Layout sizes are divided by 1.5 before the dp conversion, so a 300 by 180 layout
                // becomes 200 by 120 dp.
                int itemWidth = mRaptorContext.getResourceKit().dpToPixel(eNode.layout.width / (float)1.5);
                int itemHeight = mRaptorContext.getResourceKit().dpToPixel(eNode.layout.height / (float)1.5);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
                item.addView(decorationView, layoutParams);

                ((DeleteView)decorationView).setBaseHeight(itemHeight);
                if(item instanceof ItemClassicBase){
                    ((DeleteView)decorationView).setItemClassicBase((ItemClassicBase)item);
                }

                return true;
            }else{
                // -1 is MATCH_PARENT, so without a valid layout the view covers the whole item.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                item.addView(decorationView, layoutParams);

                return true;
            }
        }
        return false;
    }

    @Override
    public DecorationView createDecoration(Item item, ENode eNode){
        // Returns null, meaning no decoration, unless the node carries classic item data with
        // deleteState set.
        if((item instanceof ItemBase) && (eNode != null) && eNode.isItemNode()
                && (eNode.data != null)){
            if(eNode.data.s_data instanceof EItemClassicData){
                boolean deleteState = ((EItemClassicData)eNode.data.s_data).deleteState;
                if(deleteState){
                    DeleteView deleteView = new DeleteView(mRaptorContext);

                    int cornerRadius = ((ItemBase)item).getCornerRadius();
                    float[] backgound = null;

                    if(item.getItemType() == 1014){//followed item
                        deleteView.setDeleteText("取消关注");

                        // All eight values get the corner radius. Other items get it only in the
                        // first four values, and the rest are zero.
                        backgound = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius};
                    }else{
                        backgound = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                0, 0, 0, 0};
                    }

                    deleteView.setBackground(backgound);

                    return deleteView;
                }
            }
        }
        return null;
    }

    @Override
    public Class<? extends DecorationView> getDecorationType(){
        // This must stay DeleteView, because addDecoration casts the attached view to it.
        return DeleteView.class;
    }

}
