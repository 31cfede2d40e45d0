/*
 * Link annotation holding a final tag and style; equals compares both fields and tolerates a null
 * style on either side, while toString prints only the tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLink extends LinkAnnotationBase {
    public final String tag;
    public final LinkStyles linkStyle;
    public ClickableLink(String tag, LinkStyles linkStyle){this.tag=tag;this.linkStyle=linkStyle;}
    @Override
    public final boolean equals(Object other) {if (this != other) {if (other instanceof ClickableLink) {ClickableLink link = (ClickableLink) other;return this.tag.equals(link.tag) && Intrinsics.areEqual(this.linkStyle, link.linkStyle);}return false;} return true;}
    @Override
    public final int hashCode() {int hash = tag.hashCode() * 31;LinkStyles h = this.linkStyle;return (hash + (h != null ? h.hashCode() : 0)) * 31;}
    @Override
    public final String toString() {return "LinkAnnotation.Clickable(tag="+tag+")";}
}
