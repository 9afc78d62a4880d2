/*
 * The v2 program page's form builds the page's head item from the v2 head layout and holds the
 * page's fragment once it is given.
 */
package module.media.detail.v2.form;

import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.tv.detailV2.fragment.DetailV2Fragment;
import com.youku.tv.detailV2.item.ItemHeadDetailV2;
import com.youku.uikit.item.ItemBase;

import app.media.page.detailv2.form.DetailPageForm;

/**
 * The program page v2's form: its head is the v2 head (title, tags, description, buttons,
 * episodes).
 */
public class DetailTabPageForm extends DetailPageForm {
    /**
     * Null until setFragment is called; the constructor leaves it unset.
     */
    public DetailV2Fragment fragment;

    public DetailTabPageForm(RaptorContext raptorContext, ViewGroup rootView, RecyclerView listView, ViewGroup contentView) {
        super(raptorContext, rootView, listView, contentView);
    }

    public void setFragment(DetailV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ItemBase createHeadItem(RaptorContext raptorContext) {
        // The head item is made by ItemBase.createInstance from the item_head_detail_v2 layout
        // rather than by the base form.
        return ItemBase.createInstance(raptorContext, com.youku.bluray.tv.R.layout.item_head_detail_v2);
    }
}
