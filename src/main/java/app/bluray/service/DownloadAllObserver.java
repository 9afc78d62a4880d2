/*
 * Observes the download-all stream. For each emitted value it logs the value and reports a
 * button_download_all click for the program's show, with index -1. The Boolean is not checked, so
 * false is reported the same way as true; stream errors go to ToastErrorObserver along with the
 * loading view.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.detail.observer.ToastErrorObserver;
import app.loading.LoadingView;

public class DownloadAllObserver extends ToastErrorObserver<Boolean> {
    public final BlurayService_ service;
    public final ProgramRBO program;

    public DownloadAllObserver(BlurayService_ service, LoadingView loadingView, ProgramRBO program) {
        super(loadingView);
        this.service = service;
        this.program = program;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        LogProviderAsmProxy.d("BlurayService", "加入下载队列" + aBoolean);
        BlurayService_.reportClick(this.service, "button_download_all", this.program.getShow_showId(), this.program.getShow_showName(), -1);
    }
}
