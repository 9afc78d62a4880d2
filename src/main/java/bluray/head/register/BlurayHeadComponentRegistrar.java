/*
 * Registers, on a non-null RaptorContext, the creator for component type "269" and the
 * BlurayHeadNodeParser that wraps its children. The parser is registered at level 2; a null
 * context registers nothing.
 */
package bluray.head.register;

import com.youku.raptor.framework.RaptorContext;

import bluray.head.factory.BlurayHeadComponentCreator;
import bluray.head.parser.BlurayHeadNodeParser;

public class BlurayHeadComponentRegistrar {
    public static void registerComponents(RaptorContext raptorContext) {
        if (raptorContext == null) {
            return;
        }
        //equip Component Creator
        raptorContext.getComponentFactory().registerComponent("269", new BlurayHeadComponentCreator());

        //equip Component Parser
        raptorContext.getNodeParserManager().registerParser(2, "269", new BlurayHeadNodeParser());
    }
}
