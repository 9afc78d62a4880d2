package app.tv.module.detail.head;

import android.view.View;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;

/**
 * The focus reaching the episode area goes on to its list's entry.
 */
public class SequenceListFocusListener implements View.OnFocusChangeListener {
    public final ItemHeadDetailV2 head;

    public SequenceListFocusListener(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && head.mSequenceList != null) {
            head.mSequenceList.requestFocus();
        }
    }
}
