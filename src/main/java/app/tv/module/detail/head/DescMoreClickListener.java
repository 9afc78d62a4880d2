/*
 * On click, builds the dialog text from a cast line ahead of the description, shows it in a dialog
 * titled with the show's name on head.activity, then reports an "introduce" click.
 */
package app.tv.module.detail.head;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;
import com.yunos.tv.entity.ProgramRBO;

/**
 * The description's "more" button shows the program's whole description (with its cast) in a
 * dialog.
 */
public class DescMoreClickListener implements View.OnClickListener {
    public final ItemHeadDetailV2 head;

    public DescMoreClickListener(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        ProgramRBO program = head.mProgramRBO;
        // Without a program or an activity, no dialog opens and no click is reported.
        if (program == null || head.activity == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (program.getShow_performer() != null && !program.getShow_performer().isEmpty()) {
            // For example, performers A and B give "主演：A / B" followed by a blank line, then the
            // description.
            text.append("主演：").append(TextUtils.join(" / ", program.getShow_performer())).append("\n\n");
        }
        // A null description adds nothing, so the text may hold only the cast line.
        text.append(program.getShow_showDesc() == null ? "" : program.getShow_showDesc());
        new AlertDialog.Builder(head.activity).setTitle(program.getShow_showName()).setMessage(text).show();
        head.onTrackClick("introduce");
    }
}
