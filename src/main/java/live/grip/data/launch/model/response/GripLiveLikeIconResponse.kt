/*
 * Holds the my and your like icon URL lists, each empty when absent, and maps them to the cache
 * entity.
 */
package live.grip.data.launch.model.response

import androidx.annotation.Keep
import live.grip.data.launch.cache.model.GripLiveLikeIconEntity

@Keep
data class GripLiveLikeIconResponse @JvmOverloads constructor(
    val myImageUrlList: List<String> = listOf(),
    val yourImageUrlList: List<String> = listOf()
) {
    /**
     * Both arguments have the same type, so only their order keeps the two lists apart.
     */
    fun toEntity(): GripLiveLikeIconEntity {
        return GripLiveLikeIconEntity(
            myImageUrlList,
            yourImageUrlList
        )
    }
}
