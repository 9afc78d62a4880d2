// Stand-in for the old download app's film model (the type its download service hands over): one
// downloaded or downloading film or episode, with the fields that this app reads and sets.
package com.yunos.tv.offline_downloader.model;

import app.update.OldMovieRecord;

public class MovieItem {
    private String id;
    private String fileid;
    private String showId;
    private String name;
    private String extra;
    private String diskId = "0";
    private String m3u8Local;
    private int status;
    private int movieType;
    private boolean isChoice;
    private float playProgress;

    public MovieItem() {
    }

    /** A film from the old download database: its episode id is the item's id, its vid the file id. */
    public MovieItem(OldMovieRecord record) {
        id = record.fileId;
        fileid = record.getVid();
        showId = record.getShowId();
        name = record.getName();
        extra = record.getExtra();
        status = (int) record.getStatus();
        diskId = record.getDiskIdOrDefault();
        isChoice = !"0".equals(diskId);
        m3u8Local = record.m3u8Local;
        try {
            movieType = Integer.parseInt(record.getMovieType());
        } catch (NumberFormatException e) {
            movieType = 0;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDiskId() {
        return diskId;
    }


    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public String getM3u8Local() {
        return m3u8Local;
    }

    public void setM3u8Local(String m3u8Local) {
        this.m3u8Local = m3u8Local;
    }

    /** 4 and 5 are finished downloads, 6 a film that the service removed. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** 1 for an episode of a series, 0 for a single film. */
    public int getMovieType() {
        return movieType;
    }

    public void setMovieType(int movieType) {
        this.movieType = movieType;
    }

    /** Kept on a chosen (USB) disk rather than the device's own storage. */
    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setPlayProgress(float playProgress) {
        this.playProgress = playProgress;
    }

    @Override
    public String toString() {
        return "MovieItem{id=" + id + ", showId=" + showId + ", name=" + name + ", status=" + status
                + ", diskId=" + diskId + ", fileid=" + fileid + ", m3u8Local=" + m3u8Local + "}";
    }
}
