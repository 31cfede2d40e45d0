package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Yields each occupied entry of a hash table, one per suspension, reading eight control bytes from
 * each long of metadata. Kind 0 yields key-value pairs built from MapEntriesView's table. The other kinds
 * yield elements of the backing array.
 */
class MapSourceCollector(
    @JvmField val source: Any?,
    completion: BodyContinuation?,
    @JvmField val kind: Byte,
) : SequenceBody(completion), CoroutineBody {
    /**
     * These cursor fields are saved before each yield, so the next invokeSuspend resumes at the same
     * slot.
     */
    @JvmField var controlBytes: LongArray? = null
    @JvmField var entries: Any? = null
    @JvmField var groupIndex: Int = 0
    @JvmField var slotIndex: Int = 0
    @JvmField var bitmask: Long = 0L
    @JvmField var groupSize: Int = 0
    @JvmField var lastGroup: Int = 0
    @JvmField var resumed: Boolean = false
    @JvmField var collector: Any? = null

    override fun invokeBody(p1: Any?, p2: Any?): Any? {
        val scope = p1 as SequenceYieldScope?
        return (create(p2 as BodyContinuation?, scope) as MapSourceCollector).invokeSuspend(Unit)
    }

    /**
     * Every start gets a fresh instance, so no cursor carries over. The value becomes the scope
     * that items are sent to.
     */
    override fun create(completion: BodyContinuation?, value: Any?): BodyContinuation {
        val copy = when (kind.toInt()) {
            0 -> MapSourceCollector(source as MapEntriesView?, completion, 0)
            1 -> MapSourceCollector(source as MapEntriesView?, completion, 1)
            2 -> MapSourceCollector(source as FlatSetView?, completion, 2)
            else -> MapSourceCollector(source as MapValuesView?, completion, 3)
        }
        copy.collector = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done: Any? = Unit
        val scope: SequenceYieldScope
        val holder: Any?
        val metadata: LongArray
        val last: Int
        var group: Int
        var size = 0
        var slot = 0
        var mask = 0L
        var found = false
        if (resumed) {
            slot = slotIndex
            size = groupSize
            mask = bitmask
            group = groupIndex
            last = lastGroup
            metadata = controlBytes!!
            holder = entries
            scope = collector as SequenceYieldScope
            KotlinHelpers.throwOnFailure(result)
            // Step past the slot yielded before suspending.
            while (true) {
                mask = mask shr 8
                // Past the group's last slot, only a full group that is not the final one moves on
                // to scanning the next group. Otherwise iteration ends.
                if (++slot >= size) {
                    if (size == 8 && group != last) {
                        group++
                        break
                    }
                    return done
                }
                if ((mask and 0xffL) < 128L) {
                    found = true
                    break
                }
            }
        } else {
            KotlinHelpers.throwOnFailure(result)
            scope = collector as SequenceYieldScope
            when (kind.toInt()) {
                0 -> {
                    val view = source as MapEntriesView
                    holder = view
                    metadata = view.map.metadata
                }
                1 -> {
                    val map = (source as MapEntriesView).map
                    holder = map.keys
                    metadata = map.metadata
                }
                2 -> {
                    val set = (source as FlatSetView).set
                    holder = set.elements
                    metadata = set.metadata
                }
                else -> {
                    val map = (source as MapValuesView).map
                    holder = map.values
                    metadata = map.metadata
                }
            }
            // The final long never starts a group: 3 longs give last = 1, and fewer than 2 mean
            // nothing to scan. For group == last, (0).inv() ushr 31 is 1, so size is 7; earlier
            // groups get 8.
            last = metadata.size - 2
            if (last < 0) {
                return done
            }
            group = 0
        }
        if (!found) {
            scan@ while (true) {
                mask = metadata[group]
                // Skip groups whose control bytes are all empty or deleted.
                if (((mask.inv() shl 7) and mask and -9187201950435737472L) != -9187201950435737472L) {
                    // The last group holds only seven usable slots.
                    size = 8 - ((group - last).inv() ushr 31)
                    slot = 0
                    while (slot < size) {
                        // Control bytes below 0x80 mark occupied slots.
                        if ((mask and 0xffL) < 128L) {
                            break@scan
                        }
                        mask = mask shr 8
                        slot++
                    }
                    // A short group can only be the last one, so finding nothing in it ends
                    // iteration.
                    if (size != 8) {
                        return done
                    }
                }
                if (group == last) {
                    return done
                }
                group++
            }
        }
        // With eight slots per group, group 2 slot 5 is entry 21.
        val index = (group shl 3) + slot
        val item: Any? = if (kind.toInt() == 0) {
            val map = (holder as MapEntriesView).map
            MapEntry(map.keys[index], map.values[index], 1)
        } else {
            (holder as Array<*>)[index]
        }
        // State is stored before the item is handed over: yield may suspend, and invokeSuspend then
        // re-enters through the resumed branch.
        collector = scope
        entries = holder
        controlBytes = metadata
        lastGroup = last
        groupIndex = group
        bitmask = mask
        groupSize = size
        slotIndex = slot
        resumed = true
        scope.yield(item, this)
        return COROUTINE_SUSPENDED
    }
}
