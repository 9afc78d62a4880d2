package app.common.util;

import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.VideoTypeEnum;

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

    /** A video type that is an episode of a series. */
    public static boolean isSeriesType(int videoType) {
        return videoType == VideoTypeEnum.EPISODE.ValueOf();
    }

    public static boolean isSeriesTypeA(int videoType) {
        return isSeriesType(videoType);
    }

    /** A video type that previews a program (a trailer). */
    public static boolean isPreviewVideoType(int videoType) {
        return videoType == VideoTypeEnum.TRAILER.ValueOf();
    }

    /**
     * Program types A to H are the show's episode list styles 1 to 8 (style 4 is the four-column
     * list); a show with no style set is a general program.
     */
    public static boolean isGeneralProgramType(ProgramRBO program) {
        return styleOf(program) == 0;
    }

    public static boolean isProgramTypeA(ProgramRBO program) {
        return styleOf(program) == 1;
    }

    public static boolean isProgramTypeB(ProgramRBO program) {
        return styleOf(program) == 2;
    }

    public static boolean isProgramTypeD(ProgramRBO program) {
        return styleOf(program) == 4;
    }

    public static boolean isProgramTypeF(ProgramRBO program) {
        return styleOf(program) == 6;
    }

    public static boolean isProgramTypeH(ProgramRBO program) {
        return styleOf(program) == 8;
    }

    private static int styleOf(ProgramRBO program) {
        return program == null || program.show == null ? -1 : program.show.videoGroupStyle;
    }
}
