/*
 * Holds a single Navigator, set once at construction.
 */
package navigation

import punishment.dialog.Navigator

class NavigatorHolder(val navigator: Navigator) {
}
