package app.common.util;

import com.yunos.tv.entity.ProgramRBO;

/**
 * Program shape helpers.
 */
public class ProgramUtils {
    /**
     * A program with at most one general video is a single video (a film).
     */
    public static boolean isSingleVideo(ProgramRBO program) {
        return program.getVideoSequenceRBO_GENERAL() == null || program.getVideoSequenceRBO_GENERAL().size() <= 1;
    }
}
