/*
 * Carries one required contentId argument for a navigation destination, read from a Bundle by
 * fromBundle; equality, hash and text all rest on that one field.
 */
package app.dialog5

import android.os.Bundle
import androidx.navigation.NavArgs

class OxStartDialogFragmentArgs(public val contentId: String) : NavArgs {
  override fun `equals`(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OxStartDialogFragmentArgs) return false
    if (contentId != other.contentId) return false
    return true
  }

  override fun `hashCode`(): Int = contentId.`hashCode`()

  override fun `toString`(): String = "OxStartDialogFragmentArgs(contentId=$contentId)"

  public companion object {
    @JvmStatic
    public fun `fromBundle`(bundle: Bundle): OxStartDialogFragmentArgs {
      // Set before reading so values in the bundle resolve through this class's loader.
      bundle.classLoader = OxStartDialogFragmentArgs::class.java.classLoader
      val `_contentId`: String?
      if (bundle.containsKey("contentId")) {
        `_contentId` = bundle.getString("contentId")
        // A present key holding null fails here and a missing key fails in the else branch; both
        // throw IllegalArgumentException.
        requireNotNull(`_contentId`) {
          "Argument \"contentId\" is marked as non-null but was passed a null value."
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }

      return OxStartDialogFragmentArgs(`_contentId`)
    }
  }
}
