package lib.tv.app.common.manager;

/**
 * How a page's background is managed: whether the page shows one even where the theme would not.
 */
public class BackgroundParam {
    public boolean forceEnable;

    public static class Builder {
        private final BackgroundParam param = new BackgroundParam();

        public Builder setForceEnable(boolean forceEnable) {
            param.forceEnable = forceEnable;
            return this;
        }

        public BackgroundParam build() {
            return param;
        }
    }
}
