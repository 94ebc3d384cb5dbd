/*
 * Immutable value describing an event by id, its images, a repeat range, an interval range and a
 * chance value.
 */
package app.model7

data class ClickEvent constructor(
        val eventId: String,
        val images: List<String>,
        val minRepeat: Int,
        val maxRepeat: Int,
        val minInterval: Long,
        val maxInterval: Long,
        val chance: Int
)
