package savedstate

import androidx.lifecycle.SavedStateHandle

/** Seeds [key] with [value] only when the handle holds nothing under it, so a restored value wins. */
fun <T> SavedStateHandle.setInitialValue(key: String, value: T) {
    if (!contains(key)) set(key, value)
}
