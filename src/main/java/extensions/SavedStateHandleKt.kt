package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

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
