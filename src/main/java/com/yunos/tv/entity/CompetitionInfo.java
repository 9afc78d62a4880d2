package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * The match a sports program shows; a program that is no match has none.
 */
public class CompetitionInfo implements Serializable {
    /** The match's title (teams, round). */
    public String matchTitle;

    public boolean isValid() {
        return matchTitle != null && matchTitle.length() > 0;
    }
}
