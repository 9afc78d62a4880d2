/*
 * Receives ProgramAdapter item clicks, as a layout position and the clicked view, for the
 * IndexActivity_ instance it holds.
 */
package app.bluray.ui;

import android.view.View;

import com.youku.bluray.downloadui.test.IndexActivity_;

public class IndexItemClickListener implements ProgramAdapter.OnItemClickListener {
    public final IndexActivity_ activity;

    public IndexItemClickListener(IndexActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {

    }
}
