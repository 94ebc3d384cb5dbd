package livedata

import androidx.lifecycle.MutableLiveData
import app.common2.setOrPostValue

/**
 * A state holder that view models hand to their bindings: loading flags, progress start/stop and
 * one-off triggers (refresh, retry, close). Bindings observe it as a LiveData; the view model
 * sets it through the named members below.
 */
open class BindingLifecycle2 : MutableLiveData<Any?>() {

    /** Sets the held value. */
    fun set(value: Any?) {
        this.value = value
    }

    /** Sets the loading flag. */
    fun setLoading(loading: Boolean) {
        value = loading
    }

    fun emitTrue() {
        value = true
    }

    fun emitFalse() {
        value = false
    }

    /** Marks the work as running; off the main thread (a load's subscription) the value is posted. */
    fun start() {
        setOrPostValue(true)
    }

    /** Marks the work as finished; off the main thread (a load's end) the value is posted. */
    fun stop() {
        setOrPostValue(false)
    }

    /** Fires a trigger without a payload. */
    fun raise() {
        value = Unit
    }
}
