/*
 * Holds a list heading with its total count, user name and follow state, built from a stored
 * entity.
 */
package app.story.model

import co.dalleno.story.data.source.local.database.model.MoreListEntity

data class StoryTitleData(
    val title: String,
    val totalCount: Int,
    val userName: String,
    val isFollow: Boolean
) {

    companion object {
        /**
         * Copies each field across unchanged, except totalCount, which is converted through
         * toInt().
         */
        fun fromMoreListEntity(
            moreListEntity: MoreListEntity,
        ) = StoryTitleData(
            title = moreListEntity.title,
            totalCount = moreListEntity.totalCount.toInt(),
            userName = moreListEntity.userName,
            isFollow = moreListEntity.isFollow
        )
    }
}
