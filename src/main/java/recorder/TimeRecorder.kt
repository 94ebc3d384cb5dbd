package recorder

import javax.inject.Provider

/**
 * Saves the time of a write together with its source's value at that moment (TaskCallable's kind 1,
 * run under a lock on the recorder).
 */
class TimeRecorder(val store: Provider<out Store>, val source: Provider<out Source>) {

    /** Where the time and value are saved. */
    interface Store {
        fun saveTime(time: Long, value: Any?)
    }

    /** Gives the value saved with the time. */
    interface Source {
        fun currentValue(): Any?
    }
}
