/*
 * Base for sequence builder bodies that fixes the arity passed to SuspendLambda at two.
 */
package unnamed;

/** A suspend lambda that suspends only through its own scope, as a sequence builder's body does. */
public abstract class SequenceBody extends SuspendLambda {
    public SequenceBody(BodyContinuation completion) {
        super(2, completion);
    }
}
