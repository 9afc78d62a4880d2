package app.tv.module.sequence.list.adapter;

import android.text.TextUtils;

import com.youku.raptor.framework.RaptorContext;
import com.yunos.tv.entity.SequenceRBO;

/**
 * The episode list of the default style: each entry shows its episode's title.
 */
public class DefaultSequenceAdapter extends BaseSequenceAdapter {
    public DefaultSequenceAdapter(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public CharSequence getItemText(SequenceRBO sequence, int index) {
        return TextUtils.isEmpty(sequence.title) ? String.valueOf(index + 1) : sequence.title;
    }
}
