// Stand-in for the maker's UI kit (uikit): data of a classic (poster) item.
package com.youku.uikit.model.entity.item;

public class EItemClassicData extends EItemBaseData {
    public String subLine;
    /** The item shows its delete overlay. */
    public boolean deleteState;
}
