package app.ups.dao;

import com.youku.bluray.ups.bean.UpsItem;

import app.bluray.playability.CompareUtils;

import java.util.Comparator;

/**
 * Orders items by index, so merged batch results follow index order whatever order responses
 * arrive in.
 */
public class UpsItemIndexComparator implements Comparator<UpsItem> {
    public final UpsMultiRequestCallback owner;

    public UpsItemIndexComparator(UpsMultiRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public int compare(UpsItem first, UpsItem second) {
        return CompareUtils.compareInts(first.index, second.index);
    }
}
