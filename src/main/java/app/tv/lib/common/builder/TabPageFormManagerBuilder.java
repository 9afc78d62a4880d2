/*
 * A builder that collects a RaptorContext, a host object and a page type, then passes them to a
 * new TabPageFormManager.
 */
package app.tv.lib.common.builder;

import com.youku.raptor.framework.RaptorContext;

import app.tv.lib.common.tabpage.TabPageFormManager;

/** Builds a page's tab page form manager. */
public class TabPageFormManagerBuilder {
    public static class Builder {
        public final RaptorContext raptorContext;
        public Object host;
        /**
         * Stays 0 when setPageType is never called, just as host stays null without setHost.
         */
        public int pageType;

        public Builder(RaptorContext raptorContext) {
            this.raptorContext = raptorContext;
        }

        public Builder setHost(Object host) {
            this.host = host;
            return this;
        }

        public Builder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public TabPageFormManager build() {
            // Each call makes a new manager from the values set so far.
            return new TabPageFormManager(raptorContext, host, pageType);
        }
    }
}
