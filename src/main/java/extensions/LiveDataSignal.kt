package extensions

import androidx.lifecycle.MutableLiveData

// One-shot signals on a LiveData<Any>: each call sets a fresh value, so observers fire even when
// nothing else changed (as UserActionViewModel does inline with `refreshSignal.value = Any()`).
// The call sites import these under several names; they all mean the same.

fun MutableLiveData<Any>.call() {
    value = Any()
}

fun MutableLiveData<Any>.fire() = call()

fun MutableLiveData<Any>.emit() = call()

/** Same signal, set with postValue so it may be sent from any thread. */
fun MutableLiveData<Any>.post() {
    postValue(Any())
}

/** Sets [value] as a one-shot event. */
fun <T> MutableLiveData<T>.emit(value: T) {
    this.value = value
}
