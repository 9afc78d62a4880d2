package app.tv.module.detail.head;

import android.view.View;

import com.yunos.tv.entity.ChargeButton;
import com.yunos.tv.entity.SequenceRBO;

import java.util.List;

/**
 * A detail head as its page's player and its own episode lists see it: the playing episode, the
 * charge buttons, the buttons' focus and clicks, the marquees, and the moves of its episode list
 * and group row (the group constants say which of the two a move starts from).
 */
public interface SequencePlaybackCallback {
    int FROM_GROUP = 1;
    int FROM_JUJI = 2;

    void notifySequencePlayingPosition(int position);

    void adjustGeneralSequencePlayingView(int position);

    void setBuyInfo(List<ChargeButton> buyInfo);

    View requestBtnFocus(int direction);

    void onTrackClick(String classification);

    void onOperatorFocusByUser();

    void stopMarquee();

    void switchGroup(int position);

    boolean switchLastGroup(int from);

    boolean switchNextGroup(int from);

    void handleArrowTip(boolean leftVisible, boolean rightVisible);

    void handleFilmPositive(int position);

    void handleSequenceExp();

    void showSequenceTips(SequenceRBO sequence, View item);
}
