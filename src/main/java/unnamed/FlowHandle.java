package unnamed;

/** A handle on a running flow, kept across a task runner's suspensions. */
public final class FlowHandle {
}
