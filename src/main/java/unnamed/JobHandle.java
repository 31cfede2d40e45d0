package unnamed;

import java.util.concurrent.CancellationException;

/** A running job: a(cause) cancels it. */
public interface JobHandle {
    void a(CancellationException cause);
}
