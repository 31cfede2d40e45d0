/*
 * Adapts a kotlinx Job to JobHandle, passing the cause to the job unchanged on cancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A coroutine's job, as a JobHandle: holds the real kotlinx Job. */
public final class LaunchedJob implements JobHandle {
    public final Job job;

    public LaunchedJob(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
