/*
 * Holds the notification list screen's state: state flows for the list and its mode, seeded with
 * InitialListState and InitialListMode, and a shared flow of string terms.
 */
package co.dalleno.notification.ui.notificationlist.viewmodel

import app.user3.MyUserManager
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics2.GripLogger
import notificationlist.InitialListMode
import notificationlist.InitialListState

class NotificationListViewModel(
    private val user: MyUserManager,
    private val gripLogger: GripLogger,
) : ViewModel() {

    private val _listState = MutableStateFlow(InitialListState)

    private val _terms = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val _listMode = MutableStateFlow(InitialListMode)

    /**
     * Ignores both the context and the exception, so any failure it handles is dropped without
     * being logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
}
