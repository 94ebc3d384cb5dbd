package navigation

import routing.Navigator

/**
 * Wraps a Navigator so it can be passed around as one value.
 */
class NavigatorHolder(val navigator: Navigator) {
}
