/*
 * Maps one argument according to kind. For 0, it returns the SelectionEvent element at index
 * limit. Otherwise it reports whether a WelriViaEntry has more than limit top banners; with limit
 * 2, three banners give true.
 */
package search.actions

import kotlin.jvm.functions.Function1
import app.model7.WelriViaEntry
import selection.SelectionEvent
class ListIndexFunction(val limit: Int, val kind: Int) : Function1 {
  override fun invoke_2(it: Any?): Any? =
      when (kind) {
        0 -> {
          val position = it as SelectionEvent
          position.elementAt(limit)
        }

        else -> {
          val command = it as WelriViaEntry
          command.videoTopBanners.size > limit
        }
      }
}
