/*
 * Navigation action to the VOD modification destination that passes vodId as a String under the
 * key "vodId", in a new Bundle on each read.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

public data class VodModificationNavAction(
  public val vodId: String,
) : NavDirections {
  public override val actionId: Int = R.id.vodModificationNavAction

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("vodId", this.vodId)
      return result
    }

  public override fun toString(): String = "ActionToVodModificationFragment(vodId=$vodId)"
}
