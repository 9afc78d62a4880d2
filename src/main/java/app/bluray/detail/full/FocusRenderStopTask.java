/*
 * Acts only when the head's mjuqingWrapperView still has focus and the parent root view has a
 * focus renderer. It then resets the wrapper's scale to 1 and stops that renderer; otherwise it
 * does nothing.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;

public class FocusRenderStopTask implements Runnable {
    public final ItemHeadFullDetail detail;

    public FocusRenderStopTask(ItemHeadFullDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        //剧情区域符合条件时还原缩放并停止焦点框绘制
        if (!DetailHelper.isViewFocused(detail.mjuqingWrapperView) || detail.getParentRootView() == null || detail.getParentRootView().getFocusRender() == null) {
            return;
        }
        if (detail.mjuqingWrapperView != null) {
            detail.mjuqingWrapperView.setScaleX(1);
            detail.mjuqingWrapperView.setScaleY(1);
        }
        detail.getParentRootView().getFocusRender().stop();
    }
}
