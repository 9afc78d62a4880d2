package app.tv.module.detail.head;

import android.view.View;

import com.yunos.tv.entity.SequenceRBO;

import app.tv.module.sequence.list.adapter.BaseSequenceAdapter;

/**
 * An episode took the focus: its tip shows over it, and the tip back to the feature film follows
 * the position.
 */
public class SequenceSelectListener implements BaseSequenceAdapter.SelectListener {
    public final SequencePlaybackCallback head;

    public SequenceSelectListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onSequenceSelected(SequenceRBO sequence, View view, int position, boolean selected) {
        if (selected) {
            head.showSequenceTips(sequence, view);
            head.handleFilmPositive(position);
        }
    }
}
