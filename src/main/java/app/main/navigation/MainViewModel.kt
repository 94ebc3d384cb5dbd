/*
 * Keeps two streams running from construction: each value from getServiceCode is mirrored into a
 * BadgeKind LiveData on the main thread, and notification payloads are collected for the life of
 * viewModelScope, updating the badge count from each Default payload.
 */
package app.main.navigation

import android.app.Application
import app.viewmodel2.BaseViewModel
import app.shopping.ShoppingTabController
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import notification.domain.NotificationBadgeCount
import notification.NotificationPayload
import debugmenu.DebugMenu
import servicecode.GetServiceCode
import app.badge.BadgeKind
import app.convert.addToDisposables
import app.scheme.viewmodel.SelneNo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The payload flow uses SharingStarted.Eagerly, so it is collected from construction until
 * viewModelScope is cancelled even with no subscriber; stateFlow holds null until the first
 * payload.
 */
class MainViewModel(
    application: Application,
    getServiceCode: GetServiceCode,
    notificationPayload: NotificationPayload,
    private val notificationBadgeCount: NotificationBadgeCount,
    debugMenu: DebugMenu,
    shopping: ShoppingTabController,
    val gripShowSelneNo: SelneNo,
    val gripLiveSelneNo: SelneNo,
) : BaseViewModel(application) {

    private val mutableState = MutableLiveData<BadgeKind>()
    val state: LiveData<BadgeKind> = mutableState

    private val disposables3 = CompositeDisposable()

    // Keeps the badge count in sync with incoming notification payloads
    private val stateFlow: StateFlow<NotificationPayloadDomain?> =
        notificationPayload.getNotificationPayload()
            .onEach { payload ->
                if (payload is NotificationPayloadDomain.Default) {
                    // A Default payload with a count sets it directly; one without a count
                    // triggers a quiet re-sync; other payload kinds leave the badge untouched.
                    payload.badgeCount?.let {
                        notificationBadgeCount.setBadgeCount(it)
                    } ?: run {
                        notificationBadgeCount.syncNotificationBadgeCountQuietly()
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    init {
        getServiceCode()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Setting value is only allowed on the main thread, which is why the stream is
                // observed on AndroidSchedulers.mainThread first.
                mutableState.value = it
            }
            .addToDisposables(disposables)

        getServiceCode()
            .cache()
            .subscribe {
            }
            .addToDisposables(disposables)
    }


}
