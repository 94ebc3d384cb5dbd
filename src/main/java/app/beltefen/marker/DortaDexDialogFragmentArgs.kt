/*
 * Holds the two required string navigation arguments, liveId and userId, and rebuilds them from a
 * Bundle. A missing key or a null value for either argument throws IllegalArgumentException.
 */
package app.beltefen.marker

import android.os.Bundle
import androidx.navigation.NavArgs

data class DortaDexDialogFragmentArgs(val liveId: String, val userId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DortaDexDialogFragmentArgs {
            // The bundle is given this class's loader before any value is read from it.
            bundle.classLoader = DortaDexDialogFragmentArgs::class.java.classLoader
            // The presence test and the null test are separate, so a key that is present but holds
            // null passes here and fails at the check below.
            if (!bundle.containsKey("liveId")) throw IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")
            val liveId: String? = bundle.getString("liveId")
            if (liveId == null) {
                throw IllegalArgumentException("Argument \"liveId\" is marked as non-null but was passed a null value.")
            } else {
                // userId is examined only after liveId passes, so when both are absent the liveId
                // error is the one reported.
                if (!bundle.containsKey("userId")) throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
                val userId: String? = bundle.getString("userId")
                return if (userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                } else {
                    DortaDexDialogFragmentArgs(liveId, userId)
                }
            }
        }
    }
}
