/*
 * Holds two cached lists of like-icon image URLs and passes both, unchanged and in order, into the
 * app's like-icon model.
 */
package live.grip.data.launch.cache.model

import app.model.GripLiveLikeIconModel
import androidx.annotation.Keep

@Keep
data class GripLiveLikeIconEntity(
    val myImageUrls: List<String> = emptyList(),
    val yourImageUrls: List<String> = emptyList()
) {
    fun toModel(): GripLiveLikeIconModel {
        return GripLiveLikeIconModel(
            myImageUrls,
            yourImageUrls
        )
    }
}
