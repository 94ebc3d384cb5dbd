package show.grip.presentation.dortadex.management.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model7.GiveableCouponInfo
import app.model7.GiveableCouponInfoList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import usermanagement.LiveUserManagementState

class DortaDexViewModel : ViewModel() {

    /**
     * Holds the screen state, starting from LiveUserManagementState.Initial; state exposes it to
     * observers.
     */
    val mutableState =
        MutableStateFlow<LiveUserManagementState>(LiveUserManagementState.Initial)

    val state = mutableState.asStateFlow()

    /** The coupons the shown user can be given, read by the pages the dialog holds. */
    val giveableCouponList: LiveData<GiveableCouponInfoList> = MutableLiveData()

    /** The coupon picked on a page; null clears the pick. */
    val selectedCoupon: LiveData<GiveableCouponInfo?> = MutableLiveData()

    /** Each page sets the dialog's title to its own when it shows. */
    fun setSectionTitle(title: CharSequence) = mutableState.update { LiveUserManagementState.Title(title) }

    fun selectCoupon(coupon: GiveableCouponInfo?) {
        (selectedCoupon as MutableLiveData).value = coupon
    }
}
