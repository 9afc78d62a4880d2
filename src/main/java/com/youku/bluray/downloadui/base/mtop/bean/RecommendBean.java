/*
 * Holds one recommended item as plain public fields with matching getters and setters, plus a
 * nested ExtraBean for secondary details. RecommendList wraps each instance in an ItemListBean, so
 * a list reaches this class through that wrapper. No method computes or checks anything; every
 * value, flag-like ones included, stays as the String it was given, and any field never set reads
 * as null.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@Keep
public class RecommendBean {

    public String bgPic;
    public String bizType;
    /**
     * Nested details object; it stays null until set, so a caller reading extra.getName() or
     * similar needs a null check first.
     */
    public ExtraBean extra;
    /**
     * Kept apart from extra: nothing here parses this String into an ExtraBean or keeps the two in
     * step.
     */
    public String extraStr;
    public String id;
    /**
     * A flag held as text, not a boolean; this class never converts it, so callers compare the
     * string themselves.
     */
    public String isNeedMergeTopRightPic;
    public String itemType;
    public String scm;
    public String scmInfo;
    public String subtitle;
    public String tipString;
    public String title;

    /**
     * Annotated on its own because a nested class is a separate class to the shrinker.
     */
    @Keep
    public static class ExtraBean {
        public String belong;
        public String from;
        public String genre;
        /**
         * is4k and isPrevue also hold text rather than booleans and are returned exactly as
         * stored.
         */
        public String is4k;
        public String isPrevue;
        public String mark;
        public String name;
        public String picUrlHorizontal;
        public String programId;
        public String promoType;
        public String showType;
        public String year;

        /**
         * These getters and the setters below read and write the same public fields, so direct
         * field access and accessor calls see the same values.
         */
        public String getBelong() {
            return belong;
        }

        public String getFrom() {
            return from;
        }

        public String getGenre() {
            return genre;
        }

        public String getIs4k() {
            return is4k;
        }

        public String getIsPrevue() {
            return isPrevue;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public String getPicUrlHorizontal() {
            return picUrlHorizontal;
        }

        public String getProgramId() {
            return programId;
        }

        public String getPromoType() {
            return promoType;
        }

        public String getShowType() {
            return showType;
        }

        public String getYear() {
            return year;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setIs4k(String is4k) {
            this.is4k = is4k;
        }

        public void setIsPrevue(String isPrevue) {
            this.isPrevue = isPrevue;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrlHorizontal(String picUrlHorizontal) {
            this.picUrlHorizontal = picUrlHorizontal;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public void setPromoType(String promoType) {
            this.promoType = promoType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * As in ExtraBean, each outer getter returns its public field unchanged, with null for
     * anything never set.
     */
    public String getBgPic() {
        return bgPic;
    }

    public String getBizType() {
        return bizType;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getExtraStr() {
        return extraStr;
    }

    public String getId() {
        return id;
    }

    public String getIsNeedMergeTopRightPic() {
        return isNeedMergeTopRightPic;
    }

    public String getItemType() {
        return itemType;
    }

    public String getScm() {
        return scm;
    }

    public String getScmInfo() {
        return scmInfo;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTipString() {
        return tipString;
    }

    public String getTitle() {
        return title;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Stores the reference as given, so later changes made through that ExtraBean object show
     * through getExtra().
     */
    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setExtraStr(String extraStr) {
        this.extraStr = extraStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNeedMergeTopRightPic(String isNeedMergeTopRightPic) {
        this.isNeedMergeTopRightPic = isNeedMergeTopRightPic;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public void setScmInfo(String scmInfo) {
        this.scmInfo = scmInfo;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTipString(String tipString) {
        this.tipString = tipString;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
