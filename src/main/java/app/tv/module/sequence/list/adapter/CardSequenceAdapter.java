package app.tv.module.sequence.list.adapter;

import com.youku.raptor.framework.RaptorContext;
import com.yunos.tv.entity.SequenceRBO;

/**
 * The episode list of the card style (5): fixed-width cards with the episode's number and title.
 */
public class CardSequenceAdapter extends DefaultSequenceAdapter {
    public CardSequenceAdapter(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public CharSequence getItemText(SequenceRBO sequence, int index) {
        return (index + 1) + " " + super.getItemText(sequence, index);
    }

    @Override
    public int getItemWidthDp() {
        return 200;
    }
}
