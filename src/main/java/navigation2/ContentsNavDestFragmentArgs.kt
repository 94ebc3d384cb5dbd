/*
 * Reads the required userId argument from a navigation Bundle into a data class and fails fast
 * when it is absent or null.
 */
package navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ContentsNavDestFragmentArgs(
  public val userId: String
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContentsNavDestFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = ContentsNavDestFragmentArgs::class.java.classLoader
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases give different messages.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return ContentsNavDestFragmentArgs(__userId)
    }
  }
}
