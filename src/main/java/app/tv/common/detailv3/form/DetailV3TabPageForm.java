/*
 * The program page v3 form swaps in the v3 head item and media controller, and on each bound
 * program fills the info area's title and description, binds a button row and pads the list below
 * the info area. The button manager is made on the first bind only, which is also the only bind
 * that moves focus to the buttons. Later binds reuse the manager with the new program. onDestroy
 * releases the manager after the base form's teardown.
 */
package app.tv.common.detailv3.form;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.bluray.tv.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.detailV2.video.DetailV2MediaController;
import com.youku.tv.detailV3.fragment.DetailV3Fragment;
import com.youku.tv.detailV3.video.DetailV3MediaController;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.item.ItemBase;
import com.yunos.tv.entity.ProgramRBO;

import app.media.page.detailv2.form.DetailPageForm;
import app.tv.module.detail.button.ButtonManager;

/**
 * The program page v3's form: its head is the v3 head (the episodes); the page's information area
 * above it shows the program's title, description and buttons, and the list starts under that
 * area.
 */
public class DetailV3TabPageForm extends DetailPageForm {
    public DetailV3Fragment owner;
    public ButtonManager buttonManager;

    public DetailV3TabPageForm(RaptorContext raptorContext, ViewGroup rootView, RecyclerView listView, ViewGroup contentView) {
        super(raptorContext, rootView, listView, contentView);
    }

    public void setOwner(DetailV3Fragment owner) {
        this.owner = owner;
    }

    @Override
    public ItemBase createHeadItem(RaptorContext raptorContext) {
        return ItemBase.createInstance(raptorContext, R.layout.item_head_detail_v3);
    }

    @Override
    public DetailV2MediaController createMediaController() {
        return new DetailV3MediaController(activity, mRaptorContext);
    }

    @Override
    public void onProgramBound(ProgramRBO program) {
        super.onProgramBound(program);
        View info = contentView.findViewById(R.id.detailv3_view_info);
        ((TextView) info.findViewById(R.id.detailv3_title)).setText(program.getShow_showName());
        // The show object is read directly, so a program without one fails here; an empty short
        // description falls back to the full one.
        String desc = program.show.showShortDesc;
        ((TextView) info.findViewById(R.id.detailv3_desc)).setText(TextUtils.isEmpty(desc) ? program.getShow_showDesc() : desc);
        boolean first = buttonManager == null;
        if (first) {
            buttonManager = new ButtonManager(mRaptorContext);
            buttonManager.bindView((HorizontalGridView) info.findViewById(R.id.detailv3_btn_group));
        }
        buttonManager.bindProgram(program, program.mSrcType);
        if (first) {
            // the page opens on its buttons, as page v2 does (a film's head holds no episodes to focus)
            final View buttons = info.findViewById(R.id.detailv3_btn_group);
            // Posted so that focus is requested after the grid has been laid out with its new
            // buttons.
            buttons.post(new Runnable() {
                @Override
                public void run() {
                    buttons.requestFocus();
                }
            });
        }
        // the list starts under the information area
        info.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when the info area's bottom is known: the top padding is that
                // bottom plus 16 dp, so a bottom of 300 px where 16 dp is 24 px gives 324.
                mListView.setPadding(0, contentView.findViewById(R.id.detailv3_view_info).getBottom() + ResUtil.dp2px(16), 0, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if no program was ever bound.
        if (buttonManager != null) {
            buttonManager.release();
        }
    }
}
