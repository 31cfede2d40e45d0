package unnamed;

import java.util.concurrent.CancellationException;

/** A running job: a(cause) cancels it. */
public interface sh0 {
    void a(CancellationException cause);
}
