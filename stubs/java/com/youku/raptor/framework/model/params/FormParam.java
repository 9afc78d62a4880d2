// Stand-in for the maker's UI framework (raptor): the page's form settings. The layout version and
// the delay of a background change are taken and not used: the stand-in forms have one layout and
// change backgrounds at once.
package com.youku.raptor.framework.model.params;

public class FormParam {
    /** Whether buttons click when OK goes down rather than up. */
    public boolean mIsKeyDownClickEnable = true;
    public LAYOUT_VERSION mLayoutVersion;
    public int mBackgroundChangingDelay;

    /** The versions of the kit's layout rules. */
    public enum LAYOUT_VERSION {
        VERSION_10, VERSION_11
    }
}
