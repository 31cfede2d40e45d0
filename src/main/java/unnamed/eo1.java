package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A coroutine's job, as an sh0: holds the real kotlinx Job. */
public final class eo1 implements sh0 {
    public final Job job;

    public eo1(Job job) {
        this.job = job;
    }

    @Override
    public void a(CancellationException cause) {
        job.cancel(cause);
    }
}
