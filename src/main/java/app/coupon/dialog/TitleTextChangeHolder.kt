package app.coupon.dialog

import android.content.Context
import coupon.ui.LiveCouponListUiState
import databinding.MainTabShoppingWebBinding
import kotlinx.coroutines.flow.MutableStateFlow
import usermanagement.LiveUserManagementState

/**
 * Shows the coupon list page's title (its sending count) as the live user management dialog's title; an empty title
 * is not passed on.
 */
class TitleTextChangeHolder(
    private var currentLiveCouponListUiState: LiveCouponListUiState?,
    private val userSharedFlow: MutableStateFlow<LiveUserManagementState>,
    val couponPageBinding: MainTabShoppingWebBinding,
    val context: Context,
) {
    fun onChanged(uiState: LiveCouponListUiState) {
        if (uiState == currentLiveCouponListUiState) return
        currentLiveCouponListUiState = uiState
        if (uiState.title.isNotEmpty()) userSharedFlow.value = LiveUserManagementState.Title(uiState.title)
    }
}
