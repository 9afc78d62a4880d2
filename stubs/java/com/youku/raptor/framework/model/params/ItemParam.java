// Stand-in for the maker's UI framework (raptor): the page's item settings, the least padding a
// focused item's growth keeps and the modules' title size; taken, the stand-in items use their own.
package com.youku.raptor.framework.model.params;

public class ItemParam {
    public int scaleValueMinPadding;
    public int moduleTitleSize;
}
