/*
 * Stored list of likes that converts to StoryLikeListData by mapping each StoryLikeAttribute
 * through its own toData.
 */
package co.dalleno.story.data.source.local.database.model.like

import androidx.annotation.Keep
import story.like.StoryLikeListData

@Keep
data class StoryLikeListEntity(
    val entryListId: Long = 0,
    val linkCount: Int = 0,
    val list: List<StoryLikeAttribute> = listOf()
) {

    /**
     * entryListId is not carried over.
     */
    fun toData(): StoryLikeListData {
        return StoryLikeListData(
            this.linkCount,
            this.list.map { it.toData() },
        )
    }

    companion object;
}
