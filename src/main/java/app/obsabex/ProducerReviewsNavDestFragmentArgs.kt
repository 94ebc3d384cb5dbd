/*
 * Holds the required userId argument for the producer-reviews destination, rebuilt from a Bundle
 * by fromBundle; equals, hashCode and toString depend on userId alone.
 */
package app.obsabex

import android.os.Bundle
import androidx.navigation.NavArgs

class ProducerReviewsNavDestFragmentArgs(public val userId: String) : NavArgs {
  override fun `equals`(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProducerReviewsNavDestFragmentArgs) return false
    if (userId != other.userId) return false
    return true
  }

  override fun `hashCode`(): Int = userId.`hashCode`()

  override fun `toString`(): String = "ProducerReviewsNavDestFragmentArgs(userId=$userId)"

  public companion object {
    @JvmStatic
    public fun `fromBundle`(bundle: Bundle): ProducerReviewsNavDestFragmentArgs {
      // Assigned before reading so the bundle resolves stored values through this class's loader.
      bundle.classLoader = ProducerReviewsNavDestFragmentArgs::class.java.classLoader
      val `_userId`: String?
      if (bundle.containsKey("userId")) {
        `_userId` = bundle.getString("userId")
        requireNotNull(`_userId`) {
          "Argument \"userId\" is marked as non-null but was passed a null value."
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }

      return ProducerReviewsNavDestFragmentArgs(`_userId`)
    }
  }
}
