/*
 * Receives the Boolean from ShowStateSubscriber's database delete, logs it, and passes it to
 * showRemoveResult on the presenter's view after casting it to MyBlurayMultiView.
 */
package app.download.list;

import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

public class DeleteResultConsumer implements Consumer<Boolean> {
    public final MyBlurayMultiPresenter presenter;

    public DeleteResultConsumer(MyBlurayMultiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        Log.d("MyBlurayMultiActivity", "removeMovieRecord" + result);
        ((MyBlurayMultiView) MyBlurayMultiPresenter.getRemoveView(presenter)).showRemoveResult(result);
    }
}
