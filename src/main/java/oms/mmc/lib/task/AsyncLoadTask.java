/*
 * Runs a load callable on the caller's thread or through the shared executor; in the executor case
 * the string result goes to the callback, not the return value.
 */
package oms.mmc.lib.task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import oms.mmc.lib.executor.TaskExecutor;
import oms.mmc.lib.request.RequestConfig;

public abstract class AsyncLoadTask<T> extends BaseAsyncTask<T, T, String, String> {
    /**
     * Set only by the asynchronous path of execute.
     */
    private Future<String> pending;

    public AsyncLoadTask(T p, RequestConfig s) {
        super(p, s);
    }

    // Blocks until the submitted work finishes and hands its result to the callback.
    private void deliverResult() {
        String result = null;
        // Interruption, an exception inside the callable, or cancellation each leave result null
        // for the callback.
        try {
            result = pending.get();
        }catch (InterruptedException e) {
            result = null;
            e.printStackTrace();
        }catch (ExecutionException e) {
            result = null;
            e.printStackTrace();
        }catch (CancellationException e) {
            result = null;
            e.printStackTrace();
        }

        callback.onResult(result);
    }

    @Override
    protected String execute(boolean sync) throws Exception {
        final Callable<String> callable = createCallable(source, config);

        // In synchronous mode the callable's exceptions propagate and the callback is skipped.
        if (sync) {
            return callable.call();
        }

        TaskExecutor.getInstance().prepare(config.key);
        pending = TaskExecutor.getExecutorService().submit(callable);
        deliverResult();

        // The result already went to callback.onResult.
        return null;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Null if execute never submitted work.
        if (pending != null) {
            pending.cancel(true);
        }
    }
}
