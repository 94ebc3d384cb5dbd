/*
 * Implements the my-page navigator callbacks by turning each call into a signal on one of its
 * fields rather than navigating directly. openCart posts cart web arguments, openSettings and
 * openNotifications fire ordersEvent and reviewEvent, and openLogin emits on refreshChannel.
 */
package show.grip.presentation.main.mypage

import android.app.Application
import app.viewmodel2.BaseViewModel
import app.common2.EventUtils
import app.callbacks3.EditProfileNavArgs
import navactions.FollowerUserListNavDestFragmentArgs
import user.navigation.FollowingUserListFragmentArgs
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.rx.adapter.WebFragmentNavArgs

class MyPageNavigatorViewModel(application: Application) : BaseViewModel(application),
    MyPageViewModel.MyPageNavigator {
    val ordersEvent = ObservableValue<Any?>()
    val navigationEvent = ObservableValue<FollowingUserListFragmentArgs>()
    val messageEvent = ObservableValue<FollowerUserListNavDestFragmentArgs>()
    val sharedEvent = ObservableValue<EditProfileNavArgs>()
    val loginEvent = ObservableValue<Any>()
    val reviewEvent = ObservableValue<Any?>()
    val cartNavigation = ObservableValue<WebFragmentNavArgs>()
    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never fails or
     * suspends. Collectors that are not yet subscribed miss the signal, and two emissions while a
     * collector is busy leave only one pending.
     */
    val refreshChannel = MutableSharedFlow<Unit>(
        replay = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST, extraBufferCapacity = 1)

    override fun openLogin() {
        refreshChannel.tryEmit(Unit)
    }

    override fun openCart() {
        // The cart destination carries Referrer.None, so no referrer is attached to this
        // navigation.
        val arg = WebFragmentNavArgs(WebFragmentArgs.Cart,
            WebDestinationType.Cart(Referrer.None))
        cartNavigation.postValue(arg)
    }

    override fun openSettings() {
        EventUtils.call(ordersEvent)
    }

    override fun openNotifications() {
        EventUtils.call(reviewEvent)
    }
}
