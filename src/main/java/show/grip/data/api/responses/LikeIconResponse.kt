/*
 * Like-button response with an effect colour and two image URL lists, all defaulted.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class LikeIconResponse @JvmOverloads constructor(
    val buttonEffectColor: String = "#FF0082",
    val myImageUrlList: List<String> = emptyList(),
    val yourImageUrlList: List<String> = emptyList()
) {
    companion object {
        /**
         * All-defaults instance, exposed as a static field for Java callers.
         */
        @JvmField
        val INVALID = LikeIconResponse()
    }
}
