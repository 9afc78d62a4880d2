/*
 * Drives the page's vertical scrolling as focus moves between rows of the header list, and
 * registers a new BlurayHeadDefaultPositionInterceptor after each focus event. Row positions come
 * from movieList.getRowIndex and getRowCount, and the last row is handled apart from the earlier
 * ones. State is shared through the list item's fields. needUpScroll marks that focus came from an
 * earlier row, and mLastFocusedView holds the view to refocus.
 * mFocusScrollParam.disableFocusScroll is set true on the last row and false on the others.
 */
package bluray.head.ui;

import android.view.View;

import com.youku.bluray.head.ui.test.ItemBlurayHeadMovieListTest;
import com.youku.tv.common.activity.PageActivity;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.widget.BlurayHeadScrollContentAdapter;

public class BlurayHeadFocusListener implements BlurayHeadScrollContentAdapter.OnItemFocusChangeListener {
    public final ItemBlurayHeadMovieListTest movieList;
    public BlurayHeadFocusListener(ItemBlurayHeadMovieListTest view){
        movieList = view;
    }

    @Override
    public void onItemFocusChanged(View view, boolean hasFocus, int position) {
        int rowIndex = movieList.getRowIndex(position);
        int rowCount = movieList.getRowCount();
        Log.i("sample.dev-ItemBlurayHeadMovieListTest", (hasFocus?"获得":"失去")+"焦点rowIndex="+rowIndex+", rowCount="+rowCount);
        if(hasFocus){
            //记录上一次焦点在哪个view上面
            movieList.mLastFocusedView = view;
            Log.d("sample.dev-ItemBlurayHeadMovieListTest", "disableFocusScroll="+movieList.mFocusScrollParam.disableFocusScroll);
            if(rowIndex==(rowCount-1)) {
                Log.d("sample.dev-ItemBlurayHeadMovieListTest", "needUpScroll="+movieList.needUpScroll);
                // needUpScroll is true when focus came from an earlier row of this list, so the
                // page scrolls down by exactly mDistanceY. The flag is then cleared, so moving
                // within the last row does not scroll again.
                if(movieList.needUpScroll){
                    //从前面的行移到最后一行，向下滚动 mDistanceY
                    if(movieList.mTabPageView != null){
                        Log.i("sample.dev-ItemBlurayHeadMovieListTest", "rowIndex[2->3] focus, smoothScrollBy dy="+movieList.mDistanceY);
                        movieList.mTabPageView.smoothScrollBy(0, movieList.mDistanceY);
                    }
                    movieList.needUpScroll = false;
                }else{
                    //焦点从其他组件移到多片头
                    if(movieList.mTabPageView != null){
                        // When focus arrives from another component, the page is brought back to
                        // mDistanceY; for example, an offset of 800 and a distance of 300 scroll
                        // up by 500. At or below that offset nothing moves.
                        final int needScrollDy = (movieList.mTabPageView.computeVerticalScrollOffset() - movieList.mDistanceY);
                        if(needScrollDy > 0){
                            Log.i("sample.dev-ItemBlurayHeadMovieListTest", "component[other->head] focus, smoothScrollBy dy="+(-needScrollDy));
                            movieList.mTabPageView.smoothScrollBy(0, -needScrollDy);
                        }
                    }
                }
                if(!movieList.mFocusScrollParam.disableFocusScroll){
                    movieList.mFocusScrollParam.disableFocusScroll = true;
                }
            }else{
                movieList.needUpScroll = true;
                if(movieList.mFocusScrollParam.disableFocusScroll){
                    movieList.mFocusScrollParam.disableFocusScroll = false;
                }
                //滚回顶部
                if(movieList.mTabPageView != null){
                    // For an earlier row, the page scrolls to the top by its whole current offset;
                    // an offset of 300 scrolls by -300.
                    int totalH = movieList.mTabPageView.computeVerticalScrollOffset();
                    if(totalH>0){
                        Log.i("sample.dev-ItemBlurayHeadMovieListTest", "rowIndex[1,2] focus, smoothScrollBy dy="+(-totalH));
                        movieList.mTabPageView.smoothScrollBy(0, -totalH);
                    }
                }
            }
        }
        // Runs on both gaining and losing focus, so the interceptor carries the latest event's
        // focus flag and row. It is set only when the context is a PageActivity with a
        // TabPageForm.
        if(movieList.mRaptorContext!=null && movieList.mRaptorContext.getContext()!=null && movieList.mRaptorContext.getContext() instanceof PageActivity){
            TabPageForm tabPageForm = ((PageActivity)movieList.mRaptorContext.getContext()).getTabPageForm();
            if(tabPageForm != null){
                tabPageForm.setGotoDefaultPositionInterceptor(new BlurayHeadDefaultPositionInterceptor(this, hasFocus, rowCount, rowIndex));
            }
        }
    }
}
