/*
 * Turns a rolling question-and-answer response into a cache entity. The question and answer fields
 * are copied into nested Question and Answer values, and the record is marked with State.ADDED.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ContentRollingQnAResponse
import show.grip.data.cache.entity.ContentRollingQnACacheEntity

class ContentRollingQnAMapper :
    Mapper<ContentRollingQnAResponse, ContentRollingQnACacheEntity> {

    override fun map(from: ContentRollingQnAResponse): ContentRollingQnACacheEntity {
        // Every record built here starts in the ADDED state. A null question profile URL becomes
        // an empty string through orEmpty, so the cached Question never holds null for it.
        return ContentRollingQnACacheEntity(
            from.seq,
            from.type,
            ContentRollingQnACacheEntity.State.ADDED,
            ContentRollingQnACacheEntity.Question(
                from.question.text,
                from.question.profileUrl.orEmpty(),
                from.question.userId,
                from.question.nickname,
                from.question.time
            ),
            ContentRollingQnACacheEntity.Answer(
                from.answer.seq,
                from.answer.text,
                from.answer.userId,
                from.answer.nickname,
                from.answer.time
            )
        )
    }
}
