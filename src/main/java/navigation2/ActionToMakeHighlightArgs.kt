/*
 * Builds the navigation request for making a highlight, carrying one content key with cover. Its
 * arguments getter stores that value as Parcelable or Serializable, depending on its class, and
 * throws if it is neither. Equality and hashing use that value alone.
 */
package navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover

public class ActionToMakeHighlightArgs(
  public val content: ContentKeyWithCover
) : NavDirections {
  public override val actionId: Int get() = R.id.action_toMakeHighlight

  @Suppress("UNCHECKED_CAST")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // This runs on every read of arguments, so the storage choice follows the declared class, not
    // the runtime object.
    if (Parcelable::class.java.isAssignableFrom(ContentKeyWithCover::class.java)) {
      result.putParcelable("content", this.content as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentKeyWithCover::class.java)) {
      result.putSerializable("content", this.content as Serializable)
    } else {
      throw UnsupportedOperationException(ContentKeyWithCover::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
  
  public override fun equals(other: Any?): Boolean {
  
  	// Equality is decided by ContentKeyWithCover's own equals.
  	return content == (((other as? ActionToMakeHighlightArgs)?.content ?: false) as? ContentKeyWithCover ?: false)
  }
  
  public override fun hashCode(): Int = content.hashCode()
  
  public override fun toString(): String = "ActionToMakeHighlightNavDestFragment(content=" + content + ")"
}
