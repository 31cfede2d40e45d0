package unnamed;

/**
 * A layout node as the library copies use it: its factory, its locals, modifier chain, owner,
 * density, layout direction, view configuration, constraints and coordinates.
 */
public abstract class LayoutTreeNode extends UiNode {
    public static final NodeFactory factory = new NodeUpdater.Constructor();
    public LocalsMap localsMap;
    public final NodeChain nodes = new NodeChain();
    public LayoutDir layoutDirection = LayoutDir.Ltr;
    public NodeOwner owner;
    public LayoutTreeNode parent;
    public ScreenDensity density;
    public ViewSettings viewSettings;
    public SizeConstraints constraints;
    public NodeCoordinates coordinates;
    public boolean measurementsValid;
    public boolean layerValid;

    public void setCoordinates(NodeCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setDensity(ScreenDensity density) {
        this.density = density;
    }

    public void setViewSettings(ViewSettings viewSettings) {
        this.viewSettings = viewSettings;
    }

    public void setConstraints(SizeConstraints constraints) {
        this.constraints = constraints;
    }

    public LayoutTreeNode parentNode() {
        return parent;
    }

    public void invalidateMeasurements() {
        measurementsValid = false;
    }

    public void invalidateLayer() {
        layerValid = false;
    }

    public void invalidateLayers() {
        invalidateLayer();
    }
}
