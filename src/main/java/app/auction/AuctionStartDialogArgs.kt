/*
 * Carries the one required contentId string for the auction start dialog and rebuilds it from a
 * navigation Bundle. Equality and hash code depend on contentId alone, so two instances with the
 * same id are interchangeable.
 */
package app.auction

import android.os.Bundle
import androidx.navigation.NavArgs

public class AuctionStartDialogArgs(
  public val contentId: String,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuctionStartDialogArgs) return false

    if (contentId != other.contentId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = contentId.hashCode()
    return result
  }

  override fun toString(): String =
      "AuctionStartDialogFragmentArgs(" +
      "contentId=$contentId" +
      ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AuctionStartDialogArgs {
      bundle.setClassLoader(AuctionStartDialogArgs::class.java.classLoader)
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
      __contentId = bundle.getString("contentId")
      if (__contentId == null) {
        throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
      }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      return AuctionStartDialogArgs(contentId = __contentId)
    }
  }
}
