/*
 * Maps StoryTitleData into a StoryTitleDomain header model through the companion's fromData.
 */
package app.story.domain

import app.story.model.StoryTitleData

data class StoryTitleDomain(
    val title: String,
    val totalCount: Int,
    val userName: String,
    val isFollow: Boolean,
) {
    companion object {
        /**
         * Copies all four fields by name, so the argument order differing from the constructor's
         * has no effect.
         */
        fun fromData(data: StoryTitleData): StoryTitleDomain =
            StoryTitleDomain(
                title = data.title,
                userName = data.userName,
                isFollow = data.isFollow,
                totalCount = data.totalCount,
            )
    }
}
