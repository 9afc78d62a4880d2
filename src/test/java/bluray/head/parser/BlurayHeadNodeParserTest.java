/*
 * Checks that the parser registered for level-2 type 269 components moves the component's units
 * under one virtual 26901 node and marks the component's report, and that parsing again changes
 * nothing.
 */
package bluray.head.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlurayHeadNodeParserTest {

    /** A 269 component's units move under one virtual 26901 item, once, with their report. */
    @Test
    public void headComponentWrapsUnitsInOneVirtualItem() throws Exception {
        RaptorContext context = new RaptorContext(RuntimeEnvironment.getApplication());
        context.getNodeParserManager().registerParser(2, "269", new BlurayHeadNodeParser());
        ENode component = ENode.fromJson(new JSONObject("{level:2,type:'269',nodes:["
                + "{level:3,type:'140',id:'a',report:{spm:'x'}},{level:3,type:'140',id:'b'}]}"));

        // Parsed twice on purpose: the second pass must find the 26901 node already in place and
        // not wrap it again, so the component still has one child holding units a and b.
        context.getNodeParserManager().parseNode(null, component);
        context.getNodeParserManager().parseNode(null, component);

        assertEquals(1, component.nodes.size());
        ENode head = component.nodes.get(0);
        assertEquals("26901", head.type);
        assertEquals(2, head.nodes.size());
        assertTrue(component.report.get("itempropertylist").contains("\"p\":\"1\""));
    }
}
