/*
 * Consumes the result of adding one download. A false value sends error 1113 for the program's
 * show and index. In either case, a button_download click is reported with that same index.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.downloadui.service.model.BulrayError;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import io.reactivex.functions.Consumer;

public class DownloadEnqueueConsumer implements Consumer<Boolean> {
    public final BlurayService_ service;
    public final ProgramRBO program;
    public final int index;

    public DownloadEnqueueConsumer(BlurayService_ service, ProgramRBO program, int index) {
        this.service = service;
        this.program = program;
        this.index = index;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        LogProviderAsmProxy.d("BlurayService", aBoolean + "");
        // The Boolean is unboxed here, so a null value would throw before any report is made.
        if (!aBoolean) {
            BlurayService_.sendError(this.service, new BulrayError(1113, "加入下载队列失败", this.program.getShow_showId(), this.index));
        }
        BlurayService_.reportClick(this.service, "button_download", this.program.getShow_showId(), this.program.getShow_showName(), this.index);
    }
}
