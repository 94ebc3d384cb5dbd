/*
 * Keeps shared filter state in a singleton and removes, in place from a caller's list, every event
 * whose key is in blockedKeys, but only while enabled is true.
 */
package analytics.dedupe

import analytics.AnalyticsEvent

object AnalyticsEventFilter {
    @JvmField
    var enabled: Boolean = false
    @JvmField
    val blockedKeys: HashSet<Any?> = HashSet()
    @JvmField
    val pendingEvents: ArrayList<Any?> = ArrayList()

    // Drops events whose key is blocked, only while filtering is enabled
    @JvmStatic
    fun removeBlockedEvents(events: ArrayList<AnalyticsEvent>) {
        if (!enabled) return

        // Removing through the iterator lets the list shrink during the loop without a
        // ConcurrentModificationException.
        val it = events.iterator()
        while (it.hasNext()) {
            if (blockedKeys.contains(it.next().key)) {
                it.remove()
            }
        }
    }

    class EventMetadata(val name: String = "", val tags: List<String> = emptyList())
}
