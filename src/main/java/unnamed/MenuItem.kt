package unnamed

/** An entry of the floating menu: its icon, label, whether it shows as switched on, and its action. */
data class MenuItem(
    @JvmField val icon: VectorImage,
    @JvmField val label: String,
    @JvmField val active: Boolean,
    @JvmField val onClick: Action,
)
