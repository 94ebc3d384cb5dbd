/*
 * Builds the navigation request that opens clip modification, with the clip id stored under
 * "clipId". Equality, hashing and text use only that id.
 */
package navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

public class ActionToClipModificationArgs(
  public val clipId: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_toClipModification_v2

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("clipId", this.clipId)
    return result
  }
  
  public override fun equals(other: Any?): Boolean {

  	// For an object of another type this falls back to false, and a String never equals false, so
  	// the result is unequal.
  	return clipId == (((other as? ActionToClipModificationArgs)?.clipId ?: false) as? String ?: false)
  }
  
  public override fun hashCode(): Int = clipId.hashCode()
  
  public override fun toString() ="ActionToClipModificationFragment(clipId=" + clipId + ")"
}
