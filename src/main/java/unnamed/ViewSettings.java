package unnamed;

/** The view configuration a layout node reads (ViewConfiguration). */
public interface ViewSettings {
}
