/*
 * Holds a Gson-parsed entry banner with media URLs, a link scheme, user profile details and a
 * nested button, each defaulting to empty or false.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WelriViaEntryResponse(
    val bannerId: String = "",
    val imageUrl: String = "",
    val videoUrl: String = "",
    val titleImageUrl: String = "",
    val scheme: String = "",
    val button: Button = Button(),
    val userName: String = "",
    val profileUrl: String = ""
) {
    @Keep
    data class Button(
        val text: String = "",
        @SerializedName("live") val isLive: Boolean = false
    )
}
