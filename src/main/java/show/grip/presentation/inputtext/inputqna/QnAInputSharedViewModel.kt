/*
 * Relays integer dialog results; a PublishRelay keeps no value, so only current subscribers
 * receive them.
 */
package show.grip.presentation.inputtext.inputqna

import com.jakewharton.rxrelay3.PublishRelay
import android.app.Application
import app.viewmodel2.BaseViewModel

class QnAInputSharedViewModel(application: Application) : BaseViewModel(application) {

    val integerEvents: PublishRelay<Int> = PublishRelay.create()
}
