/*
 * Handles a row click in the disk chooser. It checks that the chosen disk is still present in the
 * chooser's cached disk list before passing it on, shows a toast otherwise, and closes the chooser
 * in every case.
 */
package app.bluray.dialog;

import android.view.View;

import app.bluray.playability.FileUtils;
import app.bluray.playability.ToastUtil;
import com.youku.bluray.cache.disk.FileDiskItem;

class DiskItemClickListener implements DiskAdapter.OnItemClickListener {

    private final DiskChooseDialog chooser;

    DiskItemClickListener(DiskChooseDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Without a selection listener, a click only closes the chooser.
        if (DiskChooseDialog.getSelectionListener(chooser) != null) {
            FileDiskItem item = DiskChooseDialog.getDiskItems(chooser).get(position);
            // The disk may have been removed since the list was shown
            if (!FileUtils.containsId(item.getId(), DiskChooseDialog.getCachedDiskItems(chooser))) {
                ToastUtil.showToast("磁盘不存在");
            } else {
                DiskChooseDialog.getSelectionListener(chooser).onDiskSelected(item);
            }
        }
        chooser.dismiss();
    }
}
