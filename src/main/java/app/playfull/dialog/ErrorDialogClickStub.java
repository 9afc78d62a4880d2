/*
 * Click listener whose onClick does nothing, so a click gets no extra action.
 */
package app.playfull.dialog;

import android.view.View;

public class ErrorDialogClickStub implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
