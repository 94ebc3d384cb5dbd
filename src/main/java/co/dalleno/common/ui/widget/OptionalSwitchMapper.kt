/*
 * Feeds a present value through switchMap into PresentValueSource and returns that result; an
 * absent value gives q_2.empty().
 */
package co.dalleno.common.ui.widget

import java.util.Optional
import wm0.q_2

internal object OptionalSwitchMapper : (Optional<Any>) -> q_2<*> {
    override fun invoke(optional: Optional<Any>): q_2<*> =
        if (optional.isPresent) {
            q_2.just(optional.get())
                .switchMap { PresentValueSource(it) }
        } else {
            q_2.empty()
        }
}
