/*
 * Builds the entries of a dropdown. For each item it caches one click action that calls onSelect
 * with that item. It then hands that action, together with a DropdownItemText for the same item,
 * to o0.q_2.b.
 */
package app.clip

import Y.v_2
import app.lazy.factory.ActionRunnable
import androidx.compose.runtime.Composer

class DropdownMenuContent(
    val onSelect: (Any?) -> Unit,
    val items: ZA.c_2<Any?>,
) : (v_2, Composer, Int) -> Unit {
    override fun invoke(p: v_2, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.D()
        } else {
            for (item in items) {
                // Every iteration calls L before the cached lookup and F after it, and an empty
                // items list runs neither and emits no entries.
                composer.L(-978342080)
                // remembered click handler, rebuilt when the callback or the item changes
                val inputsChanged = composer.K(onSelect) or composer.x(item)
                var remembered = composer.v()
                if (inputsChanged || remembered === Composer.a_2.a) {
                    remembered = ActionRunnable(1, onSelect, item)
                    composer.o(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.F()
                o0.q_2.b(
                    onClick, null, false, null, null,
                    E0.d_2.b(-1897648288, DropdownItemText(item), composer), composer, 196608,
                )
            }
        }
    }
}
