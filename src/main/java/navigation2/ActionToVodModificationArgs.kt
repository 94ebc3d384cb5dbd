/*
 * Builds the navigation request that opens VOD modification, with the VOD id stored under "vodId".
 * Equality, hashing and text use only that id.
 */
package navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

public class ActionToVodModificationArgs(
  public val vodId: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_toVodModification

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("vodId", this.vodId)
    return result
  }
  
  public override fun equals(other: Any?): Boolean {

  	// For an object of another type this falls back to false, and a String never equals false, so
  	// the result is unequal.
  	return vodId == (((other as? ActionToVodModificationArgs)?.vodId ?: false) as? String ?: false)
  }
  
  public override fun hashCode(): Int = vodId.hashCode()
  
  public override fun toString() = "ActionToVodModificationFragment(vodId=" + vodId + ")"
}
