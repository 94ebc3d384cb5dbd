package show.grip.data.cache.entity

import androidx.annotation.Keep

/**
 * 하단 베너
 */
@Keep
data class BottomCymeNixEntity(
    val bannerId: String,
    val scheme: String?,
    val imageUrl: String,
    val width: Int,
    val height: Int
)
