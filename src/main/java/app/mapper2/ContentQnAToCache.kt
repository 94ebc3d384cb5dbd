/*
 * Converts a content Q&A response into a cache entity, nesting the question as a
 * ContentQuestionAttribute and each answer as a ContentAnswerAttribute.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ContentQnAResponse
import show.grip.data.cache.entity.ContentQnACacheEntity

class ContentQnAToCache : Mapper<Any, Any> {
    override fun map(from: Any): Any {
        val response = from as ContentQnAResponse
        return ContentQnACacheEntity(
            response.seq,
            response.type,
            response.msgSeq,
            ContentQnACacheEntity.ContentQuestionAttribute(
                response.question.userId,
                response.question.nickname,
                response.question.text,
                response.question.time),
            response.answerList.map {
                // Answers keep the response's order, and an empty answerList gives an empty list;
                // each answer carries its own seq beside the entry's seq.
                ContentQnACacheEntity.ContentAnswerAttribute(
                    it.seq,
                    it.userId,
                    it.nickname,
                    it.text,
                    it.time)
            })
    }
}
