/*
 * Rebuilds the join destination's navigation arguments from a Bundle. joinInfo is required and
 * must be non-null, while scheme is optional. fromBundle throws if joinInfo is absent, is null, or
 * has a type that a Bundle cannot carry.
 */
package app.join.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.JoinInfo

data class JoinNavDestFragmentArgs(
  val joinInfo: JoinInfo,
  val scheme: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(`bundle`: Bundle): JoinNavDestFragmentArgs {
      val __joinInfo : JoinInfo?
      bundle.setClassLoader(JoinNavDestFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("joinInfo")) {
        // This is checked at runtime against JoinInfo's class. When neither interface applies, the
        // value cannot be read, and an UnsupportedOperationException is thrown even though the key
        // exists.
        if (Parcelable::class.java.isAssignableFrom(JoinInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(JoinInfo::class.java)) {
          __joinInfo = bundle.get("joinInfo") as JoinInfo?
        } else {
          throw UnsupportedOperationException(JoinInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so each
        // case has its own error message.
        if (__joinInfo == null) {
          throw IllegalArgumentException("Argument \"joinInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"joinInfo\" is missing and does not have an android:defaultValue")
      }
      val __scheme : String?
      if (bundle.containsKey("scheme")) {
        __scheme = bundle.getString("scheme")
      } else {
        // An absent key yields a null reference, the same as a key that is present but null.
        __scheme = null
      }
      // joinInfo is known to be non-null at this point, because every other path has thrown.
      return JoinNavDestFragmentArgs(__joinInfo, __scheme)
    }
  }
}
