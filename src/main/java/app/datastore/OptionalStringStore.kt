package app.datastore

import java.util.Optional

/**
 * Starts empty, so subscribers get an absent value rather than null before the first update.
 */
class OptionalStringStore {
    val value: lz.a_2<Optional<String>> = lz.a_2.d(Optional.empty())
}
