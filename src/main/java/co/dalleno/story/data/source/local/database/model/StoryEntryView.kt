package co.dalleno.story.data.source.local.database.model

import androidx.annotation.Keep

/**
 * 스토리 엔트리 뷰.
 *
 * EntryEntity 와 StoryEntity 를 함께 담는다.
 */
@Keep
data class StoryEntryView(
    val entryEntity: EntryEntity,
    val storyEntity: StoryEntity,
)
