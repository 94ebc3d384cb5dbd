package event

/**
 * A value handed out once: readers skip an event whose [handled] flag is set.
 */
class Event<T>(val value: T) {
    var handled: Boolean = false
}
