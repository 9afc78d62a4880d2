/*
 * Registers four item types with the item factory and pairs each with an ItemClassicNodeParser at
 * level 3. They are 26901 for the synthetic header node, 140 for header units, 2051 for the header
 * list, and 2053 using PreCreatedItemCreator. Nothing is registered when the context is null.
 */
package bluray.head.register;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.factory.ItemCreator;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.model.parser.item.ItemClassicNodeParser;

import app.ui.creators.BlurayHeadMovieListItemCreator;
import app.ui.creators.PreCreatedItemCreator;
import bluray.head.factory.BlurayHeadItemCreator;
import bluray.head.factory.BlurayHeadUnitCreator;
import bluray.head.ui.BlurayHeadMovieItemCreator;

public class BlurayHeadItemRegistrar {
    public static void registerItems(RaptorContext raptorContext) {
        if (raptorContext == null) {
            return;
        }
        //equip Item Creator 26901 蓝光独有-多片头信息
        raptorContext.getItemFactory().registerItem(26901, new BlurayHeadItemCreator());
        //equip Node Parser
        raptorContext.getNodeParserManager().registerParser(
                3,
                String.valueOf(26901),
                new ItemClassicNodeParser());

        //equip Item Creator 140 蓝光独有-多片头单元
        raptorContext.getItemFactory().registerItem(140, new BlurayHeadUnitCreator());
        //equip Node Parser
        raptorContext.getNodeParserManager().registerParser(
                3,
                String.valueOf(140),
                new ItemClassicNodeParser());

        //equip Item Creator 2051 多片头列表Item，由 debug.bluray.head 选择实现
        int debugBluray = SystemProperties.getInt("debug.bluray.head", 0);
        // The system property debug.bluray.head picks the 2051 creator. Its default of 0 selects
        // BlurayHeadMovieListItemCreator, and any other value, such as 1, selects the layout-based
        // BlurayHeadMovieItemCreator. The property is read only here, at registration time.
        ItemCreator itemCreator = debugBluray == 0 ? new BlurayHeadMovieListItemCreator() : new BlurayHeadMovieItemCreator();
        raptorContext.getItemFactory().registerItem(2051, itemCreator);

        //equip Node Parser
        raptorContext.getNodeParserManager().registerParser(
                3,
                String.valueOf(2051),
                new ItemClassicNodeParser());

        //equip Item Creator 2053
        raptorContext.getItemFactory().registerItem(2053, new PreCreatedItemCreator());
        //equip Node Parser
        raptorContext.getNodeParserManager().registerParser(
                3,
                String.valueOf(2053),
                new ItemClassicNodeParser());
    }
}
