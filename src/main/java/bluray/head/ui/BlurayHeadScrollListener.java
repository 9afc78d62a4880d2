package bluray.head.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.youku.bluray.head.ui.test.ItemBlurayHeadMovieListTest;
import com.youku.tv.uiutils.log.Log;

/**
 * 滚动监听：累计纵向滚动距离，滚动停止后恢复上一次的焦点
 */
public class BlurayHeadScrollListener extends RecyclerView.OnScrollListener {
    public final ItemBlurayHeadMovieListTest movieList;

    public BlurayHeadScrollListener(ItemBlurayHeadMovieListTest view){
        movieList = view;
    }
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Log.d("sample.dev-ItemBlurayHeadMovieListTest", "onScrollStateChanged newState="+newState);
        //SCROLL_STATE_IDLE表示滚动停止
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.d("sample.dev-ItemBlurayHeadMovieListTest", "onScrollStateChanged isGotoDefaultPosition="+movieList.isGotoDefaultPosition+", mLastFocusedView="+movieList.mLastFocusedView);
            // The interceptor sets isGotoDefaultPosition just before its smoothScrollBy. It is
            // cleared at the first idle state, so focus is restored once per such scroll. If no
            // view was focused, the flag is cleared anyway.
            if(movieList.isGotoDefaultPosition){
                movieList.isGotoDefaultPosition = false;
                if(movieList.mLastFocusedView != null){
                    movieList.mLastFocusedView.requestFocus();
                }
            }
        }
    }
    /**
     * mTotalScrollY is a running sum of dy, which is negative when scrolling up. It only matches
     * the real offset if this listener was attached before any scrolling.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Called when the scroll position of this widget changes.
        // The dx param: Horizontal scroll delta in pixels, use dx < 0 to scroll left.
        // The dy param: Vertical scroll delta in pixels, use dy < 0 to scroll up.
        movieList.mTotalScrollY += dy;
    }
}
