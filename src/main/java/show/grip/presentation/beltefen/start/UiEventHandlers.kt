package show.grip.presentation.beltefen.start

/**
 * Handlers a screen registers for one UI event; an event that is a Throwable goes to the error
 * handler, any other event is left alone.
 */
class UiEventHandlers {
    private var errorHandler: ((Throwable) -> Unit)? = null

    fun doOnError(handler: (Throwable) -> Unit) {
        errorHandler = handler
    }

    fun handle(event: Any?) {
        if (event is Throwable) errorHandler?.invoke(event)
    }
}

fun handleUiEvents(event: Any?, register: UiEventHandlers.() -> Unit) {
    UiEventHandlers().apply(register).handle(event)
}
