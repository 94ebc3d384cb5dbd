package event

/**
 * A value handed out once: readers skip an event whose [handled] flag is set.
 */
class Event<T>(val value: T) {
    var handled: Boolean = false

    /** Runs [block] with the value unless the event was handled already, then marks it handled. */
    fun action(block: (T) -> Unit) {
        if (handled) return
        handled = true
        block(value)
    }

    /** The value if the event was not handled yet (marking it handled), else null. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return value
    }
}

/** The value unless the event was handled already; reading it marks the event handled. */
val <T> Event<T>.contentIfNotHandled: T?
    get() = getContentIfNotHandled()
