/*
 * Tracks one task's id, observers, modified set and lifecycle flags. apply checks under the shared
 * lock that the task is still open, applies it, then marks it applied; dispose marks it disposed.
 * Both release the pin. advance swaps in a fresh id from TaskGlobals and remembers the old one.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * A task that changes states apart from the others and applies its changes at the end: id, the
 * ids it must not see (invalid), the observers of its reads and writes, and the states it changed
 * (modified).
 */
public class Task {
    public long id;
    private IdSet invalid;
    public final Function1 readObserver;
    public final Function1 writeObserver;
    public ModifiedSet modified;
    public boolean applied;
    public boolean disposed;
    /**
     * -1 means no pin is held; releasePinning resets it to this.
     */
    public int pinHandle = -1;
    public IdSet previousIds = IdSet.EMPTY;
    public int[] previousPinned = new int[0];
    public int activeChildren;

    public Task(long id, IdSet invalid, Function1 readObserver, Function1 writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    public long getId() {
        return id;
    }

    public IdSet getInvalid() {
        return invalid;
    }

    public void setInvalid(IdSet invalid) {
        this.invalid = invalid;
    }

    public ModifiedSet getModified() {
        return modified;
    }

    public void setModified(ModifiedSet modified) {
        this.modified = modified;
    }

    public void childActivated() {
        activeChildren++;
    }

    public void childDeactivated() {
        activeChildren--;
    }

    public void dispose() {
        disposed = true;
        releasePinning();
    }

    public ApplyResult apply() {
        // Checking and applying under TaskGlobals.lock keeps two threads from both passing
        // validateOpen and applying the same task.
        synchronized (TaskGlobals.lock) {
            TaskGlobals.validateOpen(this);
            ApplyResult result = applyLocked(id, modified, null, invalid);
            // Set only after applyLocked returns, so a second apply then fails validateOpen.
            applied = true;
            return result;
        }
    }

    /**
     * Applies the changes under the lock. Tasks here keep no state records, so no change can
     * conflict with another task's: it always succeeds.
     */
    public ApplyResult applyLocked(long taskId, ModifiedSet changes, HashMap merges, IdSet invalidIds) {
        releasePinning();
        return ApplySuccess.INSTANCE;
    }

    public void releasePinning() {
        pinHandle = -1;
    }

    /** Takes a new id, keeping the old one among the previous ids. */
    public void advance() {
        recordPrevious(id);
        // Example: a task with id 5 advances; 5 joins previousIds and id takes the next number
        // from TaskGlobals, say 12.
        id = TaskGlobals.nextId();
    }

    public void recordPrevious(long previousId) {
        // The set's return value is stored back, so the recorded id is kept.
        previousIds = previousIds.set(previousId);
    }
}
