package app.ups.dao;

import com.youku.bluray.ups.bean.UpsItem;

import app.bluray.playability.CompareUtils;

import java.util.Comparator;

/**
 * Orders items by index on the error path, so merged results follow index order regardless of
 * arrival order.
 */
public class UpsItemIndexErrorComparator implements Comparator<UpsItem> {

    public final UpsMultiRequestCallback owner;

    public UpsItemIndexErrorComparator(UpsMultiRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public int compare(UpsItem first, UpsItem second) {
        return CompareUtils.compareInts(first.index, second.index);
    }
}
