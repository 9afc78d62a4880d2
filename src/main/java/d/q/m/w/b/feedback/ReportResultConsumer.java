/*
 * Turns the raw text of a report response into one of three toasts. It checks the string for two
 * quoted substrings rather than parsing JSON. Without the request-success marker, the report is
 * shown as failed. With it, a "result":"1" field means reported, and anything else means already
 * reported and in progress.
 */
package d.q.m.w.b.feedback;

import android.text.TextUtils;

import com.youku.tv.resource.widget.YKToast;

import io.reactivex.functions.Consumer;

public class ReportResultConsumer implements Consumer<String> {


    public final FeedbackLayer host;

    public ReportResultConsumer(FeedbackLayer host) {
        this.host = host;
    }

    @Override
    public void accept(String value) throws Exception {

        // A null or empty response counts as a failed request.
        boolean isRequestSuccess = !TextUtils.isEmpty(value) && value.contains("\"SUCCESS::调用成功\"");
        boolean isReportSuccess = !TextUtils.isEmpty(value) && value.contains("\"result\":\"1\"");

        if (isRequestSuccess) {
            if (isReportSuccess) {
                new YKToast.YKToastBuilder().setContext(host.getRaptorContext().getContext())
                    .setDuration(1)
                    .addText("举报成功,我们会尽快处理~")
                    .build().show();
            } else {
                new YKToast.YKToastBuilder().setContext(host.getRaptorContext().getContext())
                    .setDuration(1)
                    .addText("您已举报，处理中~") // 请求成功但未返回举报成功
                    .build().show();
            }
        } else {
            new YKToast.YKToastBuilder().setContext(host.getRaptorContext().getContext())
                .setDuration(1)
                .addText("举报失败，请稍后重试~")
                .build().show();
        }

    }
}
