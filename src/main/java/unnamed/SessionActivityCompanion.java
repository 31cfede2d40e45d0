package unnamed;

/** SessionActivity's companion object; it holds nothing. */
public final class SessionActivityCompanion {
}
