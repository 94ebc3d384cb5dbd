/*
 * Returns the b field of its argument unchanged.
 */
package show.grip.presentation.main.discover.experiment

import yo0.k_2

object ExtractSecondValue : (k_2) -> Any {
    override fun invoke(p0: k_2): Any = p0.b
}
