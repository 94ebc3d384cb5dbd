/*
 * Shares a Unit relay signalling dialog results; it carries only that an event happened, never
 * replayed to later subscribers.
 */
package show.grip.presentation.messagedialog.confirmmessagedialog

import android.app.Application
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay

class ConfirmMessageDialogSharedViewModel(application: Application) : BaseViewModel(application) {

    val dialogResults: PublishRelay<Unit> = PublishRelay.create()
}
