/*
 * A click listener whose onClick does nothing; given to a dialog Builder, it leaves only the
 * dialog's own dismiss on click.
 */
package app.playfull.dialog;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // empty implementation
    }
}
