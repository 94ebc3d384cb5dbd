/*
 * Holds the state for a leave dialog and turns its three click relays into a checked flag and two
 * one-shot events. The assisted title sets the initial text, and each relay keeps only the first
 * click in any 500 ms window. Check clicks flip a flag held in a BehaviorSubject, which is exposed
 * as LiveData. Cancel and toggle clicks fire the single events that the dialog observes, and every
 * subscription is added to disposables.
 */
package show.grip.presentation.leave.dialog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common2.asLiveDataStream
import app.common2.EventUtils
import app.convert.addToDisposables
import livedata.SingleLiveEvent as ObservableValue
import app.ui.contract.CheckableState
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class LeaveCheckedViewModel @AssistedInject constructor(
    application: Application,
    @Assisted private val title: CharSequence?
) : BaseViewModel(application) {
    /**
     * SingleLiveEvent, imported under another name and fired through EventUtils.
     */
    val exitEvents = ObservableValue<Any?>()
    val cancelEvents = ObservableValue<Any?>()

    val checkedState: CheckedState = CheckedState()

    inner class CheckedState : CheckableState {
        // Seeded with false so that withLatestFrom has a value for the very first click; without a
        // seed, check clicks would be dropped until something else emitted.
        private val checkedSubject: BehaviorSubject<Boolean> =
            BehaviorSubject.createDefault(false)

        // Despite its name, this holds the title text and not the checked flag.
        private val checkedLiveData: MutableLiveData<CharSequence?> = MutableLiveData(title)

        private val checkedFlow: LiveData<Boolean> = checkedSubject.asLiveDataStream()

        private val checkClicks: PublishRelay<Unit> = PublishRelay.create()
        private val cancelClicks: PublishRelay<Unit> = PublishRelay.create()
        private val toggleClicks: PublishRelay<Unit> = PublishRelay.create()

        init {
            // For example, clicks at 0, 200 and 600 ms pass at 0 and 600 only, so the flag goes
            // from false to true and back to false.
            checkClicks.throttleFirst(500, TimeUnit.MILLISECONDS)
                .withLatestFrom(checkedSubject)
                .subscribe { (_, checked) -> checkedSubject.onNext(!checked) }
                .addToDisposables(disposables)

            // The uncheck flow leads to the cancel event and does not change the flag.
            cancelClicks.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { EventUtils.trigger(cancelEvents) }
                .addToDisposables(disposables)

            // The toggle flow fires the exit event and does not change the flag.
            toggleClicks.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { EventUtils.trigger(exitEvents) }
                .addToDisposables(disposables)
        }

        override fun getCheckFlow(): Relay<Unit> = checkClicks

        override fun getUncheckFlow(): Relay<Unit> = cancelClicks

        override fun getToggleFlow(): Relay<Unit> = toggleClicks

        override fun getCheckedLiveData(): MutableLiveData<CharSequence?> = checkedLiveData

        override fun isChecked(): LiveData<Boolean> = checkedFlow
    }

    /**
     * Used by the dialog fragment to pass its message in as the title.
     */
    @AssistedFactory
    interface Factory {
        fun create(title: CharSequence?): LeaveCheckedViewModel
    }
}
