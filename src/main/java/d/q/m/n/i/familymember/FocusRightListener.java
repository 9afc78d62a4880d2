/*
 * When the watched view gains focus, stores the member item's mButtonRight as its
 * mLastFocusedView. Losing focus changes nothing, so the most recent gain wins.
 */
package d.q.m.n.i.familymember;

import android.view.View;

import com.youku.tv.home.familyMember.item.ItemFamilyMember;
import com.youku.uikit.item.listener.OnItemFocusChangeListener;

public class FocusRightListener implements OnItemFocusChangeListener {
    public final ItemFamilyMember member;

    public FocusRightListener(ItemFamilyMember member) {
        this.member = member;
    }

    @Override // com.youku.uikit.item.listener.OnItemFocusChangeListener
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.member.mLastFocusedView = this.member.mButtonRight;
        }
    }
}
