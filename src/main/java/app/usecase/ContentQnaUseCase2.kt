/*
 * Records that a Q&A message was viewed, passing the Param fields and the current time to the
 * viewing repository.
 */
package app.usecase

import app.data.ContentViewingApi
import io.reactivex.rxjava3.core.Completable

class ContentQnaUseCase2(
    private val contentQnARepository: ContentViewingApi
) : CompletableUseCase<ContentQnaUseCase2.Param> {

    data class Param(
        val contentId: String,
        val msgSeq: Long,
        val questionWriterId: String,
        val questionWriterNickname: String,
        val question: String,
        val answer: String
    )

    override fun execute(param: Param): Completable {
        /**
         * The timestamp is read when execute is called, not when the Completable is subscribed, so
         * a late subscribe records the earlier time.
         */
        return contentQnARepository.recordViewing(
            param.contentId,
            param.msgSeq,
            param.questionWriterId,
            param.questionWriterNickname,
            param.question,
            param.answer,
            System.currentTimeMillis()
        )
    }
}
