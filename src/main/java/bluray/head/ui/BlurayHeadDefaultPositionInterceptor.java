/*
 * Snapshot of one focus event, created by BlurayHeadFocusListener, that TabPageForm consults to go
 * to the default position or to handle the back key. Both checks act only when the snapshot's row
 * is the last one, that is, when rowIndex equals rowCount - 1. Default-position handling applies
 * after focus was lost; back-key handling applies while focus is held.
 */
package bluray.head.ui;

import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.form.impl.TabPageForm;

public class BlurayHeadDefaultPositionInterceptor implements TabPageForm.IGotoDefaultPositionInterceptor {
    public final BlurayHeadFocusListener focusListener;
    public final boolean hasFocus;
    public final int rowCount;
    public final int rowIndex;

    public BlurayHeadDefaultPositionInterceptor(BlurayHeadFocusListener focusListener, boolean hasFocus, int rowCount, int rowIndex) {
        this.focusListener = focusListener;
        this.hasFocus = hasFocus;
        this.rowCount = rowCount;
        this.rowIndex = rowIndex;
    }

    @Override
    public boolean gotoDefaultPosition() {
        if(!hasFocus){
            Log.i("sample.dev-ItemBlurayHeadMovieListTest", "gotoDefaultPosition hasFocus="+hasFocus+", rowCount="+rowCount+", rowIndex="+rowIndex);
            // When focus left the last row, the page scrolls back by mTotalScrollY - mDistanceY;
            // for example, a total of 500 and a distance of 300 scroll up by 200.
            // isGotoDefaultPosition is set first so BlurayHeadScrollListener restores focus when
            // the scroll stops.
            if(rowIndex==(rowCount-1)){
                //滚回到 mDistanceY 的位置
                if(focusListener.movieList.mTabPageView != null){
                    int needScrollDy = (focusListener.movieList.mTotalScrollY - focusListener.movieList.mDistanceY);
                    if(needScrollDy > 0){
                        Log.i("sample.dev-ItemBlurayHeadMovieListTest", "gotoDefaultPosition smoothScrollBy dy="+(-needScrollDy));
                        focusListener.movieList.isGotoDefaultPosition = true;
                        focusListener.movieList.mTabPageView.smoothScrollBy(0, -needScrollDy);
                    }
                }
                // Returns true for the last row even when no scroll was needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleBackKey() {
        if(hasFocus){
            Log.i("sample.dev-ItemBlurayHeadMovieListTest", "handleBackKey hasFocus="+hasFocus+", rowCount="+rowCount+", rowIndex="+rowIndex);
            if(rowIndex==(rowCount-1)){
                // True only when the last row holds focus; any other row, or no focus, returns
                // false.
                return true;
            }
        }
        return false;
    }
}
