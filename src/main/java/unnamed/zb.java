package unnamed;

/** A text that may carry styles: RichText under the name WordSelectionResolver and AutofillNodeUpdater use. */
public final class zb extends RichText {
    public zb(String g) {
        super(g);
    }
}
