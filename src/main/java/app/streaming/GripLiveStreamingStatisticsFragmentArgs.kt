/*
 * Holds the streamingId navigation argument and rebuilds it from a Bundle.
 */
package app.streaming

import android.os.Bundle
import androidx.navigation.NavArgs

data class GripLiveStreamingStatisticsFragmentArgs(
    val streamingId: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GripLiveStreamingStatisticsFragmentArgs {
            // Reads use this class's class loader for the bundle's contents.
            bundle.classLoader = GripLiveStreamingStatisticsFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw IllegalArgumentException; an empty string
            // is accepted.
            return if (bundle.containsKey("streamingId")) {
                val streamingId = bundle.getString("streamingId")
                    ?: throw IllegalArgumentException("Argument \"streamingId\" is marked as non-null but was passed a null value.")
                GripLiveStreamingStatisticsFragmentArgs(streamingId)
            } else {
                throw IllegalArgumentException("Required argument \"streamingId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
