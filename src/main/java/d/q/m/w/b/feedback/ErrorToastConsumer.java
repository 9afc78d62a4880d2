/*
 * Shows a toast in the feedback layer's context saying the report failed, whenever the report
 * request subscribed in FeedbackLayer.requestFeedback signals an error.
 */
package d.q.m.w.b.feedback;

import com.youku.tv.resource.widget.YKToast;

import io.reactivex.functions.Consumer;

/**
 * 处理失败
 */
public class ErrorToastConsumer implements Consumer<Throwable> {

    public final FeedbackLayer host;

    public ErrorToastConsumer(FeedbackLayer host) {
        this.host = host;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The throwable is not inspected, so every kind of failure produces the same message.
        new YKToast.YKToastBuilder()
                .setContext(host.getRaptorContext().getContext())
                .setDuration(1)
                .addText("举报失败，请稍后重试~")
                .build().show();
    }
}
