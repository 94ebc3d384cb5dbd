package app.main.navigation

import android.app.Application
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import livedata.SingleLiveEvent as ObservableValue
import io.reactivex.rxjava3.kotlin.addTo
import app.events.CallbackSink
import app.usecase.LoginStatusUseCase
import app.usecase.ReviewListUseCase2
import app.usecase.ReviewReportUseCase
import app.usecase.invokeUnitAsFlow
import app.viewmodel2.BaseViewModel

/**
 * 리뷰 좋아요, 리뷰 신고, 공통 토스트 노출, 에러메세지를 출력하는 작업을 할 수 있는 ViewModel
 *
 * @param application [Application]
 * @param isLoggedIn 로그인 여부를 확인하는 UseCase
 * @param reportReview 리뷰 신고 관련 UseCase
 * @param likeReview 리뷰 좋아요 관련 UseCase
 * @param errorMessageConverter 에러 메세지를 변환시키는 유틸 클래스
 * @param commonBrabeLia 공통 토스트 노출 클래스
 */
class ReviewActionViewModel(
    application: Application,
    val isLoggedIn: LoginStatusUseCase,
    val reportReview: ReviewReportUseCase,
    val likeReview: ReviewListUseCase2,
    val errorMessageConverter: ThrowableMessageMapper,
    val commonBrabeLia: CallbackSink
) : BaseViewModel(application) {

    /**
     * Receives converted error messages, as set by LikeReviewAction.
     */
    val messageEvent = livedata.SingleLiveEvent<Any>()

    val countEvent: ObservableValue<Long> = ObservableValue()

    /** A review action asked of a logged-out user (the review screens open the sign-in dialog on it). */
    val reviewDoneEvents = ObservableValue<Any>()

    /**
     * 로그인 상태 여부를 검사한다.
     *
     * @param action 로그인 상태 여부로 작업할 것
     */
    fun checkLoginAndRun(action: () -> Unit) {
        // The action runs only when the login check yields true; otherwise reviewDoneEvents is
        // emitted so the sign-in dialog can open.
        isLoggedIn.invokeUnitAsFlow()
            .firstOrError()
            .subscribe { loggedIn ->
                if (loggedIn) action() else reviewDoneEvents.postValue(Unit)
            }
            .addTo(disposables)
    }

    /**
     * Only the toast shower is given at creation; the other constructor arguments must come from
     * the implementation.
     */
    interface ReviewActionViewModelFactory {
        fun create(commonBrabeLia: CommonBrabeLiaViewModel): ReviewActionViewModel
    }
}
