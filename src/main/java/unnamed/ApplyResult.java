package unnamed;

/** The outcome of applying a task's changes: ApplySuccess or ApplyFailure. */
public abstract class ApplyResult {
}
