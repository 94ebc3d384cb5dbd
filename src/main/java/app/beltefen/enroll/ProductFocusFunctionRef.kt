/*
 * Each invoke emits the productFocus event of the current view model. Because vm is a mutable
 * field, the target can be swapped.
 */
package app.beltefen.enroll

import app.common2.EventUtils
import show.grip.presentation.beltefen.BelteFenViewModel

class ProductFocusFunctionRef(@JvmField var vm: BelteFenViewModel) : Function0<kotlin.Unit> {
    override fun invoke(): Unit {
        EventUtils.emit((vm as BelteFenViewModel).events.productFocus)
    }
}
