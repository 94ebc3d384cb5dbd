/*
 * Keeps a binding supplier and a navigator; binding stores the function itself, not a binding
 * built from it.
 */
package app.stats.presentation

import app.nav.NavControllerHolder
import app.ui.binding.LiveWebBinding6

class StatisticsFragmentHolder(getBinding: () -> LiveWebBinding6, navigator: NavControllerHolder) {
    val binding = getBinding
    val navigator = navigator
}
