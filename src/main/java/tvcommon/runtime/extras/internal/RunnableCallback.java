package tvcommon.runtime.extras.internal;

import com.yunos.tv.common.AsyncExecutor;

/** A plain runnable as an {@link AsyncExecutor.ExecuteCallback}: nothing to prepare, the runnable is the task. */
public class RunnableCallback implements AsyncExecutor.ExecuteCallback {
    private final Runnable mRunnable;

    public RunnableCallback(Runnable runnable) {
        mRunnable = runnable;
    }

    @Override
    public void preExecute() {
    }

    @Override
    public void execute() {
        mRunnable.run();
    }
}
