package app.tv.module.detail.head;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;

/**
 * The share button takes the focus's colours, as the head's other text button does.
 */
public class ShareFocusListener extends DescMoreFocusListener {
    public ShareFocusListener(ItemHeadDetailV2 head) {
        super(head);
    }
}
