package app.download.list;

import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;

public class FocusRestoreRunnable implements Runnable {
    public final MyBlurayMultiActivity_ activity;

    public FocusRestoreRunnable(MyBlurayMultiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MyBlurayMultiActivity_.getRecyclerView(activity) != null) {
            // An index at or past the item count falls back to the first row, e.g. index 5 with 3 items.
            if (MyBlurayMultiActivity_.getPageIndex(activity) >= MyBlurayMultiActivity_.getAdapter(activity).getItemCount()) {
                MyBlurayMultiActivity_.setPageIndex(activity, 0);
            }
            // The list takes focus first, and then the saved row is selected inside it.
            MyBlurayMultiActivity_.getRecyclerView(activity).requestFocus();
            MyBlurayMultiActivity_.getRecyclerView(activity).setSelection(MyBlurayMultiActivity_.getPageIndex(activity));
        }
    }
}
