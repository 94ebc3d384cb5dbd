package app.navigation.route

/**
 * Sealed, so a when over a Destination is exhaustive without an else branch.
 */
sealed interface Destination {
    object Root : Destination

    data class Path(val value: String) : Destination
}
