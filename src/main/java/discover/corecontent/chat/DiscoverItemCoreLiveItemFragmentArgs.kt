/*
 * Holds the navigation arguments for the core live item screen and rebuilds them from a Bundle,
 * where liveId and viewId are required and index falls back to 0.
 */
package discover.corecontent.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiscoverItemCoreLiveItemFragmentArgs(
    val liveId: String,
    val viewId: String,
    val index: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverItemCoreLiveItemFragmentArgs {
            // Sets the loader the bundle uses to unparcel its contents before any key is read.
            bundle.classLoader = DiscoverItemCoreLiveItemFragmentArgs::class.java.classLoader
            val liveId: String
            // A missing key and a key stored with a null value both throw
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("liveId")) {
                liveId = bundle.getString("liveId") ?: throw java.lang.IllegalArgumentException("Argument \"liveId\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")
            }
            val viewId: String
            if (bundle.containsKey("viewId")) {
                viewId = bundle.getString("viewId") ?: throw java.lang.IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue")
            }
            var index = 0
            // getInt runs only when the key exists, so a bundle holding just liveId and viewId
            // yields index 0.
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index")
            }
            return DiscoverItemCoreLiveItemFragmentArgs(liveId, viewId, index)
        }
    }
}
