package navigation

/**
 * Marker of the screens hosted as a main-navigation destination (the profile fragment); it
 * declares no members of its own.
 */
interface Device
