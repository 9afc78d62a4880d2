package internal.plugin.common.ui.recycler.decoration;

import com.youku.uikit.widget.GridSpacingItemDecoration;

/** The same space before each item of a one-row list but the first. */
public class SpacingItemDecoration extends GridSpacingItemDecoration {
    public SpacingItemDecoration(int spacing) {
        super(spacing, 0);
    }
}
