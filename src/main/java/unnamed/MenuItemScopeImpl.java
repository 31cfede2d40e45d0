package unnamed;

/** The scope the items of a text context menu are composed in. */
public final class MenuItemScopeImpl implements MenuItemScope {
}
