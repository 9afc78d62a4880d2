/*
 * Confirm click for the quality dialog. When the adapter has a selected code, it notifies the
 * select listener, if one is set, and dismisses the dialog; with no code it shows a toast and
 * leaves the dialog open.
 */
package app.bluray.dialog;

import android.text.TextUtils;
import android.view.View;

import app.bluray.playability.ToastUtil;

public class DialogOptions implements View.OnClickListener {
    public final EpisodeSelectDialog dialog;

    public DialogOptions(EpisodeSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(dialog.getAdapter().getSelectedCode())) {
            if (dialog.getSelectListener() != null) {
                dialog.getSelectListener().onQualitySelected(dialog.getAdapter().getSelectedCode());
            }
            dialog.dismiss();
        } else {
            ToastUtil.showToast("请选择画质后重试");
        }
    }
}
