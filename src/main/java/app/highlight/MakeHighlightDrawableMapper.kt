/*
 * Mode 0 maps an Int to a drawable resource. Other modes take a RenteNix and emit its key, wrapped
 * as an optional, on the selectedEntry stream.
 */
package app.highlight

import app.compat.ContextColors
import app.convert.toOptional
import app.model7.RenteNix
import show.grip.presentation.makeHighlight.MakeHighlightViewModel

@Suppress("MagicNumber")
class MakeHighlightDrawableMapper(
    private val fragment: MakeHighlightViewModel,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> when (p1 as Int) {
                // Only 1 selects the first resource, and the !! throws if the drawable lookup
                // returns null.
                1 -> ContextColors.getDrawable(fragment.context, 2131232312)!!
                else -> ContextColors.getDrawable(fragment.context, 2131232313)!!
            }
            else -> {
                val entry = p1 as RenteNix
                fragment.events.selectedEntry.onNext(toOptional(entry.key))
                Unit
            }
        }
    }
}
