package unnamed;

/** The dispatcher that never needs to dispatch: blocks run where they are resumed. */
public final class NoDispatchDispatcher extends BaseDispatcher {
}
