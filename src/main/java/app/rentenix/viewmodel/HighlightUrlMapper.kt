/*
 * Builds the URL data for a campaign screen. Kind 0 switches on a Boolean between a mapped view of
 * the owner's keyStream and a Jy.h_2.E(false) value. Other kinds unpack a four-part tuple and pick
 * which URLs to emit. It relies on the owner's isCurrentEntry check to discard entries that no
 * longer match.
 */
package app.rentenix.viewmodel

import app.adapter.FlowableSupport
import app.function.MapperAdapter
import app.ui.callbacks.ListItemMapper
import app.model7.RenteNix
import app.convert.Quadruple

class HighlightUrlMapper(val owner: CampaignViewModel, val kind: Int) : Function1<Any, Any> {
    override fun invoke(obj: Any): Any { return when (kind) {
        // When the flag is true, the source is wrapped with itself before the MapperAdapter with
        // ListItemMapper(12) is applied.
        0 -> { val bool = obj as Boolean
        if (bool) { val source = owner.keyStream; Vy.P_2(FlowableSupport.wrap(source, source), MapperAdapter(2, ListItemMapper(12))) } else { Jy.h_2.E(false) } }
        else -> { val quadruple = obj as Quadruple<*, *, *, *>
            val bool = quadruple.first as Boolean
            val string = quadruple.second as String
            val renteNixEntry = quadruple.third as RenteNix
            val bool2 = quadruple.fourth as Boolean
            // Emits the highlight URLs (or the entry's single URL) only when enabled and the entry matches; otherwise an empty list
            if (bool && owner.isCurrentEntry(renteNixEntry, string)) {
                // With highlights, a list of two time ranges gives two URLs in the same order.
                // Without highlights, a null entry url still yields a one-item list holding an
                // empty string, not an empty list.
                val list =
                    if (bool2) renteNixEntry.highlights.map { highlightTimeRange -> highlightTimeRange.url } else listOf(renteNixEntry.url ?: ""); Jy.h_2.E(list) } else { Jy.h_2.E(emptyList<String>()) }
        }
    }
    }
}
