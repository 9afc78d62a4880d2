// Stand-in for the maker's UI kit (uikit): data of a classic (poster) item.
package com.youku.uikit.model.entity.item;

public class EItemClassicData extends EItemBaseData {
    public String subLine;
    /** The item shows its delete overlay. */
    public boolean deleteState;
    /** The rating shown on the poster; 0 when it has none. */
    public double score;
    /** A rating given as text, shown as it is. */
    public String scoreStr;

    public boolean couldShowScore() {
        return score > 0;
    }

    public boolean couldShowScoreStr() {
        return scoreStr != null && scoreStr.length() > 0;
    }
}
