/*
 * Builds the float intercept handler as a FloatInterceptImpl bound to the given Raptor context and
 * container, returned through the IFloatIntercept interface.
 */
package d.q.m.n.floatintercept;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.home.floatIntercept.interfaces.IFloatIntercept;
import com.youku.tv.home.floatIntercept.interfaces.IFloatInterceptContainer;

public class FloatInterceptFactory {
    public static IFloatIntercept create(RaptorContext raptorContext, IFloatInterceptContainer iFloatInterceptContainer) {
        return new FloatInterceptImpl(raptorContext, iFloatInterceptContainer);
    }
}
