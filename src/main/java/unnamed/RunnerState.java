package unnamed;

/** A task runner's state, kept across its suspensions. */
public final class RunnerState {
}
