package liveuserprofile

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the live user profile dialog: the live and the user whose profile it shows. */
data class LiveUserProfileArgs(val liveId: String, val userId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveUserProfileArgs {
            bundle.classLoader = LiveUserProfileArgs::class.java.classLoader
            val liveId = requireNotNull(bundle.getString("liveId")) { "Required argument \"liveId\" is missing or null" }
            val userId = requireNotNull(bundle.getString("userId")) { "Required argument \"userId\" is missing or null" }
            return LiveUserProfileArgs(liveId, userId)
        }
    }
}
