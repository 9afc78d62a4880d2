/*
 * Click listener that sends every click, whatever view it came from, to the holder's handleBack.
 */
package app.fullscreen;

import android.view.View;

public class BackButtonClick implements View.OnClickListener {
    public final FullVideoHolder holder;

    public BackButtonClick(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View v) {
        this.holder.handleBack();
    }
}
