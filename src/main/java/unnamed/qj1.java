package unnamed;

/** The key of a semantics property. */
public final class qj1 {
    public final String name;

    public qj1(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
