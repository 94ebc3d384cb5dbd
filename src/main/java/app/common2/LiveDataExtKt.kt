package app.common2

import android.os.Looper
import androidx.lifecycle.N_2
import androidx.lifecycle.Y_2
import ui.widget.MainThread

fun Y_2.toDistinctFlowable(
    key: String
): Vy.j_2<Any?> {
    val liveData = c(key, false, null)
    val mediatorLiveData = N_2<Any?>()
    mediatorLiveData.d(liveData, LiveDataKt.FunctionObserverD { mediatorLiveData.value = it })
    return Vy.j_2(mediatorLiveData.toFlowable())
}

fun Y_2.toDistinctObservable(
    key: String
): Jy.r_2<Any?> {
    val liveData = c(key, false, null)
    val mediatorLiveData = N_2<Any?>()
    mediatorLiveData.d(liveData, LiveDataKt.FunctionObserverD { mediatorLiveData.value = it })
    // Unlike toDistinctFlowable, consecutive equal values are dropped here.
    return mediatorLiveData.toObservable().distinctUntilChanged()
}

fun Y_2.getOrSetDefault(
    key: String,
    defaultValue: Number
): Any? {
    val existingValue = b(key)
    // A stored null counts as absent and gets the default.
    if (existingValue != null) {
        return existingValue
    }
    d(defaultValue, key)
    return defaultValue
}

fun <T> Y_2.setIfAbsent(
    key: String,
    value: T
) {
    // Checks for the key, not its value, so a key holding null keeps its null.
    if (!a.containsKey(key)) {
        d(value, key)
    }
}

fun <T> Y_2.postValueOnMain(
    key: String,
    value: T
) {
    val setValueRunnable = SetValueRunnable(this, key, value)
    // On the main thread the value is set at once; from other threads it lands only after the
    // posted runnable runs.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        setValueRunnable.run()
    } else {
        MainThread.handler.postDelayed(setValueRunnable, 0)
    }
}
