/*
 * Type token subclass that carries EResult<EGuider> as its generic type, so the deserializer can
 * build the guide response.
 */
package app.home.layer;

import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.raptor.foundation.xjson.impl.TypeGetter;
import com.youku.uikit.model.entity.EResult;

class GuiderTypeGetter extends TypeGetter<EResult<EGuider>> {
    private final GuiderRequestRunnable owner;

    GuiderTypeGetter(GuiderRequestRunnable owner) {
        this.owner = owner;
    }
}
