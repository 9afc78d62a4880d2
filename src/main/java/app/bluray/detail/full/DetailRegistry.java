/*
 * Holds per-screen state shared with its creators (the single head item, its data source type and
 * a callback that attaches the head view) and registers the detail screen's component and item
 * creators with a RaptorContext. registerAll runs the head item, full component, single components
 * and classic item registrations in that order. Each of these steps returns early on a null
 * context. Creators receive this registry so they can read and fill its fields. release drops the
 * head item so the next creation builds a new one.
 */
package app.bluray.detail.full;

import android.view.ViewGroup;

import app.bluray.module.detail.base.HeadItemBase;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.model.parser.component.ComponentClassicNodeParser;
import com.youku.uikit.model.parser.item.ItemClassicNodeParser;

public class DetailRegistry {

    /**
     * Computed once when the class loads, as 32dp in pixels from the app context; it is shared by
     * all instances and read by the bottom-padding creators.
     */
    public static int bottomPadding = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 32);

    /**
     * Created lazily by HeadItemCreator and reused for every later head item until release clears
     * it.
     */
    public HeadItemBase headItem;

    public String dataSourceType;

    public HeadViewCallback headCallback;

    public static int getBottomPadding() {
        return bottomPadding;
    }

    /**
     * These static accessors take the instance explicitly; passing null throws a
     * NullPointerException.
     */
    public static String getDataSourceType(DetailRegistry registry) {
        return registry.dataSourceType;
    }

    public void registerFullComponent (RaptorContext raptorContext){
        if (raptorContext == null) {
            return;
        }

        // Type "161" gets a zero-padding creator but no parser here.
        raptorContext.getComponentFactory().registerComponent("161", new ZeroPaddingComponentCreator(this));
    }

    public void registerAll(RaptorContext raptorContext) {
        registerHeadItem(raptorContext);
        registerFullComponent(raptorContext);
        registerSingleComponents(raptorContext);
        registerClassicItem(raptorContext);
    }

    public void registerHeadItem(RaptorContext raptorContext) {
        if (raptorContext == null) {
            Log.d("DetailRegister", " registerHeadItem raptorContext == null");
            return;
        }
        Log.d("DetailRegister", "--- registerHeadItem ---");
        // The creator keeps this registry and context, so the head item it builds is stored back
        // into headItem.
        raptorContext.getItemFactory().registerItem(2001, new HeadItemCreator(this, raptorContext));
    }

    public void registerClassicItem(RaptorContext raptorContext) {
        if (raptorContext == null) {
            return;
        }
        raptorContext.getItemFactory().registerItem(2005, new ClassicItemCreator(this));
        // The classic parser is registered under the string form of the same id 2005, so nodes of
        // that type are both parsed and built.
        raptorContext.getNodeParserManager().registerParser(3, String.valueOf(2005), new ItemClassicNodeParser());
    }

    public void registerSingleComponents(RaptorContext raptorContext) {
        if (raptorContext == null)
            return;
        raptorContext.getComponentFactory().registerComponent("162", new ZeroPaddingSingleComponentCreator(this));
        raptorContext.getComponentFactory().registerComponent("213", new BottomPaddingComponentCreator(this));
        // Types "213" and "212" each get a classic parser, while "162" gets only its creator.
        raptorContext.getNodeParserManager().registerParser(2, "213", new ComponentClassicNodeParser());
        raptorContext.getComponentFactory().registerComponent("212", new BottomPaddingSingleComponentCreator(this));
        raptorContext.getNodeParserManager().registerParser(2, "212", new ComponentClassicNodeParser());
    }

    /**
     * Unlike the register methods, this has no null check. It releases the whole component
     * factory, then clears headItem so the next head item creation starts fresh.
     */
    public void release(RaptorContext raptorContext) {
        raptorContext.getComponentFactory().release();
        headItem = null;
    }

    /**
     * This must be set before the head item is first created, because HeadItemCreator copies it
     * only at that moment.
     */
    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    /**
     * Called once, when the head item is created, with that item's component view.
     */
    public interface HeadViewCallback {
        void attachTo(ViewGroup viewGroup);
    }

    public static HeadViewCallback getHeadCallback(DetailRegistry registry) {
        return registry.headCallback;
    }

}
