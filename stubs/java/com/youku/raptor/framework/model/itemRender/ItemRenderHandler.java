// Stand-in for the maker's UI framework (raptor): what the page's items' pictures are doing. The
// stand-in image loader decodes at once, so there is no picture state to follow or release.
package com.youku.raptor.framework.model.itemRender;

public class ItemRenderHandler {
    public void release() {
    }
}
