/*
 * Rebuilds a domain Q&A item from its cached form, copying seq, type, the question and every
 * answer field by field. The cached userId and nickname land in writerId and writer.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.ContentQnACacheEntity
import show.grip.domain.model.ContentQnA

class ContentQnACacheMapper : Mapper<ContentQnACacheEntity, ContentQnA> {

    override fun map(from: ContentQnACacheEntity): ContentQnA {
        with(from) {
            return ContentQnA(
                seq = seq,
                type = type,
                question = ContentQnA.Question(
                    text = question.text,
                    writerId = question.userId,
                    writer = question.nickname,
                    time = question.time
                ),
                answers = answers.map {
                    // Each cached answer gives exactly one domain answer, in the cached order, and
                    // an empty list gives no answers.
                    ContentQnA.Answer(
                        seq = it.seq,
                        text = it.text,
                        writerId = it.userId,
                        writer = it.nickname,
                        time = it.time
                    )
                }
            )
        }
    }
}
