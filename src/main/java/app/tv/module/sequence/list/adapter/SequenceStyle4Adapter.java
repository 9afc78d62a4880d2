package app.tv.module.sequence.list.adapter;

import android.text.TextUtils;

import com.youku.raptor.framework.RaptorContext;
import com.yunos.tv.entity.SequenceRBO;

/**
 * The episode list of style 4, for issues: each entry shows its issue's label, else its title.
 */
public class SequenceStyle4Adapter extends DefaultSequenceAdapter {
    public SequenceStyle4Adapter(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public CharSequence getItemText(SequenceRBO sequence, int index) {
        return TextUtils.isEmpty(sequence.epStr) ? super.getItemText(sequence, index) : sequence.epStr;
    }
}
