// Stand-in for the maker's UI framework (raptor): the page's form settings.
package com.youku.raptor.framework.model.params;

public class FormParam {
    /** Whether buttons click when OK goes down rather than up. */
    public boolean mIsKeyDownClickEnable = true;

    /** The versions of the kit's layout rules. */
    public enum LAYOUT_VERSION {
        VERSION_10, VERSION_11
    }
}
