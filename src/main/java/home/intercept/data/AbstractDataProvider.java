/*
 * Base for float-intercept data providers: it keeps the context and the intercept the provider
 * reports to, and builds one page-node parser from the context's node parser manager.
 */
package home.intercept.data;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.home.floatIntercept.interfaces.IDataProvider;
import com.youku.tv.home.floatIntercept.interfaces.IFloatIntercept;
import com.youku.uikit.model.parser.PageNodeParser;

public abstract class AbstractDataProvider implements IDataProvider {
    public IFloatIntercept intercept;
    public RaptorContext context;
    public PageNodeParser parser;

    public AbstractDataProvider(RaptorContext context, IFloatIntercept intercept) {
        this.context = context;
        this.intercept = intercept;
        parser = new PageNodeParser(context.getNodeParserManager());
    }
}
