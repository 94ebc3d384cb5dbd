package show.grip.presentation.filtercontrol

import androidx.lifecycle.MediatorLiveData
import filter.apply.ItemStateProvider
import java.util.Optional

/** The event that closes the filter control. */
internal object BackAction

/** Sends [value] to the event's observers. */
internal fun <T> MediatorLiveData<T>.next(value: T) {
    this.value = value
}

/** [filter] at [level]; without a level, at the filter's own default level. */
internal fun <T : Filter> adaptIntensity(filter: T, level: Int?): Optional<FilterWithIntensity<T>> =
    Optional.of(FilterWithIntensity(filter, level ?: (filter as ItemStateProvider).level))
