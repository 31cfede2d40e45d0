package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the job that runs now, b, so that a new one can replace it. */
public final class JobHolder {
    public final AtomicReference<Object> b = new AtomicReference<>();
}
