/*
 * Runs a task nested inside a parent Task and, on apply, merges its own changes into the parent.
 * The constructor registers the child through childActivated. The completed flag makes sure
 * childDeactivated runs at most once, whether apply or dispose comes first. apply computes merge
 * candidates before taking TaskGlobals.lock. Every change to the parent (modified set, invalid
 * ids, previous ids, pinned handles) then happens while that lock is held.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/*
    嵌套在父任务中的子任务，应用时把自己的修改合并回父任务
*/
public final class ChildTask
    extends Task
{
    public final Task parent;
    public boolean completed;
    
    public ChildTask(final long id, final IdSet invalid, final Function1 readObserver, final Function1 writeObserver, final Task parent) {
        super(id, invalid, readObserver, writeObserver);
        this.parent = parent;
        parent.childActivated();
    }
    
    @Override
    public final void dispose() {
        // disposed stops repeated disposal, and completed is also set by a successful apply, so
        // the parent hears of this child's deactivation only once.
        if (!this.disposed) {
            super.dispose();
            if (!this.completed) {
                this.completed = true;
                this.parent.childDeactivated();
            }
        }
    }
    
    @Override
    public final ApplyResult apply() {
        Object obj;
        // 父任务已应用或已释放时无法合并，返回失败
        if (!(this.parent.applied || this.parent.disposed)) {
            final ModifiedSet modified = this.modified;
            final long id = this.id;
            // 加锁前预先计算与父任务之间的合并结果
            final HashMap merges = (modified != null) ? TaskGlobals.mergeCandidates(this.parent.getId(), this, this.parent.getInvalid()) : null;
            obj = TaskGlobals.lock;
            synchronized (obj) {
                // The open check runs under the lock, so the state it sees cannot change before
                // the merge below.
                TaskGlobals.validateOpen(this);
                // A null or empty modified set skips applyLocked and only releases pinning; the id
                // and pin handoff below still runs in both cases.
                if (modified != null && modified.size != 0) {
                    final ApplyResult result = this.applyLocked(this.parent.getId(), modified, merges, this.parent.getInvalid());
                    final ApplySuccess success = ApplySuccess.INSTANCE;
                    // Any non-success result returns at once, before the parent is touched, and
                    // the child stays unapplied and still counted as active.
                    if (!result.equals(success)) {
                        return result;
                    }
                    // 把本任务的修改记录并入父任务
                    final ModifiedSet parentModified = this.parent.getModified();
                    if (parentModified != null) {
                        parentModified.addAll(modified);
                    }
                    else {
                        // With no set on the parent, the child's set itself becomes the parent's,
                        // and nulling the field stops the child from still holding that object.
                        this.parent.setModified(modified);
                        this.modified = null;
                    }
                }
                else {
                    this.releasePinning();
                }
                if (Checks.compare(this.parent.getId(), id) < 0) {
                    this.parent.advance();
                }
                final Task parent = this.parent;
                // The parent's invalid set loses this child's id and every id in the child's
                // previousIds.
                parent.setInvalid(parent.getInvalid().clear(id).andNot(this.previousIds));
                this.parent.recordPrevious(id);
                // 把本任务持有的固定句柄和历史记录转交给父任务
                final Task parent2 = this.parent;
                // pinHandle is cleared before the transfer, so the child no longer owns the
                // handle; a negative value means there is nothing to hand over.
                final int pinHandle = this.pinHandle;
                this.pinHandle = -1;
                if (pinHandle >= 0) {
                    final int[] pinned = parent2.previousPinned;
                    final int length = pinned.length;
                    // The handle is appended to the end, e.g. parent [4, 9] with handle 12 becomes
                    // [4, 9, 12].
                    final int[] copy = Arrays.copyOf(pinned, length + 1);
                    copy[length] = pinHandle;
                    parent2.previousPinned = copy;
                }
                final Task parent3 = this.parent;
                final IdSet previousIds = this.previousIds;
                synchronized (obj) {
                    parent3.previousIds = parent3.previousIds.or(previousIds);
                }
                final Task parent4 = this.parent;
                final int[] childPinned = this.previousPinned;
                // An empty child array changes nothing; an empty parent array is replaced by the
                // child's array itself; otherwise the two are joined, e.g. [4] and [6, 8] give [4,
                // 6, 8].
                if (childPinned.length != 0) {
                    final int[] parentPinned = parent4.previousPinned;
                    if (parentPinned.length != 0) {
                        final int length2 = parentPinned.length;
                        final int length3 = childPinned.length;
                        final int[] copy3 = Arrays.copyOf(parentPinned, length2 + length3);
                        System.arraycopy(childPinned, 0, copy3, length2, length3);
                        parent4.previousPinned = copy3;
                    }
                    else {
                        parent4.previousPinned = childPinned;
                    }
                }
            }
            this.applied = true;
            // completed may already be true from dispose, and in that case the parent must not be
            // told of the deactivation again.
            if (this.completed) {
                return ApplySuccess.INSTANCE;
            }
            this.completed = true;
            this.parent.childDeactivated();
            return ApplySuccess.INSTANCE;
        }
        // A parent that is applied or disposed can no longer take the merge, so failure is
        // returned without taking the lock.
        return new ApplyFailure(this);
    }
}
