/*
 * Shows the cancellable resolution warning dialog that checkDisplay posts to the main looper. Its
 * message asks for 3840x2160P_60HZ and appends the supported standards text, and both buttons only
 * dismiss it.
 */
package app.bluray.startup;

import android.app.AlertDialog;
import android.content.Context;

public class ResolutionWarningRunnable implements Runnable {
    public final DownloadStrategyHelper owner;
    public final Context context;
    public final String supportedList;

    public ResolutionWarningRunnable(DownloadStrategyHelper owner, Context context, String supportedList) {
        this.owner = owner;
        this.context = context;
        this.supportedList = supportedList;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(context).setTitle("分辨率检测").setMessage("检测到设备输出分辨率与帧享影院高规格流不兼容，\n请进入设置-分辨率中选择：3840x2160P_60HZ\n支持列表：" + supportedList).setPositiveButton("确定", new PositiveClickListener(this)).setNegativeButton("取消", new NegativeClickListener(this)).setCancelable(true).show();
    }
}
