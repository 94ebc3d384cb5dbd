package util

import androidx.lifecycle.MutableLiveData

/**
 * Drops the held value, so an observer that comes back later is not handed the last event again.
 */
fun <T> MutableLiveData<T>.resetValue() {
    value = null
}
