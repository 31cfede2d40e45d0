package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

/** One end of a selection: text direction a at offset b in the selectable with id c. */
public final class SelectionAnchor {
    public final ResolvedTextDirection a;
    public final int b;
    public final long c;

    public SelectionAnchor(ResolvedTextDirection a, int b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SelectionAnchor)) {
            return false;
        }
        SelectionAnchor anchor = (SelectionAnchor) other;
        return a == anchor.a && b == anchor.b && c == anchor.c;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + b) * 31 + Long.hashCode(c);
    }
}
