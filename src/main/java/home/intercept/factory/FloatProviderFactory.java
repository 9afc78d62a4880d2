/*
 * Picks the data provider and floating view for a float type, reusing the previous object when it
 * already has the right class and releasing it when it is replaced.
 */
package home.intercept.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.home.floatIntercept.interfaces.IDataProvider;
import com.youku.tv.home.floatIntercept.interfaces.IFloatIntercept;
import com.youku.tv.home.floatIntercept.interfaces.IFloatingView;

import home.intercept.data.CasualDataProvider;
import home.intercept.view.CasualFloatingView;

public class FloatProviderFactory {
    public static IDataProvider createDataProvider(RaptorContext context, IFloatIntercept intercept, IFloatIntercept.FloatType type, IDataProvider old) {
        // Only CASUAL is handled; for any other type null is returned and old is neither released
        // nor returned.
        if (type == IFloatIntercept.FloatType.CASUAL) {
            // 闲时浮窗使用新建的接口还是原来的接口
            if (old instanceof CasualDataProvider) {
                return old;
            } else {
                // A null old skips release and a fresh provider is built.
                if (old != null) {
                    old.release();
                }
                return new CasualDataProvider(context, intercept);
            }
        }
        return null;
    }

    public static IFloatingView createFloatingView(RaptorContext context, IFloatIntercept.FloatType type, IFloatingView old) {
        if (type == IFloatIntercept.FloatType.CASUAL) {
            if (old instanceof CasualFloatingView) {
                return old;
            } else {
                if (old != null) {
                    old.release();
                }
                return new CasualFloatingView(context);
            }
        }
        return null;
    }
}
