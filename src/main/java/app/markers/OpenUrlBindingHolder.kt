/*
 * Pairs a lazily obtained LiveWebBinding3 with a NavControllerHolder and holds no logic.
 */
package app.markers

import nav.NavControllerHolder
import app.ui.binding.LiveWebBinding3

class OpenUrlBindingHolder(
    val getBinding: () -> LiveWebBinding3,
    val navigator: NavControllerHolder
) {

}
