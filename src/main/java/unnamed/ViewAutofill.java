package unnamed;

/** Autofill of one view: f the platform manager, h the view, m the ids of its autofillable nodes. */
public final class ViewAutofill {
    public final PlatformAutofillManager f;
    public final AutofillHostView h;
    public final IntIdSet m = new IntIdSet();

    public ViewAutofill(PlatformAutofillManager f, AutofillHostView h) {
        this.f = f;
        this.h = h;
    }
}
