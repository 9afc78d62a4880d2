/*
 * Closes the loading dialog that deleteRecord opened. The Boolean delete result itself is not
 * used.
 */
package app.download.list;

import io.reactivex.functions.Consumer;

public class RecordDeleteConsumer implements Consumer<Boolean> {
    public final MyBlurayMultiPresenter presenter;

    public RecordDeleteConsumer(MyBlurayMultiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean removeResult) {
        ((MyBlurayMultiView) MyBlurayMultiPresenter.getLoadingView(presenter)).dismissLoadingDialog();
    }
}
