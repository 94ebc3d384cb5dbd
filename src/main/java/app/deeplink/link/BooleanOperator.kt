package app.deeplink.link

import app.navigation.route.ContentKey2
import app.navigation.route.Destination

/**
 * Tells whether an app link gives every placeholder of its route a value: [invoke] is true when
 * each [ContentKey2] among the route's segments has a non-blank path segment at its place.
 */
class BooleanOperator {

    operator fun invoke(keys: List<Destination>, values: List<String>): Boolean =
        keys.indices.all { index -> keys[index] !is ContentKey2 || !values.getOrNull(index).isNullOrBlank() }
}
