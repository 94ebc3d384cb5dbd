/*
 * Declares the comment-report contract and the parameter object that its implementations forward.
 */
package app.usecase

import show.grip.domain.model.ReportType

/**
 * 댓글 신고를 위한 UseCase.
 */
interface CommentListUseCase3 : CompletableUseCase<CommentListUseCase3.CommentListParam> {

    data class CommentListParam(
        val commentSeq: Long,
        val reportType: ReportType,
        val reason: String?
    ) {
        /**
         * Prints with a Param prefix, and a null reason prints as null.
         */
        override fun toString(): String =
            "Param(commentSeq=$commentSeq, reportType=$reportType, reason=$reason)"
    }
}
