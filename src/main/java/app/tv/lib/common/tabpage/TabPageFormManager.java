package app.tv.lib.common.tabpage;

import com.youku.raptor.framework.RaptorContext;

/** The manager of a page's tab page forms: the page that hosts them and its page type. */
public class TabPageFormManager {
    public final RaptorContext raptorContext;
    public final Object host;
    public final int pageType;

    public TabPageFormManager(RaptorContext raptorContext, Object host, int pageType) {
        this.raptorContext = raptorContext;
        this.host = host;
        this.pageType = pageType;
    }
}
