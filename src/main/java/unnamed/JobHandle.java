/*
 * Lets callers cancel a running job with a cause without depending on the kotlinx Job type.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** A running job: cancel(cause) cancels it. */
public interface JobHandle {
    void cancel(CancellationException cause);
}
