/*
 * Forwards every click on the watched view to the member item's onUTClick, ignoring which view was
 * clicked.
 */
package d.q.m.n.i.familymember;

import android.view.View;

import com.youku.tv.home.familyMember.item.ItemFamilyMember;
import com.youku.uikit.item.listener.OnItemClickListener;

public class ItemClickListener implements OnItemClickListener {
    public final ItemFamilyMember member;

    public ItemClickListener(ItemFamilyMember member) {
        this.member = member;
    }

    @Override // com.youku.uikit.item.listener.OnItemClickListener
    public void onClick(View view) {
        this.member.onUTClick();
    }
}
