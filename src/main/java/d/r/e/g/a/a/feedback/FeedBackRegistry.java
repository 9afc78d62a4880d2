/*
 * Stores an IFeedBack reporting implementation and returns one for a given IOnFeedbackListener.
 */
package d.r.e.g.a.a.feedback;

import com.yunos.tv.bizentity.protocol.adapter.optional.IFeedBack;
import com.yunos.tv.bizentity.protocol.adapter.optional.IOnFeedbackListener;

public interface FeedBackRegistry {
    /**
     * 设置反馈上报实现
     */
    void setFeedBack(IFeedBack onFeedbackListener);


    /**
     * 获取反馈上报实现
     */
    IFeedBack getFeedBack(IOnFeedbackListener onFeedbackListener);
}
