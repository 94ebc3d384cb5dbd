/*
 * Models either no error, the singleton Empty, or an Error holding an IllegalStateException.
 */
package app.attachment

sealed interface LiveStreamerErrorState {
    object Empty : LiveStreamerErrorState

    class Error(throwable: IllegalStateException) : LiveStreamerErrorState {
        val throwable: Throwable = throwable

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            // Throwable keeps identity equality unless a subclass overrides equals, so two Errors
            // usually match only when sharing one exception instance.
            return throwable == other.throwable
        }

        override fun hashCode(): Int = throwable.hashCode()

        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
