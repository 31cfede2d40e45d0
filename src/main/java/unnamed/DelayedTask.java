/*
 * Runnable base that records a submission time and a blocking flag; both fields can be reassigned
 * later.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {
    public long submissionTime;
    public boolean isBlocking;

    public DelayedTask(long j, boolean z) {
        this.submissionTime = j;
        this.isBlocking = z;
    }
}
