package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable

/**
 * The saved value under [key] as LiveData; it holds the value already saved, if any, and follows
 * later writes under the same key.
 */
fun <T> savedStateLiveData(key: String, savedStateHandle: SavedStateHandle): LiveData<T> =
    savedStateHandle.getLiveData(key)

/** Saves [value] under [key], replacing what was saved. */
fun <T> SavedStateHandle.putValue(key: String, value: T) {
    set(key, value)
}

/**
 * Saves [value] under [key] only when nothing is saved there yet, so a value restored after process
 * death is kept.
 */
fun <T> SavedStateHandle.initValue(key: String, value: T) {
    if (!contains(key)) set(key, value)
}

/**
 * The value saved under [key]; when nothing is saved there yet, [default] is saved and returned, so
 * a recreated view model reads the same value back.
 */
fun <T : Any> SavedStateHandle.getOrDefault(key: String, default: T): T =
    get<T>(key) ?: default.also { set(key, it) }

// The two SavedStateHandle helpers MainTabViewModel calls.

/**
 * The saved value under [key] as a stream: the value already saved, if any, then each later write
 * under the same key; nothing is emitted while the key holds no value.
 */
fun <T : Any> observeSavedState(key: String, savedStateHandle: SavedStateHandle): Flowable<T> =
    savedStateHandle.getLiveData<T?>(key).asFlow().filterNotNull().asFlowable()

/** Saves [value] under [key] unless the same value is saved there already. */
fun <T> SavedStateHandle.setIfChanged(key: String, value: T) {
    if (get<T>(key) != value) set(key, value)
}
