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

    public List<SequenceRBO> getVideoSequenceRBO_GENERAL() {
        return videoSequenceRBO_GENERAL;
    }

    public String getShow_showId() {
        return show == null ? null : show.showId;
    }

    public String getShow_showName() {
        return show == null ? null : show.showName;
    }
}
