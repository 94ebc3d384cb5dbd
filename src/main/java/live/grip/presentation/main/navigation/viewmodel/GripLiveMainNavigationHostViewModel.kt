/*
 * Exposes the injected auth, badge fetch and badge count dependencies as public properties, which
 * the navigation host fragment calls directly; it declares nothing else.
 */
package live.grip.presentation.main.navigation.viewmodel

import auth.GetAuthUserUseCase
import badge.FetchAppBadgeCountUseCase
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import notification.domain.NotificationBadgeCount

@HiltViewModel
class GripLiveMainNavigationHostViewModel @Inject constructor(
    val getAuthUser: GetAuthUserUseCase,
    val fetchAppBadgeCount: FetchAppBadgeCountUseCase,
    val notificationBadgeCount: NotificationBadgeCount,
) : BaseViewModel<Any>()
