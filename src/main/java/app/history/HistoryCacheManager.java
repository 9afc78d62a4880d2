package app.history;

import com.youku.raptor.framework.RaptorContext;

public class HistoryCacheManager {

    public RaptorContext raptorContext;
    public DeleteDecoration decoration;

    /**
     * A null context is rejected here, so init and release can rely on it.
     */
    public HistoryCacheManager(RaptorContext raptorContext) {
        this.raptorContext = raptorContext;
        if(this.raptorContext == null){
            throw new IllegalArgumentException("fail to construct DeleteHandler with null raptorContext.");
        }

        decoration = new DeleteDecoration(this.raptorContext);
    }

    /**
     * 注册监听item生命周期的回调
     */
    public void init(){
        // Pair each init with release. Both use the same decoration instance, so the
        // observer can be removed.
        raptorContext.getItemLifeCycleHandler().addItemLifeCycleObserver(decoration);
    }

    /**
     * 反注册监听item生命周期的回调
     */
    public void release(){
        raptorContext.getItemLifeCycleHandler().removeItemLifeCycleObserver(decoration);
    }

}
