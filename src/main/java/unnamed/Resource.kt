package unnamed

/** A workplace the broker offers the signed-in user; [canPower] allows the power actions. */
data class Resource(@JvmField val id: String, @JvmField val name: String, @JvmField val canPower: Boolean) : Workplace

/** A workplace as ActionRunnable casts it: the broker's [Resource]. */
interface Workplace

/** A workplace as ConnectSessionCoroutine names it. */
typealias ConnectionTarget = Resource
