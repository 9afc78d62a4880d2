/*
 * Registers the mine page's node parsers and item creators with a RaptorContext; registerAll
 * registers parsers first, then items.
 */
package app.bluray.mine;

import com.youku.raptor.framework.RaptorContext;

public class MineModuleRegistrar {

    public static void registerItems(RaptorContext raptorContext) {
        // Ids 2188 and 2189 are the item types BlurayModuleNodeParser writes for modules "188" and
        // "189", so these two registrations must stay in step with that parser.
        raptorContext.getItemFactory().registerItem(2188, new MineInfoItemCreator());
        raptorContext.getItemFactory().registerItem(2189, new MineHistoryItemCreator());
        raptorContext.getItemFactory().registerItem(185, new MineDownloadItemCreator());
    }

    public static void registerParsers(RaptorContext raptorContext){
        raptorContext.getNodeParserManager().registerParser(1, "188", BlurayModuleNodeParser.class);
        raptorContext.getNodeParserManager().registerParser(1, "189", BlurayModuleNodeParser.class);
    }

    public static void registerAll(RaptorContext raptorContext) {
        registerParsers(raptorContext);
        registerItems(raptorContext);
    }
}
