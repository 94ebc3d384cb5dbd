/*
 * Models live-profile list items as a sealed hierarchy decoded from JSON, where each subclass's
 * serial name ("622", "623") picks the data class and its code repeats that number.
 */
package co.dalleno.profile.data.source.remote.model.live

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class ProfileLiveItemResponse {
    abstract val viewId: String
    abstract val code: Int

    companion object {
        /**
         * Name of the payload key that carries the type number.
         */
        const val DISCRIMINATOR = "viewType"
    }

    @Keep
    @Serializable
    @SerialName("622")
    data class Content(
        override val viewId: String = "",
        val content: ProfileLiveContentItemResponse = ProfileLiveContentItemResponse(),
        val pinned: Boolean = false
    ) : ProfileLiveItemResponse() {
        override val code: Int = 622
    }

    @Keep
    @Serializable
    @SerialName("623")
    data class Schedule(
        override val viewId: String = "",
        val schedule: ProfileLiveScheduleItemResponse = ProfileLiveScheduleItemResponse()
    ) : ProfileLiveItemResponse() {
        override val code: Int = 623
    }

    /**
     * Without a SerialName it is encoded under its class name, and code -1 sets it apart from the
     * numbered items.
     */
    @Keep
    @Serializable
    data object Unknown : ProfileLiveItemResponse() {
        override val viewId: String = ""
        override val code: Int = -1
    }
}
