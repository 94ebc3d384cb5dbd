package app.usecase

import app.data.ReportApi
import app.feed3.FunctionAdapter2
import app.profile.edit2.ProfileEditLambda
import io.reactivex.rxjava3.core.Single

class CommentListUseCase4 internal constructor(
    private val commentRepository: ReportApi,
    private val parentCommentSeq: Long
) : ContentPagingUseCase {

    override fun buildSingle(param: ContentPagingUseCase.PagingParam): Single<out Any> {
        val commentSeq = param.commentSeq
        // Same sequence goes straight to the repository; otherwise load first and chain the follow-up
        return if (commentSeq == param.targetCommentSeq) {
            commentRepository.postComment(parentCommentSeq, commentSeq, param.content)
        } else {
            commentRepository.fetchComment(parentCommentSeq)
                .flatMap(FunctionAdapter2(9, ProfileEditLambda(1, this, param)))
        }
    }
}
