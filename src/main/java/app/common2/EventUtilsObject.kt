package app.common2

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.lifecycle3.ActionDispatcher

/**
 * Fires payload-less events: a LiveData event gets a null value (set on the main thread, posted
 * elsewhere; the post* calls always post), any other event target (relay, subject, flow, function)
 * goes through [ActionDispatcher].
 */
object EventUtils {

    /** setValue is only legal on the main thread; elsewhere (or when asked to) the value is posted. */
    private fun postOrSet(liveData: MutableLiveData<Any?>, value: Any?, alwaysPost: Boolean) {
        if (!alwaysPost && Looper.getMainLooper() == Looper.myLooper()) liveData.value = value
        else liveData.postValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fire(event: Any?, alwaysPost: Boolean) {
        if (event is MutableLiveData<*>) {
            val liveData = event as MutableLiveData<Any?>
            postOrSet(liveData, null, alwaysPost)
        } else {
            ActionDispatcher.dispatch(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setOrPostValue(event: Any?, value: Any?) {
        if (event is MutableLiveData<*>) postOrSet(event as MutableLiveData<Any?>, value, false)
        else ActionDispatcher.dispatch(event, value)
    }

    @JvmStatic fun postNullValue(event: Any?) = fire(event, true)
    @JvmStatic fun post(event: Any?) = fire(event, true)
    @JvmStatic fun postEvent(event: Any?) = fire(event, true)

    @JvmStatic fun emit(event: Any?) = fire(event, false)
    @JvmStatic fun emitEvent(event: Any?) = fire(event, false)
    @JvmStatic fun call(event: Any?) = fire(event, false)
    @JvmStatic fun send(event: Any?) = fire(event, false)
    @JvmStatic fun trigger(event: Any?) = fire(event, false)
    @JvmStatic fun fire(event: Any?) = fire(event, false)
    @JvmStatic fun consume(event: Any?) = fire(event, false)
    @JvmStatic fun clear(event: Any?) = fire(event, false)
    @JvmStatic fun release(event: Any?) = fire(event, false)
    @JvmStatic fun dispose(event: Any?) = fire(event, false)
    @JvmStatic fun dispatch(event: Any?) = fire(event, false)
    @JvmStatic fun track(event: Any?) = fire(event, false)
    @JvmStatic fun signal(event: Any?) = fire(event, false)
    @JvmStatic fun showOn(event: Any?) = fire(event, false)
    @JvmStatic fun publish(event: Any?) = fire(event, false)
    @JvmStatic fun observe(event: Any?) = fire(event, false)
    @JvmStatic fun logEvent(event: Any?) = fire(event, false)
}
