/*
 * Caps how many blocks run at once on another dispatcher. Blocks wait in a queue, and up to
 * parallelism worker tasks drain it; dispatch and the workers share the queue and the running
 * count under the queue's lock.
 */
package unnamed;

import java.util.ArrayDeque;

/** Runs blocks on another dispatcher, at most parallelism of them at once. */
public final class BoundedDispatcher extends BaseDispatcher {
    public final BaseDispatcher dispatcher;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public BoundedDispatcher(BaseDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(ContextElement context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            // At the limit the block only waits in the queue for a running worker to take it. For
            // example, with parallelism 2 the third dispatch only queues.
            if (running >= parallelism) {
                return;
            }
            running++;
        }
        dispatcher.dispatch(context, this::runQueued);
    }

    /** One worker: runs queued blocks until the queue is empty. */
    private void runQueued() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                // The empty check and the decrement share the lock, so a block queued right after
                // is either polled here or starts its own worker.
                if (next == null) {
                    running--;
                    return;
                }
            }
            // Blocks run outside the lock so dispatch can keep queueing meanwhile.
            next.run();
        }
    }
}
