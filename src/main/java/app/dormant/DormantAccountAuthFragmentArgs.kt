/*
 * Rebuilds the dormant-account auth screen's arguments from a Bundle, reading userId first and
 * then dormantAccountAuthMethod. Each argument must be present and non-null, or
 * IllegalArgumentException names it. The method type must also be Parcelable or Serializable, or
 * UnsupportedOperationException is thrown.
 */
package app.dormant

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.login.dormantaccount.DormantAccountAuthMethod

data class DormantAccountAuthFragmentArgs(
    val userId: String,
    val dormantAccountAuthMethod: DormantAccountAuthMethod
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DormantAccountAuthFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // Parcelable or Serializable classes.
            bundle.classLoader = DormantAccountAuthFragmentArgs::class.java.classLoader
            // containsKey keeps a missing key apart from a key stored with a null value, and a
            // null value is reported later with a different message.
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            } else {
                val userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                // The type check looks at the declared class, not the stored value, so it gives
                // the same outcome on every call.
                if (!bundle.containsKey("dormantAccountAuthMethod")) {
                    throw IllegalArgumentException("Required argument \"dormantAccountAuthMethod\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(DormantAccountAuthMethod::class.java) && !Serializable::class.java.isAssignableFrom(
                        DormantAccountAuthMethod::class.java)) {
                    throw UnsupportedOperationException("${DormantAccountAuthMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    var parcelizeIssue: DormantAccountAuthMethod?
                    parcelizeIssue = bundle.get("dormantAccountAuthMethod") as DormantAccountAuthMethod?
                    return if (parcelizeIssue == null) {
                        throw IllegalArgumentException("Argument \"dormantAccountAuthMethod\" is marked as non-null but was passed a null value.")
                    } else {
                        DormantAccountAuthFragmentArgs(userId = userId, dormantAccountAuthMethod = parcelizeIssue)
                    }
                }
            }
        }
    }
}
