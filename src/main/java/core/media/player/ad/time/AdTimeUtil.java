package core.media.player.ad.time;

import com.yunos.tv.player.entity.BaricFlowAdInfo;

import java.util.List;

/**
 * The time of the ads inside a video's stream.
 */
public class AdTimeUtil {
    /** The ads' lengths added up (ms); 0 for none. */
    public static int totalTime(List<BaricFlowAdInfo> ads) {
        int total = 0;
        if (ads != null) {
            for (BaricFlowAdInfo ad : ads) {
                total += Math.max(0, ad.duration);
            }
        }
        return total;
    }
}
