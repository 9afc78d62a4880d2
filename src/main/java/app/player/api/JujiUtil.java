/*
 * Static helpers around a program and its episode lists. They join strings, check show categories
 * and program types, look up sequences in a ProgramRBO, format durations, build the argument
 * Bundle for playback and schedule the exposure report for the episode-selection guide. Most type
 * checks forward to ProgramUtils, while the category checks compare the numeric show category
 * directly. reportExposureGuide hands the reporting to XuanjiGuideExposureTask on the reporter's
 * thread.
 */
package app.player.api;

import android.os.Bundle;
import android.text.TextUtils;

import app.common.util.ProgramUtils;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.common.Config;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.utils.ResUtils;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

public class JujiUtil {
    /**
     * Each element except the last is followed by " sep ", or by two spaces when the separator is
     * null or empty. For example, ["a","b","c"] with "/" gives "a / b / c", and with "" gives "a
     * b  c". A null or empty list gives "".
     */
    public static String joinStrings(List<String> list, String separator){
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0){
            for(int i = 0; i < list.size() ; ++i){
                if (i == (list.size()-1)){
                    sb.append(list.get(i));
                }else {
                    if (TextUtils.isEmpty(separator)){
                        sb.append(list.get(i)+"  ");
                    }else {
                        sb.append(list.get(i) + " " + separator + " ");
                    }
                }
            }
        }
        return sb.toString();
    }


    /*
     * Show categories as the gateway numbers them: 1 film, 2 series, 3 variety show (its
     * episodes are issues, 期), 4 children's.
     */
    public static boolean isMovieCategory(int showCategory) {
        return showCategory == 1;
    }

    public static boolean isSeriesCategory(int showCategory) {
        return showCategory == 2;
    }

    public static boolean isChildCategory(int showCategory) {
        return showCategory == 4;
    }

    // 按期更新的节目
    public static boolean isPeriodicProgram(ProgramRBO program) {
        return program != null && program.getShow_showCategory() == 3;
    }

    public static boolean isSingleEpisode(ProgramRBO program) {
        return ProgramUtils.isSingleVideo(program);
    }

    // 以"集"计数
    public static boolean usesEpisodeUnit(ProgramRBO program) {
        // True for categories 2 and 4, and false for a null program.
        return program != null && (isSeriesCategory(program.getShow_showCategory()) || isChildCategory(program.getShow_showCategory()));
    }

    // 以"期"计数
    public static boolean usesIssueUnit(ProgramRBO program) {
        return isPeriodicProgram(program);
    }

    public static boolean isSeriesType(int videoType) {
        return ProgramUtils.isSeriesType(videoType);
    }

    public static boolean isSeriesTypeA(int videoType) {
        return ProgramUtils.isSeriesTypeA(videoType);
    }

    public static boolean isProgramTypeA(ProgramRBO program) {
        return ProgramUtils.isProgramTypeA(program);
    }

    public static boolean isPreviewType(int videoType) {
        // Adds video type 3 to the ProgramUtils preview check.
        return ProgramUtils.isPreviewVideoType(videoType) || videoType == 3;
    }

    public static boolean isProgramTypeB(ProgramRBO program) {
        return ProgramUtils.isProgramTypeB(program);
    }


    /*
     *@description: B型,或者不是A型而是F型
     *@return: 是否是C
     */
    public static boolean isProgramTypeC(ProgramRBO program) {
        // Short-circuits, so the A and F checks run only when the B check fails.
        return isProgramTypeB(program) || (!isProgramTypeA(program) && isProgramTypeF(program));
    }

    public static boolean isProgramTypeD(ProgramRBO program) {
        return ProgramUtils.isProgramTypeD(program);
    }



    /*
     *@description: 四列视频样式
     *@param:
     *@return: boolean
     */
    public static boolean hasFourColumnStyle(ProgramRBO program) {
        // A null program or a null show counts as not four-column.
        return null != program && null != program.show &&
                program.show.videoGroupStyle == 4;
    }

    public static boolean isProgramTypeF(ProgramRBO program) {
        return ProgramUtils.isProgramTypeF(program);
    }


    public static boolean isProgramTypeG(ProgramRBO program) {
        // Matches either the ProgramUtils general type or type A.
        return ProgramUtils.isGeneralProgramType(program) || ProgramUtils.isProgramTypeA(program);
    }


    public static boolean isProgramTypeH(ProgramRBO program) {
        return ProgramUtils.isProgramTypeH(program);
    }


    // 判断指定位置的选集是否是无效的
    public static boolean isSequenceInvalid(ProgramRBO program, int index) {
        boolean bInvalid = false;
        // Only indexes 0 to size-1 of the GENERAL list are checked. With size 3, an index of 3 or
        // -1 returns false, as does a null program, list or entry. An entry counts as invalid when
        // getInvalid is non-empty.
        if (null != program && null != program.getVideoSequenceRBO_GENERAL() && (index >= 0 && index <= program.getVideoSequenceRBO_GENERAL().size() - 1)) {
            SequenceRBO sequenceRBO = program.getVideoSequenceRBO_GENERAL().get(index);
            if (null != sequenceRBO && !TextUtils.isEmpty(sequenceRBO.getInvalid())) {
                bInvalid = true;
            }
        }
        return bInvalid;
    }

    //查找指定id的剧集,先从全部剧集中找
    public static SequenceRBO findSequenceByVideoId(ProgramRBO model, String videoId) {
        SequenceRBO tempsequenceRBO = null;
        if (TextUtils.isEmpty(videoId)) {
            return tempsequenceRBO;
        }

        if (model == null) {
            return tempsequenceRBO;
        }
        // First pass scans every entry of the ALL list, ignoring case, and returns the first
        // match.
        List<SequenceRBO> mVideoSequenceRBO_ALL = model.getVideoSequenceRBO_ALL();
        if (null != mVideoSequenceRBO_ALL) {
            int sequencelistSize = mVideoSequenceRBO_ALL.size();
            for (int index = 0; index < sequencelistSize; index++) {
                tempsequenceRBO = mVideoSequenceRBO_ALL.get(index);
                if (tempsequenceRBO != null && videoId.equalsIgnoreCase(tempsequenceRBO.getVideoId())) {
                    return tempsequenceRBO;
                }
            }
        }

        List<SequenceRBO> mVideoSequenceRBO_EXTRA = model.getVideoSequenceRBO_EXTRA();
        //再查找附加列表中第一个视频
        if (null != mVideoSequenceRBO_EXTRA && mVideoSequenceRBO_EXTRA.size() > 0) {
            // Second pass compares only the first EXTRA entry, case-sensitively; later EXTRA
            // entries are never matched.
            tempsequenceRBO = mVideoSequenceRBO_EXTRA.get(0);
            if (null != tempsequenceRBO && videoId.equals(tempsequenceRBO.getVideoId())) {
                return tempsequenceRBO;
            }
        }
        return null;
    }


    public static String formatDuration(long duration) {
        StringBuilder sb = new StringBuilder("");
        // Read as seconds and narrowed to int. For example, 3725 splits into 1 h, 2 min, 5 s and
        // gives "01:02:05", while 125 gives "02:05". Hours are not wrapped at 24.
        int iDuration = (int) duration;

        int hour = iDuration / 3600;
        int min = (iDuration % 3600) / 60;
        int sec = (iDuration % 3600) % 60;

        String durationInSting = null;

        if (hour == 0) {//显示mm:ss
            durationInSting = String.format("%1$02d:%2$02d", min, sec);
        } else {//显示 HH:mm:ss
            durationInSting = String.format("%1$02d:%2$02d:%3$02d", hour, min, sec);
        }
        sb.append(durationInSting);
        return sb.toString();
    }


    /*
     *@description: 构造播放页面需要的参数
     *@param: programRBO index vrParam
     *@return: Bundle
     */
    public static Bundle buildPlaybackArguments(ProgramRBO programRBO, int index, String vrParam) {
        // A null program yields an empty Bundle.
        Bundle paramsBundle = new Bundle();//构造播放参数
        if (null != programRBO) {
            paramsBundle.putInt("from", programRBO.getShow_from());
            paramsBundle.putInt("showCategory", programRBO.getShow_showCategory());
            // Genres are joined with "|", and spaces in the view tag become commas ("a b" becomes
            // "a,b"). A missing value is stored as "".
            paramsBundle.putString("genre", programRBO.getShow_genre() == null ? "" : TextUtils.join("|", programRBO.getShow_genre()));
            paramsBundle.putString("program_id", programRBO.getProgramId());
            paramsBundle.putString("tags", TextUtils.isEmpty(programRBO.getViewTag()) ? "" : programRBO.getViewTag().replace(" ", ","));
            paramsBundle.putInt("belong", programRBO.getBelong());
            // A program without a charge record reports charge_type 0.
            paramsBundle.putInt("charge_type", programRBO.charge == null ? 0 : programRBO.charge.chargeType);
            paramsBundle.putBoolean("isCharge", programRBO.isChargeProgram());
            paramsBundle.putString("showId", programRBO.getShow_showId());
            paramsBundle.putString("showName", programRBO.getShow_showName());
            paramsBundle.putBoolean("isVip", programRBO.isVip());
            paramsBundle.putBoolean("isVR", programRBO.isVR(vrParam));
            // vitType is put only when index is inside the ALL list and the entry there is
            // non-null. Its label is a string resource chosen by video type 2, type 3 or any other
            // value.
            if (null != programRBO.getVideoSequenceRBO_ALL() && index > -1
                    && index < programRBO.getVideoSequenceRBO_ALL().size() && programRBO.getVideoSequenceRBO_ALL().get(index) != null) {
                int videoType = programRBO.getVideoSequenceRBO_ALL().get(index).getVideoType();
                String vitType = ResUtils.getString(2131623955);
                if (videoType == 2) {
                    vitType = ResUtils.getString(2131623954);
                } else if (videoType == 3) {
                    vitType = ResUtils.getString(2131623953);
                }
                paramsBundle.putString("vitType", vitType);
            }
        }
        return paramsBundle;
    }


    /**
     * 选集引导曝光上报
     * @param showId
     * @param fromId
     * @param toId
     * @param pageSpm
     * @param tbsInfo
     * @param params 额外上报参数 (JSON)
     */
    public static void reportExposureGuide(final String showId, final String fromId,
                                    String toId, final String pageSpm,
                                    final com.youku.android.mws.provider.ut.TBSInfo tbsInfo,
                                    final String params) {
        if (Config.ENABLE_DEBUG_MODE) {
            LogProviderAsmProxy.i("JujiUtil", "tbsExposureGuide: showId:" + showId + ", programId:" + toId);
        }

        // The debug log above runs before this check. fromId, pageSpm and params may be null and
        // are passed on as they are.
        if (toId == null || showId == null || tbsInfo == null) {
            return;
        }

        try {
            // The task's constructor takes params before pageSpm, so the order changes here. A
            // scheduling exception is logged, not thrown.
            UTReporter.getGlobalInstance().runOnUTThread(
                    new XuanjiGuideExposureTask(showId, fromId, toId, params, pageSpm, tbsInfo));
        } catch (Exception e) {
            LogProviderAsmProxy.e("JujiUtil", "tbsExposureGuide error, ", e);
        }
    }


}
