/*
 * A data provider that listens on the message bus and, on each message, stores the text and asks
 * its intercept to show the casual float; show conditions are delegated to the intercept.
 */
package home.intercept.data;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.home.floatIntercept.interfaces.IFloatIntercept;
import com.youku.tv.uiutils.DebugConfig;

import home.utils.LogUtil;
import message.bus.MessageBus;

import home.intercept.config.InterceptTagHelper;

public class CasualDataProvider extends AbstractDataProvider implements MessageBus.MessageListener {
    public static final String TAG = InterceptTagHelper.interceptKey("Data");
    public String msg;// 触发浮窗的消息

    public CasualDataProvider(RaptorContext context, IFloatIntercept intercept) {
        super(context, intercept);
        // Registration happens per instance, so every new provider becomes a listener; the factory
        // reuses an existing one for the same old value rather than building another.
        MessageBus.register(this);// 注册消息监听
    }

    @Override
    public boolean verifyShowCondition() {
        // 检查触发条件
        return intercept.verifyShowCondition();
    }

    @Override
    public void onMessage(String message) {
        // 收到消息，触发闲时浮窗
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, "receive flyPigeon msg: " + message);
        }
        msg = message;
        intercept.showIntercept(IFloatIntercept.FloatType.CASUAL);
    }
}
