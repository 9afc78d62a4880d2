/*
 * Root frame layout that sends directional focus search through a raptor FocusFinder and reorders
 * child drawing by tags stored under R.id.page_nav. It also raises focus-change callbacks on its
 * direct children when focus moves between them. Every constructor calls init, which creates the
 * finder and turns on custom drawing order so that getChildDrawingOrder is consulted.
 */
package com.youku.tv.advanced.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youku.raptor.framework.focus.FocusFinder;
import com.youku.raptor.framework.layout.RecyclerView;

public class BaseRootFrameLayout extends FrameLayout {

  public FocusFinder mFocusFinder;

  public BaseRootFrameLayout(@NonNull Context context) {
    super(context);
    init();
  }

  public BaseRootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BaseRootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @Override
  public View focusSearch(View focused, int direction) {
    return focusSearch(this, focused, direction);
  }

  @Override
  public int getChildDrawingOrder(int childCount, int i) {
    // A child tagged pageTop takes precedence over the background pair. Example with five children
    // and topPos 2: draw slots 2, 3, 4 map to children 4, 3, 2, so the children from the tagged
    // one onward are drawn in reverse and the tagged child is drawn last.
    int topPos = getPageTopChildPos();
    int bgBackPos = getPageBgBackChildPos();
    int bgFrontPos = getPageBgFrontChildPos();

    if (topPos >= 0) {
      return (i >= topPos) ? (childCount - 1 - i + topPos) : i;
    } else if (bgBackPos >= 0 && bgFrontPos >= 0) {
      // With both background tags present, those two children are drawn first, back then front,
      // and the rest keep their index order. Example: five children, bgBackPos 3 and bgFrontPos 1
      // give the drawing order 3, 1, 0, 2, 4.
      int min = Math.min(bgBackPos, bgFrontPos);
      int max = Math.max(bgBackPos, bgFrontPos);

      if (i == 0) {
        i = bgBackPos;
      } else if (i == 1) {
        i = bgFrontPos;
      } else if (i - 2 < min) {
        i -= 2;
      } else if (i - 1 < max) {
        i -= 1;
      }
      return i;
    }

    return super.getChildDrawingOrder(childCount, i);
  }

  public int getPageBgBackChildPos() {
    int pos = -1;
    // Returns the index of the first child whose page_nav tag equals the string, or -1 when none
    // matches; the two sibling lookups work the same way.
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) != null && this.getChildAt(i).getTag(R.id.page_nav) instanceof String
          && "pageBgBack".equals((String) this.getChildAt(i).getTag(R.id.page_nav))) {
        pos = i;
        break;
      }
    }
    return pos;
  }

  public int getPageBgFrontChildPos() {
    int pos = -1;
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) != null && this.getChildAt(i).getTag(R.id.page_nav) instanceof String
          && "pageBgFront".equals((String) this.getChildAt(i).getTag(R.id.page_nav))) {
        pos = i;
        break;
      }
    }
    return pos;
  }

  public int getPageTopChildPos() {
    int pos = -1;
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) != null && this.getChildAt(i).getTag(R.id.page_nav) instanceof String
          && "pageTop".equals((String) this.getChildAt(i).getTag(R.id.page_nav))) {
        pos = i;
        break;
      }
    }
    return pos;
  }

  public void init() {
    mFocusFinder = new FocusFinder();
    mFocusFinder.setStrictModeInDirection(83);
    setChildrenDrawingOrderEnabled(true);
  }

  @Override
  public void requestChildFocus(View child, View focused) {
    View oldFocusedView = getFocusedChild();

    // In key-driven mode the framework notifies only the view that itself gains or loses focus. A
    // direct child that merely contains the focused view is therefore told here, and the isFocused
    // check skips children the framework already notifies.
    if (!isInTouchMode() && oldFocusedView != null) {
      if(oldFocusedView != child && !oldFocusedView.isFocused()
          && oldFocusedView.getOnFocusChangeListener() != null)
        oldFocusedView.getOnFocusChangeListener().onFocusChange(oldFocusedView, false);
    }

    super.requestChildFocus(child,focused);

    if(!isInTouchMode() && child != null ) {
      if(oldFocusedView != child && !child.isFocused()
          && child.getOnFocusChangeListener() != null)
        child.getOnFocusChangeListener().onFocusChange(child, true);
    }

  }

  /**
   * 使用FocusFinder查找下一个焦点，找不到时交给父类查找
   */
  public View focusSearch(ViewGroup root, View focused, int direction) {
    if (root == null)
      return null;

    View result = mFocusFinder.findNextFocus(root, focused, direction);

    // 找不到焦点时，回到RecyclerView当前选中位置最近的View
    if (result == null && focused instanceof RecyclerView) {
      RecyclerView rv = ((RecyclerView) focused);
      View view = rv.getClosestViewByAdapterPosition(rv.getSelectedPosition());
      if (view != null) {
        return view;
      }
    }
    // When neither the finder nor the RecyclerView fallback yields a view, FrameLayout's inherited
    // focusSearch decides.
    return result != null?result:super.focusSearch(focused,direction);
  }
}
