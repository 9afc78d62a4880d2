/*
 * Parse listener that edits a page's header spacing after a module node is parsed, and may start a
 * script engine warm-up. Only afterModuleNodeParsed does any work. getPageParam supplies the
 * PageParam stored inside the node's own style, so these edits land in the parsed node itself.
 */
package d.q.m.n.h.a.warmup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EStyle;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.model.entity.page.EPageData;
import com.youku.uikit.model.entity.page.EPageStyle;
import com.youku.uikit.model.parser.PageNodeParser;
import com.youku.uikit.script.ScriptInitlizer;
import com.youku.uikit.script.ScriptNodeUtils;

import app.tv.modules.home.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面节点解析后调整页头参数，并在存在脚本节点时预热脚本引擎
 */
public class ScriptWarmUpListener implements PageNodeParser.ModuleParseListener {
    public RaptorContext context;

    public ScriptWarmUpListener(RaptorContext raptorContext) {
        this.context = raptorContext;
    }

    public final boolean isScriptEngineWarmUpNeeded() {
        return ScriptInitlizer.needWarmUpScriptEngine();
    }

    @Override // com.youku.uikit.model.parser.PageNodeParser.ModuleParseListener
    public void beforeModuleNodeParsed(ENode eNode, String str) {
    }

    @Override // com.youku.uikit.model.parser.PageNodeParser.ModuleParseListener
    public void onModuleNodeParsed(ENode eNode, String str) {
    }

    @Override // com.youku.uikit.model.parser.PageNodeParser.ModuleParseListener
    public void afterModuleNodeParsed(ENode eNode, String str) {
        EPageStyle.PageParam headParam;
        EPageStyle.PageParam increasedParam;
        // A null node is ignored entirely.
        if (eNode != null) {
            // 频道类型为 12 且开启推荐页助手时，增加页头空白高度
            if (!(eNode.data == null || !(eNode.data.s_data instanceof EPageData) || ((EPageData) eNode.data.s_data).channelType != 12)) {
                // getPageParam is called only when the flag is on, so in this branch a page
                // without a style gains one only in that case.
                if (UIKitConfig.ENABLE_REC_TAB_ASSISTANT && (increasedParam = getPageParam(eNode)) != null) {
                    increasedParam.headEmptyIncreasedHeightDP = 70;
                }
            }
            // 首个模块的首个节点类型为 335 时，去掉页头空白
            if ((eNode.hasNodes() && eNode.nodes.get(0).hasNodes() && "335".equals(eNode.nodes.get(0).nodes.get(0).type)) && (headParam = getPageParam(eNode)) != null) {
                // Both edits can hit the same node; they set different fields of the same
                // PageParam.
                headParam.headEmptyHeightDP = 0;
            }
            // The warm-up runs only when the engine reports it is needed and the node tree holds
            // at least one script entry.
            if (isScriptEngineWarmUpNeeded()) {
                if (DebugConfig.DEBUG) {
                    LogUtil.info("GeneralDataListener", "warmUpScriptEngine test hasScriptNode before needWarmUpScriptEngine:" + isScriptEngineWarmUpNeeded());
                }
                if (hasScriptNode(eNode)) {
                    warmUpScriptEngine();
                }
                if (DebugConfig.DEBUG) {
                    LogUtil.info("GeneralDataListener", "warmUpScriptEngine test hasScriptNode after");
                }
            }
        }
    }

    /**
     * Collects every script info under the node into a scratch list and returns whether that list
     * is non-empty; only its size is used.
     */
    public final boolean hasScriptNode(ENode eNode) {
        ArrayList arrayList = new ArrayList();
        ScriptNodeUtils.getAllScriptInfoFromNode(eNode, arrayList);
        if (arrayList.size() <= 0) {
            return false;
        }
        if (DebugConfig.DEBUG) {
            LogUtil.info("GeneralDataListener", "hasScriptNode size:" + arrayList.size());
        }
        return true;
    }

    public void warmUpScriptEngine() {
        LogUtil.info("GeneralDataListener", "warmUpScriptEngine because hasScriptNode");
        // WarmUpRunnable is handed to the engine's test init as its callback.
        ScriptInitlizer.testEngineInit(new WarmUpRunnable(this));
    }

    /**
     * Returns null for null or non-page nodes, and when an existing style holds something other
     * than an EPageStyle. A page with no style gets a new EStyle wrapping an empty EPageStyle, and
     * a missing pageParam is created. Repeated calls therefore return the same PageParam object.
     */
    public final EPageStyle.PageParam getPageParam(ENode eNode) {
        EUnknown currentStyle;
        Serializable serializable;
        if (eNode != null && eNode.isPageNode()) {
            EPageStyle ePageStyle = null;
            if (eNode.style == null) {
                eNode.style = new EStyle();
                eNode.style.s_data = new EPageStyle();
            }
            EUnknown style = eNode.style;
            if (!(style == null || (serializable = style.s_data) == null || !(serializable instanceof EPageStyle))) {
                ePageStyle = (EPageStyle) eNode.style.s_data;
            }
            if (!(ePageStyle == null || (currentStyle = eNode.style) == null || currentStyle.s_data == null || !(eNode.style.s_data instanceof EPageStyle))) {
                if (ePageStyle.pageParam == null) {
                    ePageStyle.pageParam = new EPageStyle.PageParam();
                }
                return ePageStyle.pageParam;
            }
        }
        return null;
    }

    public void release() {
    }
}
