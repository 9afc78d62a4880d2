/*
 * Click listener that ignores every click.
 */
package app.bluray.dialog;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // no op
    }
}
