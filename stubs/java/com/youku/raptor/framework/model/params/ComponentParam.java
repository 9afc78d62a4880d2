// Stand-in for the maker's UI framework (raptor): the page's component settings in dp (the empty
// height above the head component and below the last, side margin, interval, line space, title
// height and padding); taken and not applied: the stand-in lists lay components out by their own
// margins.
package com.youku.raptor.framework.model.params;

public class ComponentParam {
    public int mHeadEmptyHeightDP;
    public int mTailEmptyHeightDP;
    public float mLeftRightMarginDP;
    public float mDefaultIntervalDP;
    public float mLineSpaceDP;
    public int mTitleHeightDP;
    public int mTitleBottomPaddingDP;
}
