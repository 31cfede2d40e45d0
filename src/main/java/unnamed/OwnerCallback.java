package unnamed;

/** A callback of a task runner's owner, kept across the runner's suspensions. */
public final class OwnerCallback {
}
