/*
 * Derives the profile screen's coupon summary from a LiveData coupon list passed in by the
 * fragment. The list is mapped into a ProfileUiState of EMPTY, SINGLE or MULTIPLE, and that state
 * drives both emptyState and the title text. The events the fragment observes are exposed as
 * public LiveData and flows. Their values come from outside this class, since nothing here sets
 * them.
 */
package show.grip.presentation.dortadex.liveuserprofile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.model7.GiveableCouponInfo
import app.model7.GiveableCouponInfoList
import app.convert.orZero
import numberformat.NumberFormat as NumberFormat2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import resources.getFormattedText
import java.math.BigDecimal
import show.grip.R

class LiveUserProfileViewModel(
    application: Application,
    private val giveableCouponList: LiveData<GiveableCouponInfoList>,
) : AndroidViewModel(application) {

    val showSnackBar: MutableLiveData<Int> = MutableLiveData()
    val openCouponListEvent: MutableLiveData<List<GiveableCouponInfo>> = MutableLiveData()
    val giveCouponStateEvent: MutableStateFlow<GiveCouponState> = MutableStateFlow(GiveCouponState.Idle)
    /**
     * With default arguments there is no replay or buffer, so emit waits for collectors to receive
     * the value, and a value emitted with no collectors is dropped.
     */
    val useCouponState: MutableSharedFlow<UseCouponState> = MutableSharedFlow()
    val toastMessage: MutableSharedFlow<Int> = MutableSharedFlow()

    private val state: LiveData<ProfileUiState> = giveableCouponList.map(ProfileUiState.Companion::from)

    /**
     * True whenever the list holds at least one coupon.
     */
    val emptyState: LiveData<Boolean> = state
        .map(::hasCoupon)
        .distinctUntilChanged() // 값이 변경된 경우에만

    /**
     * Maps the raw list rather than state, so it is recomputed on every list emission, even when
     * the count is unchanged.
     */
    val title: LiveData<CharSequence> = giveableCouponList.map(::resolveTitle)

    fun onError(error: Throwable) {

    }

    private fun hasCoupon(state: ProfileUiState): Boolean = state != ProfileUiState.EMPTY

    /**
     * For one coupon with discountAmount 5000, the amount is formatted by the first NumberFormat
     * entry and inserted with the coupon name. For three coupons, the text uses list.count as a
     * string. A null discountAmount becomes zero through orZero.
     */
    private fun resolveTitle(list: GiveableCouponInfoList): CharSequence {
        val context = getApplication<Application>()
        return when (ProfileUiState.from(list)) {
            ProfileUiState.EMPTY -> context.getString(R.string.live_user_profile_coupon_empty)
            ProfileUiState.SINGLE -> {
                val coupon = firstCoupon(list)
                val amount = coupon?.discountAmount.orZero()
                // Falls back to COMMA when no separator format is defined
                val numberFormat = NumberFormat2.entries.firstOrNull() ?: NumberFormat2.COMMA
                val formattedAmount = numberFormat.format(BigDecimal(amount))
                context.getFormattedText(R.string.live_user_profile_coupon_single, coupon?.name, formattedAmount).trim()
            }
            ProfileUiState.MULTIPLE -> context.getFormattedText(R.string.live_user_profile_coupon_multiple, list.count.toString()).trim()
        }
    }

    private fun firstCoupon(list: GiveableCouponInfoList): GiveableCouponInfo? = list.coupons.firstOrNull()

    enum class ProfileUiState {
        EMPTY,
        SINGLE,
        MULTIPLE;

        companion object {
            /**
             * Counts coupons.size: 0 gives EMPTY, 1 gives SINGLE, and 2 or more give MULTIPLE.
             */
            fun from(list: GiveableCouponInfoList): ProfileUiState = when (list.coupons.size) {
                0 -> EMPTY
                1 -> SINGLE
                else -> MULTIPLE
            }
        }
    }

    sealed interface GiveCouponState {
        /**
         * Initial value of giveCouponStateEvent; the fragment takes no action on it.
         */
        object Idle : GiveCouponState
        class Error(val exception: Throwable) : GiveCouponState
    }

    sealed interface UseCouponState {
        object Success : UseCouponState
        class Error(val exception: Throwable) : UseCouponState
    }

    /**
     * Implemented by the Hilt-injected listener in LiveUserProfileFragment.
     */
    interface ProfileListener {
        fun onClickDetailTitleCoupon(coupons: List<GiveableCouponInfo>)
    }
}
