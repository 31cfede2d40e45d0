package unnamed

/** A workplace the broker offers the signed-in user; [canPower] allows the power actions. */
data class Resource(@JvmField val id: String, @JvmField val name: String, @JvmField val canPower: Boolean)
