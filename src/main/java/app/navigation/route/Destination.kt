package app.navigation.route

/**
 * One segment of a route's path. Not sealed: the [ContentKey2] placeholders (Java) implement it
 * too, so a when over a Destination needs an else branch.
 */
interface Destination {
    object Root : Destination

    data class Path(val value: String) : Destination
}
