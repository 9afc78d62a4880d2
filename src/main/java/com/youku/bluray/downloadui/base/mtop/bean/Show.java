/*
 * Holds a program's descriptive data and builds display strings from it. getDirectorInfo and
 * getPerformerInfo join their lists with "/" after a fixed label, getTagInfo joins the first area,
 * the year taken from releaseData and every genre with spaced vertical bars, and toString prints
 * the areas followed by the name.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

@Keep
public class Show {
    public ArrayList<String> area;
    public String avgRating;
    public boolean courtyardSync;
    public ArrayList<String> director;
    public String from;
    public ArrayList<String> genre;
    public String lastSequence;
    public String payTypeStr;
    public ArrayList<String> performer;
    public String playSet;
    public String programId;
    public String releaseData;
    public String score;
    public String showCategory;
    public String showDesc;
    public String showId;
    public String showLongId;
    public String showName;
    public String showThumbUrl;
    public String showType;
    public String showVthumbUrl;
    public String vodFullPrice;
    public String vodTicket;

    public Show() {
    }

    /**
     * Returns the first four characters, or the whole string when shorter: "2019-05-01" gives
     * "2019" and "95" stays "95"; null or empty input gives null.
     */
    private String getReleaseYear(String str) {
        if(!TextUtils.isEmpty(str)) {
            return str.substring(0, Math.min(4, str.length()));
        } else {
            return null;
        }
    }

    /**
     * Returns null, not a bare label, when director is null; an empty list gives only the label.
     * For ["A","B"] the label is followed by "A/B", since "/" is added only between names.
     */
    public String getDirectorInfo() {
        if(this.director == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("导演：");

            for(int i = 0; i < this.director.size(); ++i) {
                sb.append(this.director.get(i));
                if(i < this.director.size() - 1) {
                    sb.append("/");
                }
            }

            return sb.toString();
        }
    }

    /**
     * Same joining as getDirectorInfo, using performer and its own label.
     */
    public String getPerformerInfo() {
        if(this.performer == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("主演：");

            for(int i = 0; i < this.performer.size(); ++i) {
                sb.append(this.performer.get(i));
                if(i < this.performer.size() - 1) {
                    sb.append("/");
                }
            }

            return sb.toString();
        }
    }

    /**
     * Returns only the fixed label text.
     */
    public String getSize() {
        return "大小：";
    }

    /**
     * area and genre are read without null checks, so both must be set before calling. With area
     * ["X"], releaseData "2020-01" and genre ["G1","G2"] the result is X, 2020, G1, G2 joined by "
     * |   "; with an empty genre list the string ends in a separator.
     */
    public String getTagInfo() {
        StringBuilder sb = new StringBuilder();
        if(this.area.size() > 0) {
            sb.append(this.area.get(0));
            sb.append("   |   ");
        }

        String y = this.getReleaseYear(this.releaseData);
        if(!TextUtils.isEmpty(y)) {
            sb.append(y);
            sb.append("   |   ");
        }

        for(int i = 0; i < this.genre.size(); ++i) {
            sb.append(this.genre.get(i));
            if(i < this.genre.size() - 1) {
                sb.append("   |   ");
            }
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("area=");

        String str;
        if(this.area != null) {
            // The loop's update clause appends each area plus a comma, so the list ends with a
            // comma and runs straight into "showName=".
            for(Iterator iterator = this.area.iterator(); iterator.hasNext(); sb.append(str + ",")) {
                str = (String)iterator.next();
            }
        }

        sb.append("showName=" + this.showName);
        return sb.toString();
    }
}
