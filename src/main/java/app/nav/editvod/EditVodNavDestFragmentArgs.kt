/*
 * Rebuilds the edit-vod navigation arguments from a Bundle and rejects any bundle that lacks a
 * non-null vodId string.
 */
package app.nav.editvod

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the edit-vod destination.
 *
 * @param vodId id of the vod to edit
 */
data class EditVodNavDestFragmentArgs(
    val vodId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditVodNavDestFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = EditVodNavDestFragmentArgs::class.java.classLoader
            val __vodId: String
            // A missing key and a null value throw IllegalArgumentException with different
            // messages. getString also returns null when the key holds a non-string value, so that
            // case reports as null.
            if (bundle.containsKey("vodId")) {
                val vodId: String? = bundle.getString("vodId")
                if (vodId != null) {
                    __vodId = vodId
                } else {
                    throw IllegalArgumentException("Argument \"vodId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vodId\" is missing and does not have an android:defaultValue")
            }
            return EditVodNavDestFragmentArgs(__vodId)
        }
    }
}
