/*
 * Holds a destination's three navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads snsType, then email, then scheme; the first two are required, so a missing key or a null
 * value throws IllegalArgumentException before later keys are read. scheme is optional and falls
 * back to the four-letter string "null", not a Kotlin null.
 */
package briretix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import grip.domain.sns.model.GripSnsType
import java.io.Serializable

data class BrireTixFragmentArgs(
        val snsType: GripSnsType,

        val email: String,

        val scheme: String? = "null"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrireTixFragmentArgs {
            // Set before any read so that a Parcelable or Serializable snsType is unmarshalled
            // with this class's loader.
            bundle.classLoader = BrireTixFragmentArgs::class.java.classLoader
            val __snsType : GripSnsType?
            if (bundle.containsKey("snsType")) {
                // Tested on the class, not the value, so an unsupported type fails even when the
                // key holds null.
                if (Parcelable::class.java.isAssignableFrom(GripSnsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(GripSnsType::class.java)) {
                    __snsType = bundle.get("snsType") as GripSnsType?
                } else {
                    throw UnsupportedOperationException(GripSnsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__snsType == null) {
                    throw IllegalArgumentException("Argument \"snsType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"snsType\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __scheme : String?
            if (bundle.containsKey("scheme")) {
                // A present key mapped to null yields a null scheme; only an absent key gets the
                // default.
                __scheme = bundle.getString("scheme")
            } else {
                __scheme = "null"
            }
            return BrireTixFragmentArgs(__snsType, __email, __scheme)
        }
    }
}
