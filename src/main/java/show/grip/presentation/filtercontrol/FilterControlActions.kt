package show.grip.presentation.filtercontrol

import filter.apply.ItemStateProvider
import java.util.Optional

/** The event that closes the filter control. */
internal object BackAction

/** [filter] at [level]; without a level, at the filter's own default level. */
internal fun <T : Filter> adaptIntensity(filter: T, level: Int?): Optional<FilterWithIntensity<T>> =
    Optional.of(FilterWithIntensity(filter, level ?: (filter as ItemStateProvider).level))
