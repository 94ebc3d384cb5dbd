package binding.provider

import android.content.Context
import app.ui.binding.ItemCardBinding2

/**
 * Both members are suppliers, so the binding and context are read when invoked, not at
 * construction.
 */
class ContextBindingProvider(
    val getBinding: () -> ItemCardBinding2,
    val requireContext: () -> Context
)
