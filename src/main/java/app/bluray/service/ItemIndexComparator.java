/*
 * Orders BlurayItem objects by their getIndex() values through CompareUtils.compareInts, so
 * sorting depends only on the two items' indexes and not on the held service.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.downloadui.service.model.BlurayItem;

import app.bluray.playability.CompareUtils;

import java.util.Comparator;

public class ItemIndexComparator implements Comparator<BlurayItem> {
    public final BlurayService_ service;

    public ItemIndexComparator(BlurayService_ service) {
        this.service = service;
    }

    @Override
    public int compare(BlurayItem left, BlurayItem right) {
        return CompareUtils.compareInts(left.getIndex(), right.getIndex());
    }
}
