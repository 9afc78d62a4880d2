package com.yunos.tv.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A program: its show and the sequence of its general videos.
 */
public class ProgramRBO implements Serializable {
    public ShowFullRBO show;
    public String traceId;
    public List<SequenceRBO> videoSequenceRBO_GENERAL;
    public boolean isTrial;
    public boolean isFavorite;
    /** The match of a sports program; null for any other program. */
    public CompetitionInfo competitionInfo;
    /** Where the detail page's program came from ("server", "cdn", "disk") and what it cost (ms). */
    public transient String mSrcType;
    public transient long mSrcCost;
    /** The link asked to reserve the program as the page opens, and from where. */
    public transient boolean autoReserve;
    public transient String autoReserveFrom;
    /** The episode list is hidden, its title; the detail page's type; the related videos. */
    public boolean hideVideoGroup;
    public String videoGroupTitle;
    public String detailType;
    public List<SequenceRBO> conVideos;
    /** The program's own report values. */
    public com.alibaba.fastjson.JSONObject report;

    /** Whether the show has a cast to name. */
    public boolean getShow_hasStar() {
        return show != null && show.performer != null && !show.performer.isEmpty();
    }

    /** The episode at the index of all episodes, null outside. */
    public SequenceRBO getSequenceRBO(int index) {
        List<SequenceRBO> all = getVideoSequenceRBO_ALL();
        return all != null && index >= 0 && index < all.size() ? all.get(index) : null;
    }

    /** The show's id, under the name that the detail page's parts ask by. */
    public String getShow_showStrId() {
        return getShow_showId();
    }

    /** The show's type: its category number. */
    public int getShow_showType() {
        return getShow_showCategory();
    }

    public int getShow_showCategory() {
        return show == null ? 0 : show.showCategory;
    }

    public String getShow_showDesc() {
        return show == null ? null : show.showDesc;
    }

    public String getShow_showThumbUrl() {
        return show == null ? null : show.showThumbUrl;
    }

    public String getShow_showVthumbUrl() {
        return show == null ? null : show.showVthumbUrl;
    }

    public int getShow_episodeTotal() {
        return show == null ? 0 : show.episodeTotal;
    }

    public int getShow_lastSequence() {
        return show == null ? 0 : show.lastSequence;
    }

    public String getShow_updateNotice() {
        return show == null ? null : show.updateNotice;
    }

    public long getShow_showTotalVv() {
        return show == null ? 0 : show.showTotalVv;
    }

    public List<String> getShow_performer() {
        return show == null ? null : show.performer;
    }

    public List<String> getShow_host() {
        return show == null ? null : show.host;
    }

    public List<String> getShow_guest() {
        return show == null ? null : show.guest;
    }

    public List<String> getShow_area() {
        return show == null ? null : show.area;
    }

    public List<String> getShow_genre() {
        return show == null ? null : show.genre;
    }

    public String getShow_audioTrackLang() {
        return show == null ? null : show.audioTrackLang;
    }

    public int getShow_AgeMonthMin() {
        return show == null ? 0 : show.ageMonthMin;
    }

    public int getShow_AgeMonthMax() {
        return show == null ? 0 : show.ageMonthMax;
    }

    public String getShow_seconds() {
        return show == null ? null : show.seconds;
    }

    public String getShow_screenTag() {
        return show == null ? null : show.screenTag;
    }

    public String getShow_zrealDownloadStatus() {
        return show == null ? null : show.zrealDownloadStatus;
    }

    public String getYear() {
        return show == null ? null : show.year;
    }

    /** Whether the show is paid, unless it turned free. */
    public boolean isChargeProgram() {
        return show != null && show.paid != 0 && !show.paidToFree;
    }

    public List<SequenceRBO> getVideoSequenceRBO_GENERAL() {
        return videoSequenceRBO_GENERAL;
    }

    /** The program's charge info; null for a free program. */
    public com.youku.bluray.downloadui.base.mtop.bean.Charge charge;
    /** The program's extra videos (trailers and the like), beside its episodes. */
    public List<SequenceRBO> videoSequenceRBO_EXTRA;

    /** All episodes of the program: its general list. */
    public List<SequenceRBO> getVideoSequenceRBO_ALL() {
        return videoSequenceRBO_GENERAL;
    }

    public List<SequenceRBO> getVideoSequenceRBO_EXTRA() {
        return videoSequenceRBO_EXTRA;
    }

    public int getShow_from() {
        return show == null ? 0 : show.from;
    }

    public String getViewTag() {
        return show == null ? null : show.viewTag;
    }

    public int getBelong() {
        return show == null ? 0 : show.belong;
    }

    /** Whether the program is for VIPs, as its charge info says. */
    public boolean isVip() {
        return charge != null && charge.isVip;
    }

    /** Whether the video plays in VR: the show's screen tag says so. */
    public boolean isVR(String videoId) {
        return show != null && show.screenTag != null && show.screenTag.contains("VR");
    }

    public String getProgramId() {
        return getShow_showId();
    }

    public String getShow_showId() {
        return show == null ? null : show.showId;
    }

    public String getShow_showName() {
        return show == null ? null : show.showName;
    }
}
