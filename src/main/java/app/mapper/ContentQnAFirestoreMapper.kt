/*
 * Converts a Firestore Q&A change record into an entry that holds the change kind, the question
 * and one answer. The companion function does the work so it can be called without an instance,
 * and map only delegates to it. The type code is resolved through QnAType.findByCode, and a
 * missing question profile URL becomes an empty string.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ContentQnAEntry
import show.grip.data.firestore.entity.ContentQnAFirestoreEntity
import show.grip.domain.model.QnAType

class ContentQnAFirestoreMapper : Mapper<ContentQnAFirestoreEntity, ContentQnAEntry> {

    companion object {
        fun toContentQnAEntry(from: ContentQnAFirestoreEntity): ContentQnAEntry = with(from) {
            ContentQnAEntry(
                seq = seq,
                type = QnAType.findByCode(type),
                changeType = when (state) {
                    // The when is used as a value and has no else branch. Adding a new State
                    // constant therefore fails compilation until it gets a ChangeType here.
                    ContentQnAFirestoreEntity.State.ADDED -> ContentQnAEntry.ChangeType.ADDED
                    ContentQnAFirestoreEntity.State.MODIFIED -> ContentQnAEntry.ChangeType.MODIFIED
                    ContentQnAFirestoreEntity.State.REMOVED -> ContentQnAEntry.ChangeType.REMOVED
                },
                question = ContentQnAEntry.Question(
                    text = question.text,
                    profileUrl = question.profileUrl ?: "",
                    userId = question.userId,
                    nickname = question.nickname,
                    time = question.time
                ),
                answer = ContentQnAEntry.Answer(
                    seq = answer.seq,
                    text = answer.text,
                    userId = answer.userId,
                    nickname = answer.nickname,
                    time = answer.time
                )
            )
        }
    }

    override fun map(from: ContentQnAFirestoreEntity): ContentQnAEntry = toContentQnAEntry(from)

}
