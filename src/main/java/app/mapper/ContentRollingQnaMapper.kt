/*
 * Converts a cached rolling Q&A entity into the domain ContentQnAEntry. It copies the sequence and
 * type and translates the cache state, question and answer into their domain counterparts. map
 * only delegates to a private companion function, so the conversion keeps no instance state.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ContentQnAEntry
import show.grip.data.cache.entity.ContentRollingQnACacheEntity
import show.grip.data.cache.entity.ContentRollingQnACacheEntity.State.ADDED
import show.grip.data.cache.entity.ContentRollingQnACacheEntity.State.MODIFIED
import show.grip.data.cache.entity.ContentRollingQnACacheEntity.State.REMOVED

class ContentRollingQnaMapper : Mapper<ContentRollingQnACacheEntity, ContentQnAEntry> {
    override fun map(from: ContentRollingQnACacheEntity) = toDomain(from)

    private companion object {
        fun toDomain(from: ContentRollingQnACacheEntity) = ContentQnAEntry(
            seq = from.seq,
            changeType = when (from.state) {
                ADDED -> ContentQnAEntry.ChangeType.ADDED
                MODIFIED -> ContentQnAEntry.ChangeType.MODIFIED
                REMOVED -> ContentQnAEntry.ChangeType.REMOVED
            },
            question = from.question.run {
                ContentQnAEntry.Question(
                    text = text,
                    profileUrl = profileUrl,
                    userId = userId,
                    nickname = nickname,
                    time = time
                )
            },
            answer = from.answer.run {
                ContentQnAEntry.Answer(
                    seq = seq,
                    text = text,
                    userId = userId,
                    nickname = nickname,
                    time = time
                )
            },
            type = from.type
        )
    }

}
