package unnamed;

/** A suspend lambda that suspends only through its own scope, as a sequence builder's body does. */
public abstract class cd1 extends tq1 {
    public cd1(vs completion) {
        super(2, completion);
    }
}
