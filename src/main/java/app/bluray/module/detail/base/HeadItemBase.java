package app.bluray.module.detail.base;

import android.view.ViewGroup;

import com.youku.raptor.framework.model.Item;

/**
 * The head item of a detail page, as the page and its registry hold it.
 */
public interface HeadItemBase {
    Item getItemView();

    ViewGroup getComponentView();

    void onDestroy();
}
