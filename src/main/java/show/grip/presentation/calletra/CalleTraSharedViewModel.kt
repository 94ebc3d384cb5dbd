/*
 * Activity-scoped holder of a Boolean relay. CalleTraViewModel sends false on it when the guide is
 * closed. A PublishRelay replays nothing, so only current subscribers receive each value.
 */
package show.grip.presentation.calletra

import android.app.Application
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CalleTraSharedViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    val showGuideRelay: PublishRelay<Boolean> = PublishRelay.create()
}
