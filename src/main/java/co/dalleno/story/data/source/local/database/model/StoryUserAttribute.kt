/*
 * Holds one stored story user and turns it into the StoryUserData model by copying each field
 * under the same name.
 */
package co.dalleno.story.data.source.local.database.model

import androidx.annotation.Keep
import app.story.model.StoryUserData

@Keep
data class StoryUserAttribute(
    val userId: String = "",
    val userName: String = "",
    val profileUrl: String? = null,
    val sellerGrade: Int? = null,
    val isFollow: Boolean = false,
    val isLive: Boolean = false
) {

    /**
     * Nullable profileUrl and sellerGrade pass through unchanged, so callers of the result must
     * handle null.
     */
    fun toData(): StoryUserData {
        return StoryUserData(
            userId = userId,
            userName = userName,
            profileUrl = profileUrl,
            sellerGrade = sellerGrade,
            isFollow = isFollow,
            isLive = isLive
        )
    }

    companion object
}
