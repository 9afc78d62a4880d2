/*
 * Acts as the source of an RxJava Observable. It builds one request item from the current movie
 * record and emits the list of stream items that RequestManager returns for it. The work runs on
 * whatever scheduler the chain assigns to subscription.
 */
package bluray.downloadui;

import com.youku.bluray.downloadui.BlurayRouterActivity_;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.ups.bean.UpsItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import app.bluray.data.RequestManager;

public class UpsItemSubscriber implements ObservableOnSubscribe<List<UpsItem>> {

    public final BlurayRouterActivity_ activity;
    public final List list;

    public UpsItemSubscriber(BlurayRouterActivity_ activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<List<UpsItem>> emitter) throws Exception {
        // Falls back to the first entry of the list passed in when the activity has no current
        // record. An empty list makes get(0) throw IndexOutOfBoundsException, and an entry that is
        // not a MovieRecord fails the cast.
        MovieRecord record = BlurayRouterActivity_.getCurrentRecord(activity);
        if (record == null) {
            record = (MovieRecord) list.get(0);
        }
        UpsItem item = new UpsItem();
        item.vid = record.getVideoId();
        item.index = record.getIndex();
        item.defTry = record.getDefTry();
        // The local list shadows the field. The request runs synchronously, and onComplete is
        // never called, so exactly one onNext is emitted.
        List<UpsItem> list = RequestManager.getInstance().getUpsItems(item);
        emitter.onNext(list);
    }
}
