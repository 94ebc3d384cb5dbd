/*
 * Stores one liker's name and optional profile URL, and toData passes both, in that order, into a
 * StoryLikeData.
 */
package co.dalleno.story.data.source.local.database.model.like

import androidx.annotation.Keep
import story.like.StoryLikeData

@Keep
data class StoryLikeAttribute(
    val userName: String = "",
    val profileUrl: String? = null,
) {

    fun toData(): StoryLikeData {
        return StoryLikeData(
            this.userName,
            this.profileUrl,
        )
    }

    companion object;
}
