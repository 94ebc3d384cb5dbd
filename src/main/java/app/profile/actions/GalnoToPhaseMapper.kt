/*
 * Maps one input to a result chosen by the fixed id: it tests list changes, end points, text and
 * phases, unwraps keyed values, or returns constants. Branches that read obj cast it unchecked, so
 * an input of another type throws.
 */
package app.profile.actions

import keyed.KeyedValue
import listchange.ListChange
import navigation.EndPoint
import show.grip.presentation.galnoto.GalnoToPhase
import uistate.LoadState
import java.util.concurrent.TimeUnit

/**
 * Shared mapping function whose behaviour is selected by [id].
 */
class GalnoToPhaseMapper(val id: Int) : (Any?) -> Any? {
  override fun invoke(obj: Any?): Any? {
    return when (this.id) {
      0 -> Unit
      1 -> (obj as ListChange).type == ListChange.Type.ADDED
      2 -> {
        val period = obj as Long
        // The second argument is 5000 divided by the period in whole numbers, so a period of 1000
        // gives 5 and a period of 3000 gives 1.
        Jy.h_2.D(period, 5000L / period, TimeUnit.MILLISECONDS)
      }
      3 -> obj as Boolean
      4 -> LoadState.INITIAL
      5 -> (obj as EndPoint) is EndPoint.Destination
      6 -> (obj as EndPoint) is EndPoint.Destination
      7 -> (obj as CharSequence).length > 0
      8 -> Jy.A_2.j(false)
      9 -> (obj as GalnoToPhase) == GalnoToPhase.COUNT_DOWN
      else -> (obj as KeyedValue).value
    }
  }
}
