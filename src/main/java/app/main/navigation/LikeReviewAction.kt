package app.main.navigation

import android.app.Application
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.usecase.ReviewListUseCase2
import show.grip.R

/**
 * 공통 토스트를 노출한 다음에, 리뷰에 좋아요를 누른다.
 *
 * @param viewModel 리뷰 좋아요, 리뷰 신고, 공통 토스트 노출, 에러메세지를 출력하는데에 사용되는 ViewModel
 * @param reviewId 좋아요할 리뷰의 ID값
 */
class LikeReviewAction(
    val viewModel: ReviewActionViewModel,
    val reviewId: Long
) : () -> Unit {

    override fun invoke() {
        // The toast title is set before the request and is not undone if liking fails; the error
        // goes to messageEvent instead.
        viewModel.commonBrabeLia.showTopSecondaryToast(viewModel.getApplication<Application>().getString(R.string.title_toast_like))
        viewModel.likeReview
            .execute(ReviewListUseCase2.Param(reviewId, true))
            .subscribeBy(
                onError = { viewModel.messageEvent.value = viewModel.errorMessageConverter.toMessage(it) }
            )
            .addTo(viewModel.disposables)
    }
}
