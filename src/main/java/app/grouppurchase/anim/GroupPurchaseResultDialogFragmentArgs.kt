/*
 * Holds the group purchase result dialog's navigation arguments, a sound flag and a GroupPurchase,
 * and compares them by value. fromBundle rebuilds them from a Bundle, checking the flag first and
 * then the purchase. It throws instead of falling back to defaults when an argument is missing.
 */
package app.grouppurchase.anim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.adapter.NavArgsBundleReader
import show.grip.domain.model.GroupPurchase
import java.io.Serializable

class GroupPurchaseResultDialogFragmentArgs(
  val isEnableSound: Boolean,
  val groupPurchase: GroupPurchase
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupPurchaseResultDialogFragmentArgs) return false
    if (this.isEnableSound != other.isEnableSound) return false
    if (this.groupPurchase != other.groupPurchase) return false
    return true
  }

  /**
   * Mixes both fields with the usual 31 multiplier, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    var result = isEnableSound.hashCode()
    result = 31 * result + groupPurchase.hashCode()
    return result
  }

  override fun toString(): String {
    return "GroupPurchaseResultDialogFragmentArgs(isEnableSound=$isEnableSound, groupPurchase=$groupPurchase)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupPurchaseResultDialogFragmentArgs {
      // Neither argument has a default, so an absent flag fails before the purchase is even looked
      // at.
      if (!NavArgsBundleReader.hasArgument(bundle, "bundle", GroupPurchaseResultDialogFragmentArgs::class.java, "isEnableSound")) {
        throw IllegalArgumentException("Required argument \"isEnableSound\" is missing and does not have an android:defaultValue")
      }
      val isEnableSound : Boolean = bundle.getBoolean("isEnableSound")
      if (!bundle.containsKey("groupPurchase")) {
        throw IllegalArgumentException("Required argument \"groupPurchase\" is missing and does not have an android:defaultValue")
      }
      val groupPurchase : GroupPurchase?
      @Suppress("DEPRECATION")
      if (Parcelable::class.java.isAssignableFrom(GroupPurchase::class.java) ||
          Serializable::class.java.isAssignableFrom(GroupPurchase::class.java)) {
        // Casting to a nullable type lets a stored null reach the check below, while a value of
        // any other type throws ClassCastException.
        groupPurchase = bundle.get("groupPurchase") as GroupPurchase?
      } else {
        throw UnsupportedOperationException(GroupPurchase::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null is rejected here, just like a missing key.
      if (groupPurchase == null) {
        throw IllegalArgumentException("Argument \"groupPurchase\" is marked as non-null but was passed a null value.")
      }
      return GroupPurchaseResultDialogFragmentArgs(isEnableSound, groupPurchase)
    }
  }
}
