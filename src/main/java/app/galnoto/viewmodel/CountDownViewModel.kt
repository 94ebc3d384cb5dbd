/*
 * Exposes a count-down widget's state as LiveData and forwards two user actions to callbacks given
 * to the constructor. All streams are wired in init. The streaming phase and the dialog-shown
 * stream are each mapped, buffered into Flowables and combined latest-wins into visibility. The
 * one progress source feeds three separately mapped streams for text, label and enabled state.
 * closeConfirm and resetCountDown only invoke the stored actions, so they can be called any time
 * after construction.
 */
package app.galnoto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.common2.MappingAdapter
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import app.config2.FunctionDispatcher
import profileedit.ConfirmActionReference
import discover.callbacks.DiscoverMapper
import app.feed3.DelegatingCallback
import app.web.nav.ValueMapper
import app.handlers.GalnoToDispatchLambda
import app.join.callbacks.JoinMappingFunction
import app.galnoto.contract.CheerUpViewModel
import app.galnoto.ui.WidgetMapper
import app.profile.actions.GalnoToPhaseMapper
import app.rx.adapter.PredicateFunctionAdapter
import app.streaming.ui.ActionReference
import app.mapper.LabelMapper
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import show.grip.presentation.livecast.countdown.Progress

class CountDownViewModel(
    getCountDownProgress: lz.a_2<Progress>,
    getStreamingPhase: Observable<*>,
    isFilterControlDialogShown: Wv.b_2<*>,
    resetCountDown: ConfirmActionReference,
    showCloseConfirmDialog: ActionReference,
) : CheerUpViewModel {

    override val isVisible: LiveData<*>
    private val resetCountDownAction: () -> Unit
    private val closeConfirmAction: () -> Unit
    override val countDownProgressText: LiveData<*>
    override val countDownLabel: LiveData<*>
    override val countDownEnabled: LiveData<*>
    override val message: LiveData<String>

    init {
        // Both callbacks are stored as () -> Unit, so this class can only invoke them and never
        // inspects them further.
        this.resetCountDownAction = resetCountDown
        this.closeConfirmAction = showCloseConfirmDialog

        val phaseStates = toBufferedFlowable(
            getStreamingPhase.map(WidgetMapper(13, GalnoToPhaseMapper(9)))
        )
        val dialogStates = toBufferedFlowable(
            isFilterControlDialogShown.map(io.channel.plugin.android.feature.chat.g_2(23, JoinMappingFunction(21)))
        )
        val visibilityMapper = DelegatingCallback(29, GalnoToDispatchLambda(this, 2))
        // combineLatest emits only after both phaseStates and dialogStates have produced a value,
        // then again on each change of either; until then isVisible holds no value.
        this.isVisible = Flowables.combineLatest(phaseStates, dialogStates)
            .map(visibilityMapper)
            .toLiveData()
        // countDownProgressText, countDownLabel and countDownEnabled all derive from the same
        // getCountDownProgress source, each through its own mapper.
        this.countDownProgressText = asLiveDataStream(
            getCountDownProgress.map(MappingAdapter(10, DiscoverMapper(7)))
        )
        this.countDownLabel = asLiveDataStream(
            getCountDownProgress.map(FunctionDispatcher(11, LabelMapper(23)))
        )
        this.countDownEnabled = asLiveDataStream(
            getCountDownProgress.map(PredicateFunctionAdapter(18, ValueMapper(7)))
        )
        // message is created once here and nothing in this class sets it again.
        this.message = MutableLiveData<String>("")
    }

    /**
     * Runs the showCloseConfirmDialog callback that was passed to the constructor.
     */
    override fun closeConfirm() {
        closeConfirmAction.invoke()
    }

    override fun resetCountDown() {
        resetCountDownAction.invoke()
    }
}
