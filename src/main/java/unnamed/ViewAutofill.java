/*
 * Ties one view to the platform autofill manager; each instance starts with its own empty id set
 * for displayed nodes.
 */
package unnamed;

/**
 * Autofill of one view: the platform manager, the view and currentlyDisplayedIDs, the ids of its
 * autofillable nodes.
 */
public final class ViewAutofill {
    public final PlatformAutofillManager platformAutofillManager;
    public final AutofillHostView view;
    public final IntIdSet currentlyDisplayedIDs = new IntIdSet();

    public ViewAutofill(PlatformAutofillManager platformAutofillManager, AutofillHostView view) {
        this.platformAutofillManager = platformAutofillManager;
        this.view = view;
    }
}
