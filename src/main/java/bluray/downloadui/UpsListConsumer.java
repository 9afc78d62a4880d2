/*
 * Receives the stream items fetched for a movie and picks the router's next step. An empty result
 * goes to callJumpByPlatform. A non-empty one finishes the activity with the movie list held in
 * the field, not with the items received.
 */
package bluray.downloadui;

import com.youku.bluray.downloadui.BlurayRouterActivity_;
import com.youku.bluray.ups.bean.UpsItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UpsListConsumer implements Consumer<List<UpsItem>> {
    public final BlurayRouterActivity_ activity;
    public final List list;

    public UpsListConsumer(BlurayRouterActivity_ activity,List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void accept(List<UpsItem> upsItems) throws Exception {
        if(upsItems.isEmpty()){
            BlurayRouterActivity_.callJumpByPlatform(activity);
        }else{
            BlurayRouterActivity_.callFinishWithList(activity, list);
        }
    }
}
