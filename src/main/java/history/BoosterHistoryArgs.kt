package history

import android.os.Bundle
import androidx.navigation.NavArgs
import show.grip.domain.model.ContentType

/**
 * Arguments of the booster history dialog (RaldaNixDialogFragment): the content, whether it is the viewer's own,
 * whether a booster may be sent from the dialog, whether the content is a live, and whether the content takes
 * boosters. The names of the fourth and fifth flags are guesses from how the dialog and its view model use them.
 */
data class BoosterHistoryArgs(
    val contentId: String,
    val contentType: ContentType,
    val isMyContent: Boolean,
    val isSendable: Boolean,
    val isLive: Boolean,
    val isBoosterAvailable: Boolean,
) : NavArgs {

    fun asBundle(): Bundle = Bundle().apply {
        putString("contentId", contentId)
        putSerializable("contentType", contentType)
        putBoolean("isMyContent", isMyContent)
        putBoolean("isSendable", isSendable)
        putBoolean("isLive", isLive)
        putBoolean("isBoosterAvailable", isBoosterAvailable)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoosterHistoryArgs {
            bundle.classLoader = BoosterHistoryArgs::class.java.classLoader
            val contentId = requireNotNull(bundle.getString("contentId")) { "Required argument \"contentId\" is missing" }
            val contentType = requireNotNull(bundle.getSerializable("contentType") as ContentType?) {
                "Required argument \"contentType\" is missing"
            }
            return BoosterHistoryArgs(
                contentId,
                contentType,
                bundle.getBoolean("isMyContent"),
                bundle.getBoolean("isSendable"),
                bundle.getBoolean("isLive"),
                bundle.getBoolean("isBoosterAvailable"),
            )
        }
    }
}
