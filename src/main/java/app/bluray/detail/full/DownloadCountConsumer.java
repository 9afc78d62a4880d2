/*
 * RxJava consumer that passes each emitted download task count to the activity's
 * refreshDownloadListStatic; a null Integer would throw on intValue().
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

import io.reactivex.functions.Consumer;

public class DownloadCountConsumer implements Consumer<Integer> {
    public final BlurayDetailFullActivity_ activity;

    public DownloadCountConsumer(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer num) throws Exception {
        BlurayDetailFullActivity_.refreshDownloadListStatic(activity, num.intValue());
    }
}
