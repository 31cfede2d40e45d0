package unnamed;

/** What a lazy list shows: its items. */
public class ContentModel {
}
