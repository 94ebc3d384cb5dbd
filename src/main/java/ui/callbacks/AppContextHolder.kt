/*
 * Holds a Context together with a lazily built value whose initializer is ThemeIdSupplier(2).
 */
package ui.callbacks

import android.content.Context
import app.dispatch5.ThemeIdSupplier

class AppContextHolder(val context: Context) {
    val lazyState = lazy(ThemeIdSupplier(2))
}
