/*
 * Builds the casual floating view: on its first context it inflates the root layout, paints a
 * background from the configured colour, and wires an arrow tip and a tab page form over a
 * recycler view. The background is a layered drawable, a solid base under two glow points in the
 * configured colour, built once and cached. A separate runnable triggers item exposure on the tab
 * form when the view is visible and laid out.
 */
package home.intercept.view;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.utils.ViewUtil;
import com.youku.uikit.widget.ArrowTipView;
import com.youku.uikit.widget.drawable.dynamic.DynamicDrawable;
import com.youku.uikit.widget.drawable.dynamic.LightEntity;

import d.q.m.n.floatintercept.FloatInterceptConfig;
import home.utils.LogUtil;

import home.intercept.config.InterceptTagHelper;

public class CasualFloatingView extends AbstractFloatingView {
    public static final String TAG = InterceptTagHelper.interceptKey("View");
    /**
     * Assigned during setContext, which runs inside the super constructor; these fields have no
     * initializers, so the values survive, and adding one such as = null would wipe them.
     */
    public TabPageForm tabForm;
    public ArrowTipView arrowTip;
    public LayerDrawable background;
    /**
     * Initialised only after the super constructor, and so after setContext, has returned.
     */
    public Runnable exposureRunnable = new ExposureRunnable(this);

    public CasualFloatingView(@NonNull RaptorContext context) {
        super(context);
    }

    public static TabPageForm getTabForm(CasualFloatingView view) {
        return view.tabForm;
    }

    /**
     * 458 dp converted to pixels; used as the height of the glow layer.
     */
    public int getMaxHeight() {
        return context.getResourceKit().dpToPixel(458);
    }

    @Override
    public void setContext(RaptorContext context) {
        super.setContext(context);
        // Views are built only once: later setContext calls just swap the context, and a failed
        // build leaves tabForm null so the next call tries again.
        if (tabForm == null) {
            try {
                rootLayout = (FocusRootLayout) com.calbetra.agileplugin.redirect.LayoutInflater.inflate(
                        LayoutInflater.from(this.context.getContext()), 2131427712, null);
                String bgColor = FloatInterceptConfig.interceptBgColor.getValue();
                // An invalid or missing configured colour falls back to the plain base colour with
                // no glow layer.
                if (ViewUtil.isColorValid(bgColor)) {
                    rootLayout.setBackgroundDrawable(createBackgroundDrawable(bgColor));
                } else {
                    rootLayout.setBackgroundColor(Color.parseColor("#FF06181E"));
                }

                arrowTip = (ArrowTipView) rootLayout.findViewById(2131296748);
                arrowTip.setArrowDirection(View.FOCUS_DOWN);// 箭头放底部
                arrowTip.enableManual(true);// 箭头要自行调整方向
                RecyclerView recyclerView = (RecyclerView) rootLayout.findViewById(2131297811);
                tabForm = new TabPageForm(context, rootLayout, recyclerView);
                tabForm.setTabId("float_intercept");// 设类型
                tabForm.setEnableBottomTip(false);// 禁止底部提示
                tabForm.setEnableFirstTitle(false);// 一排标签无需一级title
                tabForm.onCreate();
            } catch (Exception e) {
                LogUtil.w(TAG, "initViews failed: " + LogUtil.getStackTraceString(e));
            }
        }
    }

    public final Drawable createBackgroundDrawable(String colorString) {
        // 背景图上只会有两个渐变色块，所以先创建两个Point，以及对应颜色值
        if (background == null) {
            final Drawable[] drawables = new Drawable[2];
            drawables[0] = new ColorDrawable(Color.parseColor("#FF06181E"));// 底色
            try {
                ResourceKit resourceKit = context.getResourceKit();
                LightEntity lightEntity1 = new LightEntity(new Point(resourceKit.dpToPixel(480), -resourceKit.dpToPixel(60)), Color.parseColor(colorString));
                LightEntity lightEntity2 = new LightEntity(new Point(resourceKit.dpToPixel(1100), resourceKit.dpToPixel(540)), Color.parseColor(colorString));
                drawables[1] = new DynamicDrawable(new LightEntity[] {lightEntity1, lightEntity2},
                        ScreenResolutionProxy.getProxy().getScreenWidth(), getMaxHeight(), resourceKit.dpToPixel(300), resourceKit.dpToPixel(40));
                background = new LayerDrawable(drawables);
                // rootLayout is already inflated at this point in setContext, so the drawable's
                // invalidations go to the root view.
                background.setCallback(getRootView());
            } catch (Exception e) {
                LogUtil.w(TAG, "createBgDrawable failed: " + LogUtil.getStackTraceString(e));
            }
        }
        return background;
    }
}
