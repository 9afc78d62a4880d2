package tvcommon.runtime.extras.internal;

import com.yunos.tv.common.AsyncExecutor;

/** Runs an {@link AsyncExecutor.ExecuteCallback}'s task on the executor's thread. */
public class CallbackRunnable implements Runnable {
    private final AsyncExecutor.ExecuteCallback mCallback;

    public CallbackRunnable(AsyncExecutor.ExecuteCallback callback) {
        mCallback = callback;
    }

    @Override
    public void run() {
        mCallback.execute();
    }
}
