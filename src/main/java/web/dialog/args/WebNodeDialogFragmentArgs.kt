/*
 * Navigation arguments for a web dialog: group id, URL, scale type, top-padding flag and a
 * close-button flag that defaults to true. toBundle writes each property under its own name and
 * fromBundle reads the same keys, so the two key sets must stay in step. fromBundle rejects absent
 * required keys and null non-null values with IllegalArgumentException.
 */
package web.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.web.dialog.DialogScaleType

data class WebNodeDialogFragmentArgs(
    val groupId: Long,
    val url: String,
    val scaleType: DialogScaleType,
    val useTopPadding: Boolean,
    val shouldShowClose: Boolean = true
) : NavArgs {

    /** The bundle [fromBundle] reads, under the same keys. */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("groupId", groupId)
        result.putString("url", url)
        // This call compiles only because DialogScaleType is a Parcelable; fromBundle reads it
        // back with an untyped get and a cast.
        result.putParcelable("scaleType", scaleType)
        result.putBoolean("useTopPadding", useTopPadding)
        result.putBoolean("shouldShowClose", shouldShowClose)
        return result
    }

    companion object {

        /**
         * Reconstructs arguments from an Android [Bundle].
         *
         * @param bundle The bundle containing dialog arguments
         * @return Parsed [WebNodeDialogFragmentArgs] instance
         *
         * @throws IllegalArgumentException if required arguments are missing
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebNodeDialogFragmentArgs {
            // Sets the class loader first so the stored Parcelable scaleType can be rebuilt with
            // this app's classes when it is read.
            bundle.classLoader = WebNodeDialogFragmentArgs::class.java.classLoader

            // The key is checked first because getLong returns 0 for a missing key, and that could
            // not be told apart from a real group id of 0.
            if (!bundle.containsKey("groupId")) {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val groupId = bundle.getLong("groupId")

            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("scaleType")) {
                throw IllegalArgumentException("Required argument \"scaleType\" is missing and does not have an android:defaultValue")
            }

            when {
                // Tests the class, not the stored value, so every call gets the same outcome.
                Parcelable::class.java.isAssignableFrom(DialogScaleType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogScaleType::class.java) -> {
                    // Supported
                }
                else -> throw UnsupportedOperationException(
                    DialogScaleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A stored value of another type makes the cast throw ClassCastException. A key
            // present with a null value reaches the elvis throw.
            val scaleType = bundle.get("scaleType") as DialogScaleType?
                ?: throw IllegalArgumentException("Argument \"scaleType\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("useTopPadding")) {
                throw IllegalArgumentException("Required argument \"useTopPadding\" is missing and does not have an android:defaultValue")
            }
            val useTopPadding = bundle.getBoolean("useTopPadding")

            // This is the only optional key. When it is absent the value is true, the same as the
            // constructor default.
            val shouldShowClose = if (bundle.containsKey("shouldShowClose")) {
                bundle.getBoolean("shouldShowClose")
            } else {
                true // Default value
            }

            return WebNodeDialogFragmentArgs(
                groupId = groupId,
                url = url,
                scaleType = scaleType,
                useTopPadding = useTopPadding,
                shouldShowClose = shouldShowClose
            )
        }
    }
}
