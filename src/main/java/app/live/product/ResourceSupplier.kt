/*
 * Invoking returns Unit for kinds 0 and 2. Kind 1 and any unlisted kind return a fixed resource
 * integer. Kind 3 returns a list of five drawables.
 */
package app.live.product

import androidx.core.content.ContextCompat as ContextColors
import app.main.navigation.AppContextHolder

/** Supplies a fixed value chosen by [kind]. */
class ResourceSupplier(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> Unit
        1 -> 2132019341
        2 -> Unit
        // The drawables are loaded again on every call, through the context held by
        // AppContextHolder, which must hold an instance.
        3 -> listOf(
            ContextColors.getDrawable(AppContextHolder.requireInstance(), 2131232031),
            ContextColors.getDrawable(AppContextHolder.requireInstance(), 2131232032),
            ContextColors.getDrawable(AppContextHolder.requireInstance(), 2131232033),
            ContextColors.getDrawable(AppContextHolder.requireInstance(), 2131232034),
            ContextColors.getDrawable(AppContextHolder.requireInstance(), 2131232035),
        )
        else -> 2132018789
    }
}
