package app.lifecycle3

import android.os.Parcelable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.Optional

/**
 * Saved state of one feed section (its selected page, opened flag or list layout state), kept as
 * a map of named values. [state] holds the current map and emits a new one on every [put], so a
 * section rebuilt from the same payload picks up where it was.
 */
class BannerPayload {
    val state: BehaviorProcessor<Map<String, Any?>> = BehaviorProcessor.createDefault(emptyMap())

    fun put(key: String, value: Any?) {
        state.onNext(state.value.orEmpty() + (key to value))
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    /** Stores the list's layout state under "layoutState", wrapped in an Optional (empty for null). */
    fun saveLayoutState(layoutState: Parcelable?) = put("layoutState", Optional.ofNullable(layoutState))
}
