/*
 * Applies one of four conversions chosen by i: 0 tests a list for being non-empty, 1 parses a
 * callback scheme into a Uri, 2 gives Unit, and any other i formats accUserCount as text.
 */
package notilist

import android.net.Uri
import app.model7.GalnoTo
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.OpenSchemeWebCallbackData

class SwitchMapper(val i: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.i) {
            0 -> !(p1 as List<*>).isEmpty()
            1 -> Uri.parse((p1 as OpenSchemeWebCallbackData.Param).scheme)
            2 -> {
                p1 as ContentEntry
                Unit
            }
            else -> "${(p1 as GalnoTo).accUserCount}"
        }
    }
}
