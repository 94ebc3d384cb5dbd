package show.grip.presentation.liveuserprofile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.model7.Profile2
import app.usecase.ApplyCoupon
import app.usecase.FetchCouponUseCase
import app.usecase.GalnoToBlockUseCase
import app.usecase.GetCoupon
import app.usecase.LiveCouponUseCase
import app.usecase.UserProfileLoader
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable

/**
 * View model of the live user profile dialog: [state] is the profile of [userId] as the profile store holds it,
 * [error] the message of a failed load, [toast] the dialog's short messages. The coupon and block use cases and
 * the activity's toast view model come with it from app.di.LiveUserProfileFactory for the dialog's coupon and
 * block actions.
 */
class LiveUserProfileViewModel(
    application: Application,
    getUserProfile: UserProfileLoader,
    liveCoupon: LiveCouponUseCase,
    getCoupon: GetCoupon,
    fetchCoupon: FetchCouponUseCase,
    applyCoupon: ApplyCoupon,
    block: GalnoToBlockUseCase,
    private val errorMessageMapper: ThrowableMessageMapper,
    toastViewModel: CommonBrabeLiaViewModel,
    val liveId: String,
    val userId: String,
) : BaseViewModel(application) {

    val toast: MutableLiveData<String> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()

    val state: LiveData<Profile2> = getUserProfile.execute(userId)
        .onErrorResumeNext { throwable: Throwable ->
            error.postValue(errorMessageMapper.toMessage(throwable))
            Flowable.empty()
        }
        .toLiveData()

    interface Factory {
        fun create(toast: CommonBrabeLiaViewModel, liveId: String, userId: String): LiveUserProfileViewModel
    }
}
