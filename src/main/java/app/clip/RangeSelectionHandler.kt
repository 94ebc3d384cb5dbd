/*
 * Serves two unrelated callbacks picked by kind, reusing its three fields with different types for
 * each.
 */
package app.clip

import app.navigation5.NavDestination
import co.dalleno.common.grip.logger.model.PageLogReferrer
import selection.SelectedRange
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData

class RangeSelectionHandler(
    val range: Any?,
    val value: Any?,
    val onRangeChanged: Any?,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(range: Any?): Any {
        when (kind) {
            0 -> {
                val start = (range as Lz.e_2<*>)
                val isSeekingStart = (this.range as SelectedRange<*>).start as Number
                val start1 = start.n() as Number
                // Comparing as floats lets an Int start match a Float start. For example, a stored
                // start of 1 with n() of 1.0 sends r() to value, while n() of 2.0 sends n().
                // Either way, onRangeChanged then receives a new SelectedRange built from n() and
                // r().
                if (isSeekingStart.toFloat() == start1.toFloat()) {
                    (value as (Any?) -> Unit)(start.r())
                } else {
                    (value as (Any?) -> Unit)(start.n())
                }
                (onRangeChanged as (Any?) -> Unit)(SelectedRange(start.n(), start.r()))
                return Unit
            }
            else -> {
                // Builds a quick-play destination of live-reservation type from the argument and
                // the fields.
                return NavDestination.QuickPlay(
                    range as ContentKeyWithCover,
                    this.range as PageLogReferrer.DeepLink,
                    null,
                    value as Int?,
                    onRangeChanged as String?,
                    ShareData.Type.LIVE_RESERVATION,
                )
            }
        }
    }
}
