/*
 * Turns one dropdown item into text for D3_2.b. Unless the composer skips, it passes the item's
 * text as a string, along with a resource lookup and a size value.
 */
package app.clip

import Y.c0_2
import o0.D3_2
import androidx.compose.runtime.Composer

class DropdownItemText(
    val text: Any?,
) : (c0_2, Composer, Int) -> Unit {
    override fun invoke(scope: c0_2, composer: Composer, changed: Int) {
        // skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.D()
        } else {
            // A null text is passed as the string "null", because toString on a null Any? returns
            // that.
            D3_2.b(
                text.toString(), null, l1.b_2.a(2131100449, composer), B1.i_2.g(16), null, u1.n_2.h, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026,
            )
        }
    }
}
