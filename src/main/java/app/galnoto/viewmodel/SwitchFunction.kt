/*
 * Runs one of four branches selected by kind on an untyped input, each casting the input to the
 * type it expects.
 */
package app.galnoto.viewmodel

import analytics.AnalyticsEvent
import app.convert.getOrNull
import app.convert.toOptional
import app.model7.ContentCategoryEntry
import app.model7.GalnoTo
import java.util.Optional

class SwitchFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // True only when the streaming has at least one viewer.
        0 -> 0L < (p1 as GalnoTo).viewerCount
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val (categories, selected) =
                p1 as Pair<List<ContentCategoryEntry>, Optional<ContentCategoryEntry>>
            // The category whose children contain the selected entry
            categories.firstOrNull { category ->
                category.children.any { it == selected.getOrNull() }
            }.toOptional()
        }
        // Only checks the input type; the result is always Unit.
        2 -> {
            p1 as AnalyticsEvent.Builder
            Unit
        }
        else -> (p1 as List<*>).isNotEmpty()
    }
}
