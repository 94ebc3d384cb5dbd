package co.dalleno.common.toast.core.shower

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.CallbackSink
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.ui.labels.TextState
import app.toast.MiddleToastFactory
import app.toast3.CommonMiddleToastState
import toast.TopSecondaryToastController
import toastui.ToastFragmentProvider

/**
 * Turns CallbackSink calls into one-shot toast events; each show call builds its toast in
 * viewModelScope and emits it to the flow for its slot.
 */
class CommonBrabeLiaViewModel : ViewModel(), CallbackSink {

    // Each flow buffers one pending toast; an unconsumed one is replaced by the newest.
    private val topPrimaryEvents =
        MutableSharedFlow<ToastFragmentProvider>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Exposed as the mutable flow itself, so collectors could also emit into it; replay is 0, so a
     * collector subscribing late never sees earlier toasts.
     */
    val topPrimaryEventsView = topPrimaryEvents

    private val topSecondaryEvents =
        MutableSharedFlow<TopSecondaryToastController>(0, 1, BufferOverflow.DROP_OLDEST)
    val topSecondaryEventsView = topSecondaryEvents

    private val middleEvents =
        MutableSharedFlow<MiddleToastFactory>(0, 1, BufferOverflow.DROP_OLDEST)
    val middleEventsView = middleEvents

    override fun showTopPrimaryToast(level: Int) {
        viewModelScope.launch {
            val value: ToastFragmentProvider = ToastFragmentProvider()
            // level is used as a resource id with no format arguments, unlike the String overload,
            // which passes literal text.
            value.state = value.state.copy(
                contentTextState = TextState.Resource(level, emptyList(), false)
            )
            // With a buffer of one and DROP_OLDEST, emit never suspends; two calls before a
            // collection leave only the second toast.
            topPrimaryEvents.emit(value)
        }
    }

    override fun showMiddleToast(message: String) {
        viewModelScope.launch {
            val value: MiddleToastFactory = MiddleToastFactory()
            value.style = CommonMiddleToastState()
            value.style = value.style.copy(contentTextState = TextState.Text(message, false))
            middleEvents.emit(value)
        }
    }

    override fun showTopSecondaryToast(message: String) {
        viewModelScope.launch {
            val value: TopSecondaryToastController = TopSecondaryToastController()
            value.show({ message }, false)
            topSecondaryEvents.emit(value)
        }
    }

    override fun showTopSecondaryToast(builderBlock: TopSecondaryToastController.() -> Unit) {
        viewModelScope.launch {
            val value: TopSecondaryToastController = TopSecondaryToastController()
            // The block runs on the new controller before emit, so anything it sets is in place
            // before a collector receives it.
            builderBlock.invoke(value)
            topSecondaryEvents.emit(value)
        }
    }

    override fun showTopPrimaryToast(message: String) {
        viewModelScope.launch {
            val value: ToastFragmentProvider = ToastFragmentProvider()
            value.state = value.state.copy(contentTextState = TextState.Text(message, false))
            topPrimaryEvents.emit(value)
        }
    }

    override fun showTopSecondaryToast(count: Int) {
        viewModelScope.launch {
            val value: TopSecondaryToastController = TopSecondaryToastController()
            value.state = value.state.copy(
                contentTextState = TextState.Resource(count, emptyList(), false)
            )
            topSecondaryEvents.emit(value)
        }
    }

    // The plain `show` its screens call (a message text, or a string resource with its
    // format arguments) is the top primary toast.
    fun show(message: String) = showTopPrimaryToast(message)

    /** A success notice, shown as the top primary toast. */
    fun showSuccessToast(message: String) = showTopPrimaryToast(message)

    /** A string resource's text as the top primary toast. */
    fun showToast(messageRes: Int) = show(messageRes, emptyList())

    /** Shows [message] as a top toast; a missing message shows nothing. */
    fun setLabel(message: String?) {
        message?.let(::show)
    }

    // The keyword settings screen's form (a popup tag, a kind and extra texts): which toast the tag
    // and kind chose is not known (a guess), so it is the same top primary toast.
    fun show(tag: String, kind: Int, message: String, vararg extra: String) = showTopPrimaryToast(message)

    fun show(messageRes: Int, formatArgs: List<Any>) {
        viewModelScope.launch {
            val value: ToastFragmentProvider = ToastFragmentProvider()
            value.state = value.state.copy(
                contentTextState = TextState.Resource(messageRes, formatArgs, false)
            )
            topPrimaryEvents.emit(value)
        }
    }

    /** Shows a toast a screen asks for (its text as the top primary toast). */
    fun setToastData(data: ToastData) {
        when (data) {
            is ToastData.Request -> show(data.messageRes, emptyList())
        }
    }

    // A toast of a given kind (the dice result page's statuses): the look of each kind is not known (a guess), so
    // each is the top primary toast.
    fun appendAndShow(text: String, type: co.dalleno.common.toast.core.CommonToast.Type) = showTopPrimaryToast(text)
}
