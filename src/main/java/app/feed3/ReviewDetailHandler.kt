/*
 * Saves one review detail response across several DAOs in a fixed order: the review row, its
 * author, then the optional producer, product and comments. A null optional part is skipped.
 * Comments go to the transaction runner as a separate task instead of being written inline.
 */
package app.feed3

import show.grip.data.api.responses.ReviewDetailResponse

/**
 * 리뷰 상세 응답을 리뷰, 사용자, 상품, 댓글 단위로 나누어 저장한다.
 */
class ReviewDetailHandler(
    private val repository: ReviewRepositoryImpl,
    private val response: ReviewDetailResponse,
    private val userId: Long,
) : () -> Unit {

    override operator fun invoke() {
        repository.reviewDetailDao.insert(
            repository.reviewDetailMapper.toReviewDetailEntity(response)
        )
        repository.userDao.upsertReviewDetailUser(
            repository.reviewDetailUserTupleMapper.toReviewDetailUserTuple(response.user)
        )
        response.producer?.let { producer ->
            repository.userDao.upsertReviewDetailUser(
                repository.reviewDetailUserTupleMapper.toReviewDetailUserTuple(producer)
            )
        }
        response.product?.let { product ->
            repository.productDao.upsertReviewDetailProduct(
                repository.reviewDetailProductMapper.toTuple(product)
            )
        }
        // The captured userId is used only here, by the comment task, with the constant 1 as the
        // task's first argument.
        response.commentList?.let {
            repository.transactionRunner.execute(
                CommentSaveTask(
                    1,
                    userId,
                    repository,
                    it
                )
            )
        }
    }
}
