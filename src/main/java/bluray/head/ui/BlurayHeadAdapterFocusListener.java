/*
 * Focus listener tied to one adapter position. On each focus change it looks up the adapter's
 * current listener at that moment and, if one is set, passes it the view, the focus flag and the
 * stored position.
 */
package bluray.head.ui;

import android.view.View;

public class BlurayHeadAdapterFocusListener implements View.OnFocusChangeListener {

    public final BlurayHeadAdapter adapter;
    public final int position;

    public BlurayHeadAdapterFocusListener(BlurayHeadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(BlurayHeadAdapter.getListener(adapter) != null){
            BlurayHeadAdapter.getListener(adapter).onItemFocusChanged(v,hasFocus,position);
        }
    }
}
